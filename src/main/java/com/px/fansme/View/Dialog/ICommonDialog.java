/*
 * Pair of no-argument callbacks, one for confirm and one for cancel.
 */
package com.px.fansme.View.Dialog;

public interface ICommonDialog {
    void onSurePressed();
    void onCancelPressed();
}
