package com.px.fansme.View.Activity;

/**
 * Passed to ryConnect by a screen that opens a chat, to learn whether the IM connection succeeded
 * or failed.
 */
public interface IActivityChat {
    /**
     * 连接成功
     */
    void connectRySuccess();

    /**
     * 连接失败
     */
    void connectRyError();
}
