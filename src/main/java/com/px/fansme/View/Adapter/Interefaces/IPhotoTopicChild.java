/*
 * One position-based callback, named chickItem, for the listener to handle.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 选择话题子项
 */

public interface IPhotoTopicChild {
    void chickItem(int pos);
}
