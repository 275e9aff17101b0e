/*
 * Two no-argument callbacks: take a photo or pick a local picture.
 */
package com.px.fansme.View.Dialog;

public interface IPhotoDialog {
    void takePhoto();
    void takeLocalPic();
}
