package com.px.fansme.View.Dialog;

/**
 * The confirm callback also carries the id and the position given to the dialog's constructor.
 */
public interface ICommonDialogWithId {
    void onSurePressed(String id,int removePosition);
    void onCancelPressed();
}
