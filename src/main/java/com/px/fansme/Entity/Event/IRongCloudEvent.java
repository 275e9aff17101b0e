/*
 * Declares a pre-send hook and a step that returns the outgoing Message.
 */
package com.px.fansme.Entity.Event;

import io.rong.imlib.model.Message;

public interface IRongCloudEvent {
    //发消息之前的回调
    void beforeSendMsg();

    //设置发送的消息
    Message setSendMsgExtra(Message message);
}
