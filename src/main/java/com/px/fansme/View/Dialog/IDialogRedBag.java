/*
 * Two no-argument callbacks, clickSend and clickMore, for a dialog's actions.
 */
package com.px.fansme.View.Dialog;

public interface IDialogRedBag {
    void clickSend();
    void clickMore();
}
