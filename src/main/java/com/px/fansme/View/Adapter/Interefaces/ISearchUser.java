/*
 * Row tap plus a concern callback carrying position and a boolean flag.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface ISearchUser {
    void clickItem(int pos);

    void clickConcern(int pos, boolean isConcern);
}
