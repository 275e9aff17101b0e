/*
 * Handles chat push notifications. On arrival it posts a NewsReadEvent on EventBus. On click,
 * sender "1" opens the system notice screen; any other sender triggers a RongIM connect with the
 * logged-in user's token. Only after that connect succeeds does it open a private chat with the
 * sender and install a send hook on the shared RongCloudEvent instance. That hook calls reply,
 * which posts the notification's extra as the chat id to the server and may show a notice dialog.
 */
package com.px.fansme.Utils.Receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.NewsReadEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.MyApplication;
import com.px.fansme.View.Activity.ActivitySystemNotice;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        EventBus.getDefault().post(new NewsReadEvent());
        return false;
    }


    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, final PushNotificationMessage pushNotificationMessage) {

        // sender "1" is the system notice account
        if (pushNotificationMessage.getSenderId() != null && "1".equals(pushNotificationMessage.getSenderId())) {
            Intent intent = new Intent(context, ActivitySystemNotice.class);
            // The receiver's context is not an Activity, and Android requires this flag to start
            // an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // The connect runs on every click. If the token is rejected or the connection fails,
            // no chat is opened, and only onError writes a log line.
            RongIM.connect(MyApplication.getUserBean().getData().getRtoken(), new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {

                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e(AppConfig.LOG_TAG, "——onSuccess—-" + userid);

                    // The application context is used here instead of the receiver's context,
                    // which is captured by the outer method.
                    RongIM.getInstance().startPrivateChat(MyApplication.getContext(), pushNotificationMessage.getSenderId(), pushNotificationMessage.getSenderName());

                    // The hook captures this notification's extra, so each later beforeSendMsg
                    // call passes that same value to reply as the chat id.
                    RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                        @Override
                        public void beforeSendMsg() {
                            reply(pushNotificationMessage.getExtra());
                        }

                        @Override
                        public Message setSendMsgExtra(Message message) {
                            // The message is passed through unchanged, and no extra is attached to
                            // it.
                            return message;
                        }
                    });

                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e(AppConfig.LOG_TAG, "——onError—-" + errorCode);
                }
            });
        }

        return true;
    }


    /**
     * Sends the logged-in user id, the session token and the chat id to REPLY_CHAT as POST form
     * parameters.
     */
    private void reply(String chatId){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // A null chat id is sent as an empty string rather than leaving the key out.
        params.put("chat_id", chatId==null?"":chatId);
        OkHttpUtils.post().url(AppNetConstant.REPLY_CHAT).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                // Each nested field is null-checked in turn. Only a "first" status of 3 shows its
                // message in a dialog, and any other status just logs the raw response.
                if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                    DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(MyApplication.getContext());
                    dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                    dialogSingle.show();
                }
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });

    }
}
