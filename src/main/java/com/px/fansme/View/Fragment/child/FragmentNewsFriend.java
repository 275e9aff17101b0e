/*
 * Shows the signed-in user's friend list page by page and opens a chat with a tapped friend. init
 * wires the adapter callbacks, loads page 1 through initNews and then attaches pull-to-refresh and
 * load-more; ReloadPhotoListEvent also reloads from page 1. All of these set the shared page
 * counter before calling initNews, whose reply either replaces or extends newsList. Tapping a row
 * leads either to the person detail screen or to startChat. startChat asks the server for a chat
 * id and hands it to connectChat, which opens the private chat and installs a send hook that tags
 * messages with that id and reports them through addChatNotice.
 */
package com.px.fansme.View.Fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.px.fansme.AppConstant;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.ChatEvent;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.StartChatFriendResponse;
import com.px.fansme.Entity.UserFriendBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Adapter.AdapterNewsFriend;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentNewsFriend extends BaseFragment {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;

    @BindView(R.id.rvNews)
    RecyclerViewNoScroll rvNews;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private AdapterNewsFriend friendAdapter;
    /**
     * Rows handed to the adapter, and the list that adapter callback positions index into. Only a
     * successful page-1 reply clears it; every other successful page is appended.
     */
    private List<UserFriendBean.DataBean> newsList = new ArrayList<>();
    /**
     * Page number sent with the next request, starting at 1. Load-more raises it before
     * requesting, and a failed request lowers it again, never below 1.
     */
    private int page = 1;//分页


    public static FragmentNewsFriend newInstance(String type) {
        return new FragmentNewsFriend();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_child_news;
    }

    /**
     * Uses the bound views directly, so it must run after view binding. It sets up the list,
     * starts the first load, and only then attaches the swipe listeners.
     */
    @Override
    protected void init() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(friendAdapter = new AdapterNewsFriend(getContext()));
        friendAdapter.setiNews(new INews() {
            @Override
            public void clickItem(int position, int noticeType) {
                        // A friend whose to_id is "1" opens that account's detail screen; any
                        // other friend goes through startChat, which needs a server reply before a
                        // chat opens.
                        if("1".equals(String.valueOf(newsList.get(position).getTo_id()))){
                            Bundle bundle = new Bundle();
                            bundle.putString("account_id",String.valueOf(newsList.get(position).getTo_id()));
                            redirectTo(ActivityPersonDetail.class,false,bundle);
                        }else{
                            startChat(position,String.valueOf(newsList.get(position).getTo_id()));

                        }
             }

            @Override
            public void clickUser(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("account_id",String.valueOf(newsList.get(position).getTo_id()));
                redirectTo(ActivityPersonDetail.class,false,bundle);
            }

        });

        initNews();
        setListener();
    }



    /**
     * This reloads from the first page, so the list is replaced rather than appended to.
     */
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        page = 1;
        initNews();
    }


    /**
     * 获取用户好友列表
     */
    private void initNews() {
        // Sends the user id, token and current page. The reply handlers below read page again when
        // they run, so they act on whatever value page holds at that point.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_USER_FRIEND).params(params).build().execute(new BaseStringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            //失败还原页数
            if (page > 1) {
                page--;
            } else {
                page = 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            UserFriendBean bean = new Gson().fromJson(response, UserFriendBean.class);
            // Only status 1 counts as success; any other status shows the server message and rolls
            // page back the same way onError does.
            if (bean.getStatus() == 1) {
                // The list is cleared only once a page-1 reply has succeeded, so the old rows stay
                // visible when a refresh fails.
                if (page == 1) {
                    newsList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    newsList.addAll(bean.getData());
                    ivEmpty.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the empty image; an empty later page only shows a
                    // "no more" toast, and the rows already loaded stay.
                    if (page == 1) {//空数据
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show("没有更多了");
                    }

                }
                // The adapter always gets the whole accumulated list, not just the new page.
                friendAdapter.freshData(newsList);
            } else {
                ToastUtil.show(bean.getMsg());
                if (page > 1) {
                    page--;
                } else {
                    page = 1;
                }
            }
        }
    });
}

    /**
     *点击聊天
     */
    private void startChat(int position , String toUserId) {
        // Asks the server to start a chat with toUserId. Only a status-1 reply carries the chat id
        // passed on to connectChat; otherwise the server message is shown. position is forwarded
        // so connectChat can read the friend's row.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_id", toUserId);
        OkHttpUtils.post().url(AppNetConstant.CHAT_START_FRIEND).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                StartChatFriendResponse bean = new Gson().fromJson(response, StartChatFriendResponse.class);
                if (bean.getStatus() == 1) {
                    connectChat(position, String.valueOf(bean.getData().getChat_id()));
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }


    /**
     * 连接融云会话
     *
     * @param position
     */
    private void connectChat(final int position,final String chatId) {
        // the friend of this chat, kept: a reload may change what sits at position later
        final UserFriendBean.DataBean friend = newsList.get(position);
        // Only a successful connection does anything; the error callback is left empty, so a
        // failed connection opens no chat.
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {
                //聊天-普通
                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(friend.getTo_id()), friend.getUser_name());

                //通知当前正在聊天的用户
                EventBus.getDefault().post(new ChatEvent(friend.getUser_name()));
                //修改当前聊天标识
                AppConstant.currentChatName = friend.getUser_name();



                // Installs the send hook on the shared RongCloudEvent instance. Here beforeSendMsg
                // does nothing and all the work happens in setSendMsgExtra.
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {

                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {
                        // Each call first reports the message to the server through addChatNotice,
                        // then writes chatId into the message extra and returns the same message
                        // object.
                        addChatNotice(String.valueOf(friend.getTo_id()), chatId);

                        message.setExtra(chatId);
                        return message;
                    }
                });

            }

            @Override
            public void connectRyError() {

            }
        });
    }

    /**
     *回复融云通知
     */
    private void addChatNotice(String toUserId, String chatId){
        // Posts user, token, target and chat id. The reply goes to the base callback and is not
        // read otherwise.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_id", toUserId);
        params.put("chat_id", chatId);


        OkHttpUtils.post().url(AppNetConstant.REPLY_CHAT_NORMAL).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }
        });
    }


    /**
     * 监听
     */
    private void setListener() {
        // Both listeners wait 500 ms and skip the load if the activity is gone or finishing. Each
        // spinner is stopped right after its request is sent, not when the reply arrives.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Refresh resets to page 1, so a successful reply replaces the list.
                            page = 1;
                            initNews();
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Load-more asks for the next page; if that request fails, initNews
                            // steps page back.
                            page++;
                            initNews();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
}
