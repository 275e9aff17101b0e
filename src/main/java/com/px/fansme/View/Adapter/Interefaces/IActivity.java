/*
 * Item tap and boolean-flagged concern callback, both keyed by row position.
 */
package com.px.fansme.View.Adapter.Interefaces;

/**
 * 发现
 */

public interface IActivity {
    void clickItem(int pos);

    void clickConcern(int pos, boolean isConcern);
}
