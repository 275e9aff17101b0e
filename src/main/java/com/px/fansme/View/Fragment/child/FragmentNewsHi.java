/*
 * Shows the signed-in user's greeting list page by page and lets the user answer a greeting in a
 * chat. Loading works as in the friend list: initNews reads the shared page counter, which
 * refresh, load-more and NewsReadEvent set before calling it. Tapping a user marks the greeting
 * read through addNoticeRead, whose reply posts NewsReadEvent and so triggers a reload. In
 * parallel, connectChat opens the chat and installs a send hook. Before each send, that hook calls
 * reply, which on one server status shows a dialog and then calls addChatNotice.
 */
package com.px.fansme.View.Fragment.child;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppConstant;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.ChatEvent;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.NewsReadEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.NoticeCount;
import com.px.fansme.Entity.UserHiBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Adapter.AdapterNewsHi;
import com.px.fansme.View.Adapter.Interefaces.INews;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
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

public class FragmentNewsHi extends BaseFragment {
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

    private String type;
    private AdapterNewsHi newsAdapter;
    /**
     * Rows in server order with pages appended; adapter callback positions index into it. Only a
     * successful page-1 reply clears it.
     */
    private List<UserHiBean.DataBean> newsList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, load-more raises it, and a failure lowers it again,
     * never below 1.
     */
    private int page = 1;//分页


    public static FragmentNewsHi newInstance(String type) {
        return new FragmentNewsHi();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_child_news;
    }

    @Override
    protected void init() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(newsAdapter = new AdapterNewsHi(getContext()));
        newsAdapter.setiNews(new INews() {
            // Row taps do nothing; only clickUser acts.
            @Override
            public void clickItem(int position, int noticeType) {
                //hi列表无点击事件
            }

            @Override
            public void clickUser(int position) {
                // Marking the greeting read runs in parallel with connecting. Its reply posts
                // NewsReadEvent, which reloads this list, so connectChat keeps the greeting
                // itself rather than its position.
                addNoticeRead(String.valueOf(newsList.get(position).getId()));
                // connectChat reads the row at position right away, before the reply to the read
                // request can trigger a reload.
                connectChat(position);
            }
        });

        initNews();
        setListener();
    }

    /**
     * Reloads from the first page, so the list is replaced rather than appended to.
     */
    @Subscribe
    public void onEvent(NewsReadEvent event) {
        // addNoticeRead posts this event whenever its request gets a reply, so tapping a user
        // normally ends in a page-1 reload.
        page = 1;
        initNews();
    }


    /**
     * 连接融云会话
     *
     * @param position
     */
    private void connectChat(final int position) {
        // the greeting tapped, kept: the read reply and later reloads change what sits at position
        final UserHiBean.DataBean hi = newsList.get(position);
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {

                //聊天-普通
                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(hi.getUser_id()), hi.getUser_name());

                //通知当前正在聊天的用户
                EventBus.getDefault().post(new ChatEvent(hi.getUser_name()));
                //修改当前聊天标识
                AppConstant.currentChatName = hi.getUser_name();


                // Set on the shared RongCloudEvent instance. From here on, each sent message first
                // calls reply and is then tagged with the greeting id.
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {
                        // Sends the greeting id as chat id and the greeting's user_id as target.
                        // The request is asynchronous, so the message does not wait for its reply.
                        reply(String.valueOf(hi.getId()), String.valueOf(hi.getUser_id()));


                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {

                        // Every outgoing message in this chat carries the greeting id in its
                        // extra.
                        message.setExtra(String.valueOf(hi.getId()));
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
        // In this class it is called only from reply, when the server's first status is 3. The
        // response goes to the base callback and is not read otherwise.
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
     * Posts only the greeting id as chat_id. toUserId is not sent here; it is kept for the
     * follow-up addChatNotice.
     */
    private void reply(String chatId, String toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("chat_id", chatId);

        OkHttpUtils.post().url(AppNetConstant.REPLY_CHAT).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                // The reply is read as FirstGetCoinResponse. Only when data and data.first are
                // present and first's status is 3 does the dialog show first's message and the
                // chat notice follow; otherwise both are skipped.
                if (bean.getData() != null && bean.getData().getFirst() != null) {
                    if (bean.getData().getFirst().getStatus() == 3) {

                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                        dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                        dialogSingle.show();



                        addChatNotice(toUserId, chatId);

                    }
                }
                // The raw response is logged for every reply, whatever the branch above did.
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });
    }

    /**
     * 获取打招呼列表
     */
    private void initNews() {
        // Sends the user id, token and current page; the handlers below read page again when the
        // reply arrives.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_USER_HI_CHAT).params(params).build().execute(new BaseStringCallback() {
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
            UserHiBean bean = new Gson().fromJson(response, UserHiBean.class);
            // Only status 1 counts as success; any other status shows the server message and rolls
            // page back as onError does.
            if (bean.getStatus() == 1) {
                // The list is cleared only after a successful page-1 reply, so the old rows stay
                // when a refresh fails.
                if (page == 1) {
                    newsList.clear();
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    newsList.addAll(bean.getData());
                    ivEmpty.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the empty image; an empty later page only shows a
                    // toast, and the loaded rows stay.
                    if (page == 1) {//空数据
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show("没有更多了");
                    }
                }
                // The adapter gets the whole accumulated list each time.
                newsAdapter.freshData(newsList);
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
     * 添加阅读消息
     *
     * @param newsId
     */
    private void addNoticeRead(String newsId) {
        // Marks greeting newsId read, with type "1". The refresh event is posted after any reply
        // the server sends, whatever its status.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("id", newsId);
        params.put("type", "1");

        OkHttpUtils.post().url(AppNetConstant.ADD_NEWS_READ).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                NoticeCount bean = new Gson().fromJson(response, NoticeCount.class);
                if (bean.getStatus() == 1) {
                }
                //刷新
                EventBus.getDefault().post(new NewsReadEvent());
            }
        });
    }


    /**
     * 监听
     */
    private void setListener() {
        // Both listeners wait 500 ms and skip the load if the activity is gone or finishing. The
        // spinner stops once the request is sent, before its reply.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Refresh starts again from page 1, so a successful reply replaces the
                            // list.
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
                            // Load-more requests the next page; initNews steps page back if that
                            // request fails.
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
