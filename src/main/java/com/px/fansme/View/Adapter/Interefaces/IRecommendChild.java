/*
 * Row tap and thumb tap callbacks, each given the row position.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 发现
 * 推荐
 */

public interface IRecommendChild {
    void clickItem(int pos);

    void clickThumb(int pos);
}
