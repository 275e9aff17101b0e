/*
 * Three position-keyed callbacks for the more, head and content taps.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface IPhotoComment {
    void clickMore(int pos);

    void clickHead(int pos);

    void clickContent(int pos);
}
