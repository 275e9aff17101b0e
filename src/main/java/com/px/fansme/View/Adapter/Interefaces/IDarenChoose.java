/*
 * One position-based item tap callback for the listener to handle.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 达人
 */

public interface IDarenChoose {
    void clickItem(int pos);
}
