/*
 * Item tap carries a position and an int type; user tap carries position.
 */
package com.px.fansme.View.Adapter.Interefaces;

public interface INews {
    void clickItem(int pos, int type);

    void clickUser(int pos);
}
