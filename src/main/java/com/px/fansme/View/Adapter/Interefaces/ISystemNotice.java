package com.px.fansme.View.Adapter.Interefaces;

/**
 * 系统通知
 */

public interface ISystemNotice {
    void clickItem(int pos);

    /**
     * Takes the notice's post id instead of a row position.
     */
    void clickRed(String postId);
}
