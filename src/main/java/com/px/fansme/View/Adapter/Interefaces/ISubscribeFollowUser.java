/*
 * Head tap and a sub callback carrying position and a boolean flag.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 关注
 * 用户
 */

public interface ISubscribeFollowUser {
    void clickHead(int pos);

    void clickSub(int pos, boolean isSub);
}
