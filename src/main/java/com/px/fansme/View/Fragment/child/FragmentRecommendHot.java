/*
 * Shows a two-column staggered grid of popular posts fetched page by page from the server, and
 * turns a tap on a post's like button into a like request followed by a chat request. hotList is
 * shared by the adapter callbacks, the loader and the chat code, which all look items up by
 * adapter position. load() is driven by init, pull-to-refresh, scrolling to the bottom and
 * ReloadPhotoListEvent, and the page, offset and isLoading fields carry the paging state between
 * those calls. A chat opens only after the server grants it in startChat; connectChat then opens
 * the conversation and installs a send hook that tags outgoing messages with the chat id.
 */
package com.px.fansme.View.Fragment.child;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppConstant;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DiscoverRecommendHot;
import com.px.fansme.Entity.Event.ChatEvent;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.StartChatBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityActivityDetail;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Adapter.AdapterRecommendHot;
import com.px.fansme.View.Adapter.Interefaces.IRecommendChild;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.View.Dialog.ICommonDialogSingle;
import com.px.fansme.View.RecyclerViewScrollListener;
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

/**
 * 热门推荐列表
 */
public class FragmentRecommendHot extends BaseFragment {
    /**
     * Backing list for the adapter. Later pages are appended to it and a successful first-page
     * answer clears it, so the positions the adapter passes back index into it.
     */
    private List<DiscoverRecommendHot.DataBean.ListBean> hotList = new ArrayList<>();
    private AdapterRecommendHot hotAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView rvRecommend;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    /**
     * offset is the cursor the server returned with the last non-empty page and is sent back
     * unchanged. page starts at 1 and steps back by one when a later page fails or comes back
     * empty, so the next scroll asks for the same page again.
     */
    private int offset = 0, page = 1;
    /**
     * Set when a scroll-triggered load starts and cleared by either callback, so reaching the
     * bottom again while a request is pending sends nothing.
     */
    private boolean isLoading = false;

    public static FragmentRecommendHot newInstance() {
        return new FragmentRecommendHot();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_child;
    }

    /**
     * Wires the grid and the item callbacks before the first load(), then attaches the refresh and
     * scroll listeners. The adapter must exist first because load() hands it data.
     */
    @Override
    protected void init() {
        // 设置瀑布流布局
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommend.setAdapter(hotAdapter = new AdapterRecommendHot(getContext()));
        rvRecommend.setLayoutManager(recyclerViewLayoutManager);
        hotAdapter.setiRecommendChild(new IRecommendChild() {
            @Override
            public void clickItem(int position) {
                // Items with is_activity 1 open the activity detail screen and every other value
                // opens the photo detail screen, each keyed by the post id under a different extra
                // name.
                if (hotList.get(position).getIs_activity() == 1) {
                    Bundle b = new Bundle();
                    b.putString("discover_activity_id", String.valueOf(hotList.get(position).getId()));
                    redirectTo(ActivityActivityDetail.class, false, b);
                } else {
                    // 点击图片跳转
                    Bundle b = new Bundle();
                    b.putString("activity_detail_id", String.valueOf(hotList.get(position).getId()));
                    redirectTo(ActivityPhotoDetail.class, false, b);
                }
            }

            @Override
            public void clickThumb(int position) {
                // 给照片点赞
                if ("0".equals(hotList.get(position).getIs_praise())) {
                    addThumb(position, hotList.get(position).getId());
                } else {
                    startChat(position, hotList.get(position).getId()); // 已经点过赞，则直接发起聊天
                }
            }
        });
        load();
        setListener();
    }

