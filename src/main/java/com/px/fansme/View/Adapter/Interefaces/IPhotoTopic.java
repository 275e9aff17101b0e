package com.px.fansme.View.Adapter.Interefaces;

/**
 * 选择话题
 */

public interface IPhotoTopic {
    /**
     * parentPosition is the category row and childPosition the topic chip inside it.
     */
    void clickItem(int parentPosition, int childPosition);
}
