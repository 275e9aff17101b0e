/*
 * One position-based item tap callback for the listener to handle.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 选择标签
 */

public interface IPhotoTag {
    void clickItem(int pos);
}