    /**
     * 收到重载事件后重新加载列表
     */
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        // Resetting page and offset makes load() treat the answer as a first page, which clears
        // hotList before refilling it.
        page = 1;
        offset = 0;
        load();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- FragmentRecommendHot");
    }

    // 添加照片点赞
    private void addThumb(final int position, final int post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", String.valueOf(post_id));
        OkHttpUtils.post().url(AppNetConstant.ADD_PHOTO_THUMB).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                if (bean.getStatus() == 1) {
                    // Only a successful like whose first.status is 3 shows the server's coin
                    // notice. The dialog does not hold back the chat request below.
                    if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                        // 点赞送币提示
                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                        dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                        dialogSingle.show();
                    }
                } else {
                    LogUtil.i(AppConfig.LOG_TAG, bean.getMsg());
                }
                // Runs whatever the response status, so a rejected like still leads to a chat
                // request.
                startChat(position, post_id); // 点赞后立刻发起聊天
            }
        });
    }

    // 开始聊天
    private void startChat(final int position, final int post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // to_uid is read from the item at position when the request is built, and the response
        // later reuses the same position in connectChat.
        params.put("to_uid", hotList.get(position).getUser_id());
        params.put("post_id", String.valueOf(post_id));
        // 日志中不输出 token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils.post().url(AppNetConstant.CHAT_START).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                StartChatBean bean = new Gson().fromJson(response, StartChatBean.class);
                if (bean.getStatus() == 1) {
                    // An is_free value up to 5 counts as a free start: 3 connects at once, while 5
                    // first shows a last-free-chat notice and connects only when its button is
                    // pressed. Above 5 the chat costs coins and enough decides: 6 with enough 1
                    // connects, and 6 with enough 0 only shows the insufficient-balance notice.
                    if (bean.getData().getIs_free() <= 5) { // 免费发起聊天
                        if (bean.getData().getIs_free() == 5) { // 免费次数即将用尽
                            DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getContext());
                            dialogSingle.setMsgTxt("您的免费发起聊天次数马上用尽，下次会消耗粉我币");
                            dialogSingle.setDialogSingle(new ICommonDialogSingle() {
                                @Override
                                public void onSingleSurePressed() {
                                    connectChat(position, bean.getData().getChat_id());
                                }
                            });
                            dialogSingle.show();
                        } else {
                            connectChat(position, bean.getData().getChat_id());
                        }
                    } else {  // 使用粉我币
                        // enough : 1 粉我币足够；否则提示不能发起聊天
                        if (bean.getData().getEnough() == 1) {
                            connectChat(position, bean.getData().getChat_id());
                        } else {
                            DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getContext());
                            dialogSingle.setMsgTxt("您的粉我币不足，无法发起聊天");
                            // The handler does nothing, so no chat is opened from this path.
                            dialogSingle.setDialogSingle(new ICommonDialogSingle() {
                                @Override
                                public void onSingleSurePressed() {

                                }
                            });
                            dialogSingle.show();
                        }
                    }
                } else {
                    // Any status other than 1 shows the server message and starts nothing.
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    //连接
    private void connectChat(final int position, final String chatId) {
        // position is resolved against hotList once, when the chat is granted; the post is kept so
        // that a later refresh does not change whom the chat and its send hook address.
        final DiscoverRecommendHot.DataBean.ListBean item = hotList.get(position);
        // ryConnect reports back through IActivityChat. Only the success path acts, and an error
        // leaves the user on this screen.
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {  // Connect 成功，跳转到 会话界面
                RongIM.getInstance().startPrivateChat(getActivity(), item.getUser_id(), item.getUser_name());  // 跳转会话
                // The ChatEvent and AppConstant.currentChatName both carry the peer's user name
                // once the conversation screen has been requested.
                EventBus.getDefault().post(new ChatEvent(item.getUser_name()));
                AppConstant.currentChatName = item.getUser_name();
                //添加正常发起用户的聊天记录
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {
                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {
                        addChatNotice(item.getUser_id(), chatId);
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
     * 添加回话记录
     */
    private void addChatNotice(String toUserId, String chatId) {
        // Sends to_id and chat_id together with the login credentials. The response only goes to
        // the base callback and does not affect the UI.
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

    // 设置监听
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is deferred by 500 ms and skipped if the activity is gone by then.
                // The refresh indicator stops right after load() is sent, not when the response
                // arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        page = 1;
                        offset = 0;
                        load();
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });
        // 滚动事件监听
        rvRecommend.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                // Advances page before loading. If the request fails or returns nothing, the
                // callbacks step page back, so no page is skipped.
                if (getActivity() != null && !getActivity().isFinishing() && !isLoading) {
                    isLoading = true;
                    page++;
                    load();
                }
            }
        });
    }

    // 热度榜单
    private void load() {
        // the page this request asks for; a refresh may reset page before it answers
        final int requested = page;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("offset", String.valueOf(offset));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_SUBSCRIBE_RECOMMEND_HOT).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isLoading = false;
                if (page > 1) {
                    page--;
                } else {
                    page = 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                isLoading = false;
                DiscoverRecommendHot bean = new Gson().fromJson(response, DiscoverRecommendHot.class);
                if (bean.getStatus() == 1) {
                    // Only a successful first-page answer clears the list, so a failed refresh
                    // leaves the old items on screen.
                    if (requested == 1) {
                        hotList.clear();
                    }
                    if (bean.getData() != null) {
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            hotList.addAll(bean.getData().getList());
                            ivEmpty.setVisibility(View.GONE);
                            if (requested == 1) {
                                hotAdapter.freshData(hotList);
                            } else if (hotList.size() - bean.getData().getList().size() > 0) {
                                hotAdapter.notifyItemRangeInserted(hotList.size() - bean.getData().getList().size(), bean.getData().getList().size());
                            } else {
                                hotAdapter.freshData(hotList);
                            }
                            // The server's offset is stored only for non-empty pages and is sent
                            // with the next request.
                            offset = bean.getData().getOffset();
                        } else {
                            // An empty first page shows the empty image over a cleared list, and
                            // an empty later page rolls page back.
                            if (requested == 1) {
                                ivEmpty.setVisibility(View.VISIBLE);
                            } else {
                                page--;
                            }
                        }
                        hotAdapter.freshData(hotList);
                    } else {
                        if (requested == 1) {
                            ivEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A status other than 1 shows the server message and undoes the page advance
                    // without touching the list.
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
}
