/*
 * Shows the signed-in user's notices as a paged list with pull-to-refresh and load-more, and acts
 * on taps. init wires the adapter and its click callback, requests page 1, then attaches the swipe
 * listeners. initNews posts user id, token and page, and on success replaces (page 1) or extends
 * newsList before handing it to the adapter. A tapped notice opens a screen chosen by its type and
 * is marked read; the reply to that request posts a NewsReadEvent, which the handler below answers
 * by reloading page 1. The page field is shared by every loader and stepped back when a load
 * fails.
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
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.NoticeCount;
import com.px.fansme.Entity.UserNoticeBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.ActivitySystemNotice;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Adapter.AdapterNewsNotice;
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

public class FragmentNewsNotice extends BaseFragment {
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


    /**
     * Rows from every loaded page in the order received; the adapter's click positions are used as
     * indexes into this list, which assumes the adapter shows it in the same order.
     */
    private List<UserNoticeBean.DataBean> newsList = new ArrayList<>();

    /**
     * One-based page sent to the server: refresh and both event handlers reset it to 1, load-more
     * raises it before requesting, and a failed load lowers it by one but never below 1.
     */
    private int page = 1;

    public static FragmentNewsNotice newInstance(String type) {
        return new FragmentNewsNotice();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_child_news;
    }


    /**
     * Created in init; every load response and click callback goes through it, so init must run
     * before any load.
     */
    private AdapterNewsNotice noticeAdapter;

    @Override
    protected void init() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeAdapter = new AdapterNewsNotice(getContext());
        rvNews.setAdapter(noticeAdapter);
        noticeAdapter.setiNews(new INews() {
            @Override
            public void clickItem(final int position, int noticeType) {
                // Types 1 and 2 open the related post
                switch (noticeType) {
                    case 1:
                    case 2:

                        Bundle b = new Bundle();
                        // The post id travels as a string extra to the photo detail screen.
                        b.putString("activity_detail_id", String.valueOf(newsList.get(position).getPost_id()));
                        redirectTo(ActivityPhotoDetail.class, false, b);
                        break;

                    // Type 4 opens a private chat with the notice's sender once the chat
                    // connection succeeds.
                    case 4:
                        connectChat(position);
                        break;

                    // Type 5 opens the system notice screen without extras.
                    case 5: {
                        redirectTo(ActivitySystemNotice.class);
                        break;
                    }

                }
                // Runs for every type, including ones the switch ignores, so each tap marks that
                // notice read even when no screen opens.
                addNoticeRead(String.valueOf(newsList.get(position).getId()));
            }

            // Tapping the user opens the sender's profile with from_id as account_id; unlike
            // clickItem it does not mark the notice read.
            @Override
            public void clickUser(int position) {
                Bundle b = new Bundle();
                b.putString("account_id", String.valueOf(newsList.get(position).getFrom_id()));
                redirectTo(ActivityPersonDetail.class, false, b);
            }
        });
        // The first page is requested before the swipe listeners exist; the request is
        // asynchronous, so its reply arrives later.
        initNews();
        setListener();

    }

    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        // Starting again from page 1 makes initNews clear newsList before filling it, so the
        // reload replaces the rows instead of appending.
        page = 1;
        initNews();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- FragmentNewsNotice");
    }

    /**
     * Every mark-read response posts this event. If this fragment is subscribed, clicking a notice
     * here also reloads the list from its first page.
     */
    @Subscribe
    public void onEvent(NewsReadEvent event) {
        page = 1;
        initNews();
    }

    /**
     * After ryConnect reports success, opens the chat, posts a ChatEvent, stores the sender's name
     * in AppConstant.currentChatName and installs a send hook on the RongCloudEvent singleton;
     * nothing happens on a connection error.
     */
    private void connectChat(final int position) {
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {
                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(newsList.get(position).getFrom_id()), newsList.get(position).getUser_name());
                EventBus.getDefault().post(new ChatEvent(newsList.get(position).getUser_name()));
                AppConstant.currentChatName = newsList.get(position).getUser_name();
                // Both hook methods read newsList at position each time they run, not when the
                // hook is installed.
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {
                        // Before each send, reports a reply for this notice, using the notice id
                        // as chat_id.
                        reply(String.valueOf(newsList.get(position).getId()));
                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {
                        // The second argument is the post id, which addChatNotice sends as
                        // chat_id; the notice id is then stored in the message's extra field.
                        addChatNotice(String.valueOf(newsList.get(position).getFrom_id()), newsList.get(position).getPost_id());
                        message.setExtra(String.valueOf(newsList.get(position).getId()));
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
     * Posts user id, token and chat_id to REPLY_CHAT; only a reply whose data.first.status is 3
     * shows a dialog with its message, any other reply is just logged.
     */
    private void reply(String chatId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("chat_id", chatId);
        OkHttpUtils.post().url(AppNetConstant.REPLY_CHAT).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                // Each level is checked for null so a reply without data or without first skips
                // the dialog.
                if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                    DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                    dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                    dialogSingle.show();
                }
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });
    }

    /**
     * Posts user id, token, to_id and chat_id to REPLY_CHAT_NORMAL; the reply gets only the base
     * callback's handling.
     */
    private void addChatNotice(String toUserId, String chatId) {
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
     * Posts the notice id with type "0" to ADD_NEWS_READ so the server marks it read.
     */
    private void addNoticeRead(String newsId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("id", newsId);
        params.put("type", "0");
        OkHttpUtils.post().url(AppNetConstant.ADD_NEWS_READ).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                NoticeCount bean = new Gson().fromJson(response, NoticeCount.class);
                if (bean.getStatus() == 1) {

                }
                // Only onResponse is overridden here, so a request that ends in onError posts no
                // event and triggers no reload.
                EventBus.getDefault().post(new NewsReadEvent());
            }
        });
    }


    /**
     * Example: with pages 1 and 2 loaded, load-more sets page to 3; if that request errors,
     * onError puts page back to 2, so the next load-more asks for page 3 again.
     */
    private void initNews() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_USER_NOTICE).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undoes the increment made by load-more so the same page is requested next time;
                // page never drops below 1.
                if (page > 1) {
                    page--;
                } else {
                    page = 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserNoticeBean bean = new Gson().fromJson(response, UserNoticeBean.class);
                if (bean.getStatus() == 1) {

                    // The list is cleared only inside the success branch, so a failed refresh
                    // leaves the old rows on screen.
                    if (page == 1) {
                        newsList.clear();
                    }

                    // Rows arriving hide the empty image; an empty first page shows it, while an
                    // empty later page only shows a toast and leaves the loaded rows.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        newsList.addAll(bean.getData());
                        ivEmpty.setVisibility(View.GONE);
                    } else {
                        if (page == 1) {
                            ivEmpty.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.show("没有更多了");
                        }
                    }
                    // The adapter is given the whole accumulated list, even when nothing new
                    // arrived.
                    noticeAdapter.freshData(newsList);
                } else {
                    // A status other than 1 shows the server's msg and rolls page back the same
                    // way as onError.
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
     * Both gestures wait 500 ms before acting and skip the load if the activity is gone or
     * finishing by then.
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh data
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        page = 1;
                        initNews();
                        // The refresh indicator stops as soon as the request is sent, not when its
                        // reply arrives.
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more data
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // Raised before the request; initNews lowers it again if the request fails
                        // or the status is not 1.
                        page = page + 1;
                        initNews();
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }, 500);
            }
        });
    }

}
