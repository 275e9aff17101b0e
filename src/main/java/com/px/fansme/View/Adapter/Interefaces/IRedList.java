/*
 * One position-based item tap callback for the listener to handle.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 红人
 */

public interface IRedList {
    void clickItem(int pos);
}
