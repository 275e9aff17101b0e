/*
 * Head, item and sub callbacks by position; clickSub adds a boolean flag.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 关注
 */

public interface ISubscribeFollow {
    void clickHead(int pos);

    void clickSub(int pos, boolean isSub);

    void clickItem(int pos);
}
