// Plain stand-in for the RongCloud push SDK (io.rong.push), which no registry serves.
package io.rong.push.notification;

/**
 * A pushed chat notification: who sent it and the extra string sent with the message.
 */
public class PushNotificationMessage {

    private final String senderId;
    private final String senderName;
    private final String extra;

    public PushNotificationMessage(String senderId, String senderName, String extra) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.extra = extra;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getExtra() {
        return extra;
    }
}
