/*
 * Receives the label picked in DialogSexChoose, just before that dialog closes.
 */
package com.px.fansme.View.Dialog;

public interface IChooseSex {
    void setText(String text);
}
