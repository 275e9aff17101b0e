/*
 * Shows a two-column staggered grid of posts for one category and one online/offline kind. The
 * posts are fetched page by page from the server and reloaded on pull-to-refresh, on a location
 * change and on a reload event. The page, city, province and loading flag are shared fields that
 * load() reads and the listeners change, so each trigger sets page before calling load(). Tapping
 * a card opens its detail screen. Tapping the thumb either posts a like and then asks the server
 * to start a chat, or asks for the chat directly, and a granted chat connects to RongIM and opens
 * a private conversation.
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
import com.px.fansme.Entity.DiscoverOther;
import com.px.fansme.Entity.Event.ChatEvent;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.LocationEvent;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.StartChatBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Adapter.AdapterDiscoverOther;
import com.px.fansme.View.Adapter.Interefaces.IDiscoverOther;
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
 * 推荐孩子子视图
 */

public class FragmentOtherChild extends BaseFragment {
    /**
     * Filled by FragmentOtherChild_ViewBinding from the layout and set back to null by its unbind,
     * so it is usable only between those two calls.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvRecommend;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    /**
     * Chooses is_line in load(): "online" sends 0, "offline" sends 1, and anything else, null
     * included, also sends 0.
     */
    private String type;
    /**
     * Category id sent to the server as type_id with every list request.
     */
    private int type_id;

    /**
     * Backing list for the grid. The click callbacks use the position they receive as an index
     * into it, and it is cleared only when a page-1 reply has status 1.
     */
    private List<DiscoverOther.DataBean> infoList = new ArrayList<>();
    private AdapterDiscoverOther childAdapter;
    /**
     * 1-based page number sent to the server. It is raised before a scroll load and lowered again
     * when that load fails or comes back empty.
     */
    private int page = 1;
    /**
     * Page size sent as limit. The insert arithmetic in load() uses the size of each reply, not
     * this value.
     */
    private int limit = 10;
    /**
     * Sent with every request until a LocationEvent replaces both values.
     */
    private String defaultProvince = "北京";
    private String defaultCity = "北京";
    /**
     * Guards only the scroll-to-bottom path. It is set there and cleared by both callbacks of
     * load(), so one bottom scroll cannot stack a second page request while the first is in
     * flight. Refresh and the events call load() without checking it.
     */
    private boolean isLoading = false;

    /**
     * Stores both values in the arguments Bundle under "type" and "type_id", the keys init() reads
     * back. Without these arguments init() sets nothing up.
     */
    public static FragmentOtherChild newInstance(int type_id, String type) {
        FragmentOtherChild fragment = new FragmentOtherChild();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("type_id", type_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_other_child;
    }

    @Override
    protected void init() {
        // When arguments are missing, everything below is skipped, including the adapter, the
        // listeners and the first load, so the grid stays without an adapter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            type_id = bundle.getInt("type_id");

            StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            childAdapter = new AdapterDiscoverOther(getContext());
            rvRecommend.setAdapter(childAdapter);
            rvRecommend.setLayoutManager(recyclerViewLayoutManager);
            childAdapter.setiDiscover(new IDiscoverOther() {
                @Override
                public void clickItem(int position) {
                    Bundle b = new Bundle();
                    // The detail screen receives the post id as a string under activity_detail_id.
                    b.putString("activity_detail_id", String.valueOf(infoList.get(position).getId()));
                    redirectTo(ActivityPhotoDetail.class, false, b);
                }

                @Override
                public void clickThumb(int position) {
                    // An is_praise of "0" posts the like first, and its reply then calls
                    // startChat. Any other value goes straight to startChat.
                    if ("0".equals(infoList.get(position).getIs_praise())) {
                        addThumb(position, infoList.get(position).getId());
                    } else {
                        startChat(position, infoList.get(position).getId());
                    }
                }
            });

            setListener();
            // the LocationEvent of the parent can come before this page exists
            load();
        }
    }

