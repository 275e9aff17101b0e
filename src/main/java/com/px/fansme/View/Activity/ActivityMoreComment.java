/*
 * Shows the paged comments of one post and lets the user add a comment. The post comes from
 * "photo_id" in the "bundle" intent extra. init wires the adapter, calls load for page 1 and
 * installs refresh and load-more listeners. Those listeners, the send path and
 * ReloadPhotoListEvent all drive load through the shared page field. A page-1 reply replaces the
 * list, later pages append, and a failed request steps page back. Registering with EventBus in
 * init is paired with unregistering in onDestroy.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.PhotoCommentBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterPhotoMoreComment;
import com.px.fansme.View.Adapter.Interefaces.IPhotoComment;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityMoreComment extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.rvComment)
    RecyclerViewNoScroll rvComment;
    @BindView(R.id.edInput)
    EditText edInput;
    @BindView(R.id.tvSend)
    TextView tvSend;

    /**
     * Backs the adapter: a page-1 success empties it first, later pages append to it, and
     * clickHead reads it by adapter position.
     */
    private List<PhotoCommentBean.DataBean> commentList = new ArrayList<>();
    private AdapterPhotoMoreComment commentAdapter;
    /**
     * One-based page that load requests next. Refresh, send and the reload event set it to 1,
     * load-more raises it before loading, and failures lower it again.
     */
    private int page = 1;
    private String photoId;
    private String replyUserId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_comment;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Without the bundle the post to show is unknown, so the else branch shows a toast and
        // closes the screen instead of loading.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            photoId = b.getString("photo_id");

            rvComment.setAdapter(commentAdapter = new AdapterPhotoMoreComment(this));
            rvComment.setLayoutManager(new LinearLayoutManager(this));

            commentAdapter.setiPhotoComment(new IPhotoComment() {
                @Override
                public void clickContent(int position) {

                }

                @Override
                public void clickHead(int position) {

                    Bundle b = new Bundle();
                    // The position indexes commentList directly, since the adapter is always
                    // refreshed from that same list.
                    b.putString("account_id", String.valueOf(commentList.get(position).getUser_id()));
                    redirectTo(ActivityPersonDetail.class, false, b);

                }

                @Override
                public void clickMore(int position) {

                }
            });

            load();

            setListener();
        } else {
            ToastUtil.show("加载失败！");
            back();
        }
    }

    /**
     * Any ReloadPhotoListEvent posted on the default bus while this screen is registered restarts
     * the list from page 1.
     */
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        page = 1;
        load();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- ActivityMoreComment");
    }

    /**
     * Posts the current page request; the reply arrives in the callback, so the page value may
     * change again before it lands.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        params.put("post_id", String.valueOf(photoId));

        OkHttpUtils
                .post()
                .url(AppNetConstant.PHOTO_COMMENT_LIST)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        // The body is parsed as PhotoCommentBean; status 1 is the only success
                        // value checked here.
                        final PhotoCommentBean bean = new Gson().fromJson(response, PhotoCommentBean.class);
                        if (bean.getStatus() == 1) {
                            if (page == 1) {
                                commentList.clear();
                            }
                            // Null data means there are no more comments. The "no more" toast
                            // appears only when paging past the first page; on the first page the
                            // emptied list is shown.
                            if (bean.getData() != null) {
                                commentList.addAll(bean.getData());
                                commentAdapter.freshData(commentList);
                            } else {
                                // An empty page after the first keeps the shown comments and just
                                // reports there are none left.
                                if (page != 1) {
                                    ToastUtil.show("没有更多了");
                                } else {
                                    commentAdapter.freshData(commentList);
                                }
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                            // Example: load-more raised page from 2 to 3, the server rejects it,
                            // and page drops back to 2, so the next load-more asks for page 3
                            // again. A page-1 failure stays at 1.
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
                        // Network errors get the same rollback as a rejected reply, so page never
                        // stays on a page that was not received.
                        if (page > 1) {
                            page--;
                        } else {
                            page = 1;
                        }
                    }
                });
    }


    @OnClick({R.id.ivBack, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvSend:
                // The comment is sent only when judge finds non-blank text.
                if (judge())
                    sendComment();
                break;
        }
    }

    private void sendComment() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", photoId);
        params.put("comment", edInput.getText().toString().trim());

        OkHttpUtils
                .post()
                .url(AppNetConstant.ADD_PHOTO_COMMENT)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        // A screen left before the answer has released its views.
                        if (isDestroyed()) {
                            return;
                        }
                        final FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        if (bean.getStatus() == 1) {
                            // The input is cleared and the list reloaded from page 1, so the new
                            // comment appears in a fresh list.
                            edInput.setText("");
                            page = 1;
                            load();

                            // Each link of the nested reply is null-checked, and only a "first"
                            // status of 3 shows the single-button dialog with the server's
                            // message.
                            if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityMoreComment.this);
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }

                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    private boolean judge() {
        boolean result = true;
        // The trimmed text is checked, as sendComment sends it trimmed.
        if (TextUtils.isEmpty(edInput.getText()) || "".equals(edInput.getText().toString().trim())) {
            ToastUtil.show("请输入评论内容");
            result = false;
        }
        return result;
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Work runs 500 ms after the pull and is skipped if the screen is finishing. The
                // refresh indicator is stopped as soon as load has started, not when its reply
                // arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            page = 1;
                            load();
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
                        if (!isFinishing()) {
                            // Page is raised before the request; load's failure paths undo this if
                            // the page is not received.
                            page++;
                            load();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus keeps no reference to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
