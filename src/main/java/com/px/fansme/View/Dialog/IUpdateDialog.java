/*
 * Receives DialogUpdate's update and cancel presses; neither press closes that dialog itself.
 */
package com.px.fansme.View.Dialog;

public interface IUpdateDialog {
    void doUpdateVersion();
    void doCancel();
}
