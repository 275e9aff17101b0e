/*
 * One position-based item tap callback for the listener to handle.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface ISearchTopic {
    void clickItem(int pos);
}
