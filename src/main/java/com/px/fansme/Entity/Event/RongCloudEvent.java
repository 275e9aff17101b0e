package com.px.fansme.Entity.Event;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * Registers the IM send listener once (init) and runs the hooks of the chat opened last: each
 * message about to be sent first calls beforeSendMsg, then goes out as setSendMsgExtra returns it.
 */
public class RongCloudEvent implements RongIM.OnSendMessageListener {

    private static RongCloudEvent instance;

    private IRongCloudEvent iRongCloudEvent;

    public static void init(Context context) {
        RongIM.getInstance().setSendMessageListener(getInstance());
    }

    public static synchronized RongCloudEvent getInstance() {
        if (instance == null) {
            instance = new RongCloudEvent();
        }
        return instance;
    }

    public void setiRongCloudEvent(IRongCloudEvent iRongCloudEvent) {
        this.iRongCloudEvent = iRongCloudEvent;
    }

    @Override
    public Message onSend(Message message) {
        if (iRongCloudEvent == null) {
            return message;
        }
        iRongCloudEvent.beforeSendMsg();
        return iRongCloudEvent.setSendMsgExtra(message);
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }
}