    /**
     * Posts a like for post_id and then moves on to startChat with the same position, whatever
     * status comes back. Only when the reply carries a first-time entry with status 3 does a
     * dialog show its message first, and the chat request does not wait for that dialog.
     */
    private void addThumb(final int position, final int post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", String.valueOf(post_id));

        OkHttpUtils.post().
                url(AppNetConstant.ADD_PHOTO_THUMB).params(params).build().
                execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Drops the reply if the screen is gone, since the dialog and the chat
                        // request below need a live activity.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        //回传值
                        if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().getFirst() != null) {
                            //首次奖励提示
                            if (bean.getData().getFirst().getStatus() == 3) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }
                        }

                        startChat(position, post_id);
                    }
                });
    }

    /**
     * Asks the server to open a chat with the post's author, whose id is read from infoList at
     * position. The is_free and enough values in the reply decide what happens. Example: is_free 3
     * connects at once; 5 connects only after the warning dialog is confirmed; 6 connects when
     * enough is 1 and otherwise shows a dialog whose button does nothing.
     */
    private void startChat(final int position, final int post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_uid", String.valueOf(infoList.get(position).getUser_id()));
        params.put("post_id", String.valueOf(post_id));

        OkHttpUtils.post().
                url(AppNetConstant.CHAT_START).params(params).build().
                execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        StartChatBean bean = new Gson().fromJson(response, StartChatBean.class);
                        if (bean.getStatus() == 1) {
                            if (bean.getData().getIs_free() <= 5) {
                                //最后一次免费发起聊天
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
                                    final DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getContext());
                                    dialogSingle.setMsgTxt("您的粉我币不足，无法发起聊天");
                                    dialogSingle.setDialogSingle(new ICommonDialogSingle() {
                                        @Override
                                        public void onSingleSurePressed() {

                                        }
                                    });
                                    dialogSingle.show();
                                }
                            }
                        } else {
                            // A status other than 1 only shows the server message, and no chat is
                            // opened.
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Connects to the Rong server through ryConnect. On success it opens a private chat with the
     * post's author and tags later sent messages with chatId. connectRyError is empty, so a failed
     * connect leaves the screen unchanged.
     */
    private void connectChat(final int position, final String chatId) {
        // the post of this chat, kept: a reload may change what sits at position later
        final DiscoverOther.DataBean item = infoList.get(position);
        //连接融云服务器
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {
                //跳转到融云聊天界面
                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(item.getUser_id()),
                        item.getUser_name());
                // The author name is also posted on the event bus and stored in
                // AppConstant.currentChatName.
                EventBus.getDefault().post(new ChatEvent(item.getUser_name()));

                AppConstant.currentChatName = item.getUser_name();
                // Replaces the handler on the shared RongCloudEvent instance, so the handler left
                // there is the one installed by the most recent successful connect.
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {

                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {
                        // Each message passed through here is reported to the server via
                        // addChatNotice and carries chatId in its extra field.
                        addChatNotice(String.valueOf(item.getUser_id()), chatId);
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
     * Reports a sent chat message to the server. The reply is not read, and a failure is not acted
     * on here.
     */
    private void addChatNotice(String toUserId, String chatId) {
        //通知服务器聊天消息
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_id", toUserId);
        params.put("chat_id", chatId);

        OkHttpUtils.post().
                url(AppNetConstant.REPLY_CHAT_NORMAL).params(params).build().
                execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                    }
                });
    }

    /**
     * A location update replaces the Beijing defaults and reloads the new city from page 1.
     */
    @Subscribe
    public void onEvent(LocationEvent event) {
        defaultProvince = event.getProvince();
        defaultCity = event.getCity();
        page = 1;
        //加载数据
        load();
    }

    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        page = 1;
        //加载数据
        load();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- FragmentOtherChild + " + type);
    }

    private void setListener() {
        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The load starts after a 500 ms delay, and the spinner is stopped right after
                // load() is called, not when the reply arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        page = 1;
                        //加载数据
                        load();

                        swipeToLoadLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        rvRecommend.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (isLoading) {
                    return;
                }

                isLoading = true;
                // page is raised before the request, and load()'s callbacks lower it again on a
                // failure or an empty page.
                page++;
                //加载数据
                load();
            }
        });
    }

    private void load() {
        //获取帖子列表
        String isLine = "0";
        if ("online".equals(type)) {
            isLine = "0";
        } else if ("offline".equals(type)) {
            isLine = "1";
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("is_line", isLine);
        params.put("city", defaultCity);
        params.put("province", defaultProvince);
        params.put("type_id", String.valueOf(type_id));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        //日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));

        OkHttpUtils.post().
                url(AppNetConstant.GET_DISCOVER_OTHER).params(params).build().
                execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Example: if page 3 fails, page drops to 2, so the next bottom scroll
                        // asks for 3 again. A failing page 1 stays 1.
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
                        // Cleared before parsing, so the scroll guard is already released even if
                        // parsing throws.
                        isLoading = false;
                        DiscoverOther bean = new Gson().fromJson(response, DiscoverOther.class);
                        if (bean.getStatus() == 1) {
                            // Only a successful page-1 reply clears the list. On failure the old
                            // items stay on screen.
                            if (page == 1) {
                                infoList.clear();
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                infoList.addAll(bean.getData());

                                ivEmpty.setVisibility(View.GONE);
                                if (page == 1) {
                                    childAdapter.freshData(infoList);
                                } else {
                                    // When earlier pages exist, only the new items are signalled
                                    // as inserted from the old size on. For example, 10 shown plus
                                    // 10 new inserts 10 at 10. With nothing before, the whole list is
                                    // handed over.
                                    if (infoList.size() - bean.getData().size() > 0) {
                                        childAdapter.notifyItemRangeInserted(infoList.size() - bean.getData().size(), bean.getData().size());
                                    } else {
                                        childAdapter.freshData(infoList);
                                    }
                                }
                            } else {
                                // An empty first page empties the grid and shows the placeholder.
                                // An empty later page rolls page back, so reaching the end asks
                                // for the same page again.
                                if (page == 1) {
                                    ivEmpty.setVisibility(View.VISIBLE);
                                    childAdapter.freshData(infoList);
                                } else {
                                    page--;
                                }
                            }
                        } else {
                            // A status other than 1 shows the message and rolls page back the same
                            // way onError does.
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
