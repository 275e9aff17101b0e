/*
 * Item tap and a sub callback carrying position and a boolean flag.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 关注更多
 */

public interface ISubscribeFollowMore {
    void clickSub(int pos, boolean isSub);

    void clickItem(int pos);
}
