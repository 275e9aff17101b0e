/*
 * Callbacks for the add action plus tap and long tap by position.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface IPhotoSubmit {
    void clickAdd();

    void clickPhoto(int pos);

    void longClickPhoto(int pos);
}
