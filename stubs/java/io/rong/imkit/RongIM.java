// Plain stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves: no IM server is
// contacted and no chat screen is shown.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IM entry. connect answers on the main thread: onSuccess with the current user's id for a
 * non-empty token, else onError. The listeners the app registers are kept. startPrivateChat
 * records the chat partner. sendTextMessage sends a message through the registered send
 * listener (onSend may change or drop it, then onSent) the way the real SDK does when the user
 * sends from a chat screen; what was sent is kept for getSentMessages.
 */
public class RongIM {

    /** Gives the user info shown for a user id. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Error of a sent message; null in onSent means it went through. */
    public enum SentMessageErrorCode {
        NOT_IN_CHAT
    }

    /** Hooks around each sent message. onSend returns the message to send, or null to drop it. */
    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static boolean userInfoCached;

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private OnSendMessageListener sendMessageListener;
    private String chatTargetId;
    private String chatTitle;
    private final List<Message> sentMessages = new ArrayList<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.length() == 0) {
                    callback.onError(RongIMClient.ErrorCode.RC_CONN_TOKEN_EMPTY);
                } else {
                    UserInfo me = INSTANCE.currentUserInfo;
                    callback.onSuccess(me == null || me.getUserId() == null ? "" : me.getUserId());
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        userInfoCached = isCacheUserInfo;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        this.currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        this.messageAttachedUserInfo = attached;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    /**
     * Opens (here: records) a private chat with targetId under the given title.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        this.chatTargetId = targetId;
        this.chatTitle = title;
    }

    /** Id of the user of the last private chat started, or null. */
    public static String getChatTargetId() {
        return INSTANCE.chatTargetId;
    }

    /** Title of the last private chat started, or null. */
    public static String getChatTitle() {
        return INSTANCE.chatTitle;
    }

    /**
     * Sends text to targetId (null: the partner of the last chat started) through the send
     * listener: onSend first (its answer is what is sent; null drops the message), then onSent.
     * Returns the message sent, or null when it was dropped.
     */
    public static Message sendTextMessage(String targetId, String text) {
        String to = targetId != null ? targetId : INSTANCE.chatTargetId;
        Message message = new Message(to, text);
        OnSendMessageListener listener = INSTANCE.sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        INSTANCE.sentMessages.add(message);
        if (listener != null) {
            listener.onSent(message, null);
        }
        return message;
    }

    /** Messages sent through sendTextMessage, oldest first. */
    public static List<Message> getSentMessages() {
        return Collections.unmodifiableList(INSTANCE.sentMessages);
    }
}
