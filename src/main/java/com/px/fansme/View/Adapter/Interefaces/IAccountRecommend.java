/*
 * Two callbacks keyed by row position, one carrying a boolean flag.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 账号推荐
 */

public interface IAccountRecommend {
    void clickConcern(int pos, boolean isConcern);//点击关注

    void clickItem(int pos);//点击
}
