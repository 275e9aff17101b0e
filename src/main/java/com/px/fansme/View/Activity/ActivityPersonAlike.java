/*
 * Shows the accounts similar to the one whose id arrives in the launching intent's "bundle" extra,
 * and lets the user open any of them or follow and unfollow it. init wires the adapter callbacks
 * and reads the id. It then calls load, which posts to the similar-users endpoint and replaces
 * accountList and the adapter data with the reply. Follow changes go through operateConcern, which
 * flips is_follow on the matching entry only after the server confirms. The activity registers
 * with EventBus in init, unregisters in onDestroy, and reloads whenever a ReloadPhotoListEvent
 * arrives while an id is set.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.px.fansme.Entity.UserFriendSimilar;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterAccount;
import com.px.fansme.View.Adapter.Interefaces.IAccount;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPersonAlike extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_detail_person_alike;
    }


    @BindView(R.id.rvMore)
    RecyclerViewNoScroll rvMore;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;

    /**
     * Adapter that renders accountList. After every change it is handed the whole list again
     * through freshData.
     */
    private AdapterAccount accountAdapter;
    /**
     * Entries shown in rvMore. Click positions from the adapter index into this list, so it must
     * stay in the order last passed to freshData.
     */
    private List<UserFriendSimilar.DataBean> accountList = new ArrayList<>();
    /**
     * Id of the account whose similar users are shown, sent to the server as fid. It is null until
     * init reads it from the bundle.
     */
    private String accountId;

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy, so that events stop reaching this activity once
        // it is gone.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(ActivityPersonAlike.this, Color.WHITE, 0);
        rvMore.setLayoutManager(new LinearLayoutManager(this));
        rvMore.setAdapter(accountAdapter = new AdapterAccount(this));
        accountAdapter.setiAccount(new IAccount() {

            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                // The detail screen receives the chosen user's id as a string under account_id
                // inside the bundle.
                b.putString("account_id", String.valueOf(accountList.get(position).getUser_id()));
                redirectTo(ActivityPersonDetail.class, false, b);
            }

            @Override
            public void clickConcern(int position, boolean isConcern) {
                //操作关注
                operateConcern(position, isConcern);
            }
        });
        //接收传递的参数
        Bundle b = getIntent().getBundleExtra("bundle");
        // Without the bundle there is no id to query, so the screen shows a failure toast and
        // leaves. The refresh listeners are installed only when a load has been started.
        if (b != null) {
            accountId = b.getString("account_id");
            load();
            setListener();
        } else {
            ToastUtil.show("加载失败！");
            back();
        }
    }

    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        // Skipped while accountId is null, so no request is ever sent without an fid.
        if (accountId != null)
            load();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- ActivityPersonAlike");
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                // Closing uses the top_in and top_out animations rather than going through back().
                ActivityPersonAlike.this.overridePendingTransition(R.anim.top_in, R.anim.top_out);
                break;
        }
    }

    private void load() {
        // Sends the logged-in user id and token along with the target id. String.valueOf turns a
        // null value into the text "null" instead of failing.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("fid", accountId);

        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_USER_SIMILAR)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        UserFriendSimilar bean = new Gson().fromJson(response, UserFriendSimilar.class);
                        // Status 1 with data replaces the list. Status 1 without data hides the
                        // list and shows tvEmpty. Any other status does the same and also toasts
                        // the server message.
                        if (bean.getStatus() == 1) {
                            if (bean.getData() != null) {
                                // Clearing first means a reload replaces the rows rather than
                                // appending to them, so repeated reload events never duplicate
                                // entries.
                                accountList.clear();
                                accountList.addAll(bean.getData());
                                accountAdapter.freshData(accountList);
                                tvEmpty.setVisibility(View.GONE);
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                            } else {
                                swipeToLoadLayout.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });

    }

    private void operateConcern(int position, boolean isConcern) {
        String url;
        // isConcern is the current follow state. True means the user already follows this account,
        // so the cancel endpoint is chosen; false chooses the add endpoint.
        if (isConcern) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;//取消关注
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;//添加关注
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // The entry is read by position when the request is built, and the reply later writes back
        // to the same index.
        params.put("follow_user_id", String.valueOf(accountList.get(position).getUser_id()));

        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        if (bean.getStatus() == 1) {
                            //更新关注状态，前端显示
                            if (isConcern) {
                                accountList.get(position).setIs_follow(0);
                            } else {
                                accountList.get(position).setIs_follow(1);
                            }
                            accountAdapter.freshData(accountList);
                            //显示金币提示
                            if (bean.getData() != null && bean.getData().getFirst() != null) {
                                // The coin notice appears only when the first-reward status is 3.
                                // It is skipped once the activity is finishing, so no dialog opens
                                // over a closing screen.
                                if (bean.getData().getFirst().getStatus() == 3 && !isFinishing()) {
                                    DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPersonAlike.this);
                                    dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                    dialogSingle.show();
                                }
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                        LogUtil.i(AppConfig.LOG_TAG, response);
                    }
                });

    }


    private void setListener() {
        // Pull-to-refresh and load-more fetch nothing here. Each just stops its own indicator
        // after 500 ms.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can fire after the user has left, so this check
                        // skips touching the layout in that case.
                        if (!ActivityPersonAlike.this.isFinishing()) {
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
                        if (!ActivityPersonAlike.this.isFinishing()) {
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
        // Unregistered after super.onDestroy, matching the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
