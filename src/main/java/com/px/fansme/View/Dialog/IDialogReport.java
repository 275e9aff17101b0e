/*
 * Callback taking the position of the item picked from a list.
 */
package com.px.fansme.View.Dialog;

public interface IDialogReport {
    void clickItem(int position);
}
