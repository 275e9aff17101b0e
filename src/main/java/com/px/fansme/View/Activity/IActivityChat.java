package com.px.fansme.View.Activity;

/**
 * Implemented by the chat screen to learn whether the connection attempt succeeded or failed.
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
