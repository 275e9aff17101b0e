package com.px.fansme.View.Dialog;

/**
 * The confirm callback also carries a note and an integer code.
 */
public interface ICommonDialogWithId {
    void onSurePressed(String note,int code);
    void onCancelPressed();
}
