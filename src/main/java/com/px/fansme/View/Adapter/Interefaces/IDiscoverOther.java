/*
 * Row tap and thumb tap callbacks, each given the row position.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface IDiscoverOther {
    void clickItem(int pos);

    void clickThumb(int pos);
}
