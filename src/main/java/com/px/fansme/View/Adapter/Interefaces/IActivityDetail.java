/*
 * Single callback reporting the tapped row's position to the listener.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 活动详情
 */

public interface IActivityDetail {
    void clickItem(int pos);
}
