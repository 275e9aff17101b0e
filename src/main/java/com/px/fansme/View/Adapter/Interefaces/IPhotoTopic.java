package com.px.fansme.View.Adapter.Interefaces;

/**
 * 选择话题
 */

public interface IPhotoTopic {
    /**
     * type is passed alongside the row position so the listener can tell cases apart.
     */
    void clickItem(int pos, int type);
}
