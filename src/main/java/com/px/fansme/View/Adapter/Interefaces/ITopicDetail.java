/*
 * One position-based item tap callback for the listener to handle.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface ITopicDetail {
    void clickItem(int pos);
}
