/*
 * Shows recommended posts in a two-column staggered grid, loaded page by page from the server, and
 * lets the user open a post or start a chat with its author. Pull-to-refresh, a
 * ReloadPhotoListEvent and the first load in init() each fetch page 1 and replace the list;
 * scrolling to the bottom fetches the next page and appends it. The thumb button leads to
 * startChat, with addThumb run first when the post is not yet praised. startChat asks the server
 * whether the chat may open, connectChat opens it through RongIM, and a send hook then reports
 * each outgoing message through addChatNotice. The fields followList, page and isLoading are
 * shared by all of these paths.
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
import com.px.fansme.Entity.DiscoverRecommendFollow;
import com.px.fansme.Entity.Event.ChatEvent;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.StartChatBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Adapter.AdapterRecommendFollow;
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

public class FragmentRecommendFollow extends BaseFragment {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvRecommend;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    private AdapterRecommendFollow followAdapter;
    /**
     * Adapter positions index into this list, and the click handlers read posts from it by
     * position, so it must keep the same order as the adapter's data.
     */
    private List<DiscoverRecommendFollow.DataBean.ListBean> followList = new ArrayList<>();
    /**
     * The page is 1-based. It is raised before a scroll load and lowered again when that load
     * fails, so it always names the last page the code tried to load.
     */
    private int page = 1;
    /**
     * Only the scroll-to-bottom path checks and sets this flag. Refresh and reload-event loads
     * ignore it, and every response or error clears it.
     */
    private boolean isLoading = false;

    public static FragmentRecommendFollow newInstance() {
        return new FragmentRecommendFollow();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_child;
    }

    @Override
    protected void init() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        followAdapter = new AdapterRecommendFollow(getContext());
        rvRecommend.setAdapter(followAdapter);
        rvRecommend.setLayoutManager(recyclerViewLayoutManager);
        followAdapter.setiRecommendChild(new IRecommendChild() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                // The detail screen gets the post id as a string under the key
                // "activity_detail_id".
                b.putString("activity_detail_id", String.valueOf(followList.get(position).getId()));
                redirectTo(ActivityPhotoDetail.class, false, b);
            }

            @Override
            public void clickThumb(int position) {
                // An is_praise value of "0" sends a like first. addThumb starts the chat itself
                // once the like call returns, so both branches end in startChat.
                if ("0".equals(followList.get(position).getIs_praise())) {
                    addThumb(position, followList.get(position).getId());
                } else {
                    startChat(position, followList.get(position).getId());
                }
            }
        });
        // page is still 1 here, so this first request fills the list from scratch.
        load();
        setListener();
    }

    //加载图片
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_SUBSCRIBE_RECOMMEND_FOLLOW)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Cleared before parsing, so the next scroll-to-bottom can start a new
                        // request.
                        isLoading = false;
                        DiscoverRecommendFollow bean = new Gson().fromJson(response, DiscoverRecommendFollow.class);
                        // Status 1 and status 3 both count as success. Any other status rolls the
                        // page back in the else branch.
                        if (bean.getStatus() == 1 || bean.getStatus() == 3) {
                            // A page-1 response replaces the list, so a refresh does not keep
                            // posts from earlier pages.
                            if (page == 1) {
                                followList.clear();
                            }
                            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                followList.addAll(bean.getData().getList());
                                ivEmpty.setVisibility(View.GONE);
                                // The difference is the size before this page. For example, 20 old
                                // items plus 10 new gives 30, so 10 are inserted at 20.
                                if (followList.size() - bean.getData().getList().size() > 0) {
                                    followAdapter.notifyItemRangeInserted(followList.size() - bean.getData().getList().size(), bean.getData().getList().size());
                                } else {
                                    // Reached when the new items are all the list holds, for
                                    // example a first page of 10 after a clear, so there is no
                                    // earlier range to insert after.
                                    followAdapter.freshData(followList);
                                }
                            } else {
                                if (page == 1) {
                                    // An empty page 1 shows the empty image. An empty later page
                                    // leaves the current list and its visibility as they are.
                                    ivEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs for every successful response, including an empty one, so the
                            // adapter always ends up holding followList.
                            followAdapter.freshData(followList);
                            // A nested "first" block with status 3 carries a server message, which
                            // is shown in a one-button dialog.
                            if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }

                        } else {
                            // On a failed status the page goes back one step, so the next scroll
                            // asks for the same page again. For example, page 3 fails and becomes
                            // 2, and the next scroll raises it to 3. Page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            } else {
                                page = 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        isLoading = false;
                        // Same rollback as a failed status, so a network error does not skip a
                        // page.
                        if (page > 1) {
                            page--;
                        } else {
                            page = 1;
                        }
                    }
                });
    }

    private void addThumb(int position, int post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", String.valueOf(post_id));
        OkHttpUtils.post().url(AppNetConstant.ADD_PHOTO_THUMB)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Skipped when the hosting activity is gone, because the dialog below
                        // needs it. In that case startChat is not reached either.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        if (bean.getStatus() == 1) {
                            // As in load(), a "first" block with status 3 shows its message in a
                            // dialog.
                            if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }
                        } else {
                            LogUtil.i(AppConfig.LOG_TAG, bean.getMsg());
                        }
                        // The chat request goes out whether or not the like succeeded.
                        startChat(position, post_id);
                    }
                });
    }

    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        page = 1;
        load();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- FragmentRecommendFollow");
    }

    private void startChat(final int position, final int post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // The recipient is the author of the post at this position, read when the request is
        // built.
        params.put("to_uid", followList.get(position).getUser_id());
        params.put("post_id", String.valueOf(post_id));
        OkHttpUtils.post().url(AppNetConstant.CHAT_START)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(final String response, int id) {
                        super.onResponse(response, id);
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        StartChatBean bean = new Gson().fromJson(response, StartChatBean.class);
                        if (bean.getStatus() == 1) {
                            // is_free decides the case. A value below 5 connects at once, for
                            // example 3. Exactly 5 shows a notice and connects only when the user
                            // confirms. A value above 5 connects only if enough is 1; otherwise
                            // only the coin notice is shown.
                            if (bean.getData().getIs_free() <= 5) {
                                if (bean.getData().getIs_free() == 5) {
                                    final DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getContext());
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
                            } else {
                                if (bean.getData().getEnough() == 1) {
                                    connectChat(position, bean.getData().getChat_id());
                                } else {
                                    DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getContext());
                                    dialogSingle.setMsgTxt("您的粉我币不足，无法发起聊天");
                                    // The confirm button of the coin notice does nothing, so no
                                    // chat opens in this case.
                                    dialogSingle.setDialogSingle(new ICommonDialogSingle() {
                                        @Override
                                        public void onSingleSurePressed() {

                                        }
                                    });
                                    dialogSingle.show();
                                }
                            }

                        } else {
                            // A non-1 status shows the server's msg as a toast, and no chat opens.
                            ToastUtil.show(bean.getMsg());
                        }

                    }
                });
    }

    /**
     * `position` is read from `followList` when the chat is granted; the post is kept from then on,
     * so a later reload does not change whom the chat and its send hook address.
     */
    private void connectChat(final int position, final String chatId) {
        final DiscoverRecommendFollow.DataBean.ListBean item = followList.get(position);
        // The chat opens only after the connection callback succeeds. The error callback does
        // nothing.
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {
                // The chat opens with the post author's user id and user name as the conversation
                // target and title.
                RongIM.getInstance().startPrivateChat(getActivity(), item.getUser_id(), item.getUser_name());
                EventBus.getDefault().post(new ChatEvent(item.getUser_name()));
                // currentChatName is static and shared across the app, so it holds the name from
                // the most recent connect.
                AppConstant.currentChatName = item.getUser_name();
                // A single listener is set on the RongCloudEvent singleton, so each new connect
                // replaces the send hook left by the last one.
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {

                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {
                        // Each outgoing message reports to the server with the recipient and chat
                        // id, and carries the chat id in its extra field.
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
     * Posts the sender, recipient and chat id to the reply endpoint. The response is handed only
     * to the base callback and is not parsed here.
     */
    private void addChatNotice(String toUserId, String chatId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_id", toUserId);
        params.put("chat_id", chatId);
        OkHttpUtils.post().url(AppNetConstant.REPLY_CHAT_NORMAL)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(final String response, int id) {
                        super.onResponse(response, id);
                    }
                });
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 500 ms. It runs only if the activity is still alive, and it
                // stops the refresh spinner right after sending the request, without waiting for
                // the response.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // The reset to page 1 makes load() clear the list, however deep
                            // earlier scrolling went.
                            page = 1;
                            load();
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
        rvRecommend.addOnScrollListener(new RecyclerViewScrollListener() {

            @Override
            public void onScrollToBottom() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // While a scroll load is still in flight, more bottom events are dropped, so
                    // one scroll cannot request several pages.
                    if (!isLoading) {
                        isLoading = true;
                        // The page is raised before the request. If the request fails, load()
                        // lowers it again.
                        page++;
                        load();
                    }
                }
            }
        });
    }
}
