// Plain stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves.
package io.rong.imlib.model;

/**
 * A chat message sent through the stand-in: the target user, the text and the extra string the
 * app's send hook attaches.
 */
public class Message {

    private final String targetId;
    private final String text;
    private String extra;

    public Message(String targetId, String text) {
        this.targetId = targetId;
        this.text = text;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
