/*
 * Single no-argument callback for the confirm press of a dialog.
 */
package com.px.fansme.View.Dialog;

public interface ICommonDialogSingle {
    void onSingleSurePressed();
}
