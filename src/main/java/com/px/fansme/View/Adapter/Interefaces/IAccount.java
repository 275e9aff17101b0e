/*
 * Callbacks for an account row tap and its follow-button toggle.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface IAccount {
    void clickItem(int pos);

    void clickConcern(int pos, boolean isConcern);
}
