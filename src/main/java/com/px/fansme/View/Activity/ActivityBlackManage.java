/*
 * Lists the logged-in user's blacklist page by page and lets the user remove entries. load posts
 * the current page to the list endpoint; pull-to-refresh resets page to 1 and load-more increments
 * it, and the response either replaces or extends blackList, which the adapter displays. Tapping
 * remove on a row opens a confirmation dialog, and confirming posts that entry's id to the remove
 * endpoint. After any successful removal, leaving by the back icon or the back key posts
 * ReloadPhotoListEvent. The activity registers with EventBus in init and unregisters in onDestroy.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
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
import com.px.fansme.Entity.BlackManageBean;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterBlackManage;
import com.px.fansme.View.Adapter.Interefaces.IBlackManage;
import com.px.fansme.View.Dialog.DialogCommonNotice;
import com.px.fansme.View.Dialog.ICommonDialog;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityBlackManage extends BaseActivity {

    /**
     * The list handed to the adapter through freshData; the positions the adapter reports for
     * removal index into this list.
     */
    private List<BlackManageBean.DataBean> blackList=new ArrayList<>();
    private AdapterBlackManage manageAdapter;
    /**
     * One-based page last requested; it is changed before load runs and stepped back when that
     * load fails.
     */
    private int page=1;
    @BindView(R.id.tvNormalTitle)
            TextView tvNormalTitle;
    @BindView(R.id.rvBlack)
            RecyclerViewNoScroll rvBlack;
    @BindView(R.id.swipeToLoadLayout)
            SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tvEmpty)
            TextView tvEmpty;
    /**
     * Becomes true after the first successful removal and stays true, so leaving the screen posts
     * the reload event once.
     */
    private boolean isRemoveSuccess;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_black_manage;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("管理黑名单");
        rvBlack.setAdapter(manageAdapter=new AdapterBlackManage(this));
        rvBlack.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports the tapped row's position; cancelling the dialog does nothing and
        // leaves the list unchanged.
        manageAdapter.setiBlackManage(new IBlackManage() {
            @Override
            public void remove(final int position) {
                final DialogCommonNotice dialog=new DialogCommonNotice(ActivityBlackManage.this);
                dialog.setMsgTxt("确定解除黑名单");
                dialog.setCancelTxt("取消");
                dialog.setSureTxt("确定");
                dialog.setICommonDialog(new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        removeBlack(position,dialog);
                    }

                    @Override
                    public void onCancelPressed() {

                    }
                });
                dialog.show();
            }
        });
        // The first page is requested before the refresh and load-more listeners are attached.
        load();
        setListener();
    }

    /**
     * The entry id is read from blackList at position when the request is built; on status 1 that
     * same index is dropped locally instead of reloading the page, and the server message is shown
     * in either case.
     */
    private void removeBlack(final int position, final DialogCommonNotice dialog) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("id", blackList.get(position).getId()+"");
        OkHttpUtils
                .post()
                .url(AppNetConstant.BLACK_REMOVE)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(final String response, int id) {
                        super.onResponse(response, id);
                        // A screen left before the answer has released its views.
                        if (isDestroyed()) {
                            return;
                        }
                        final EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean.getStatus()==1){
                                    isRemoveSuccess=true;
                                    blackList.remove(position);
                                    manageAdapter.freshData(blackList);
                                    // For example, removing the only remaining entry leaves size 0
                                    // and shows the empty label.
                                    if (blackList.size()==0){
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    }else {
                                        tvEmpty.setVisibility(View.GONE);
                                    }
                                }
                                ToastUtil.show(bean.getMsg());
                            }
                        });
                        dialog.dismiss();
                    }
                });
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then reloads page 1 unless the screen is finishing; the spinner is
                // stopped right after the request is sent, not when the answer arrives.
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
                            // The page is advanced before loading, and load's error paths step it
                            // back.
                            page++;
                            load();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
    private void load(){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page",page+"");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(params));
        OkHttpUtils
                .post()
                .url(AppNetConstant.BLACK_LIST)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed page is stepped back so the next load-more asks for it again;
                        // for example, page 3 failing returns page to 2, while page 1 stays 1.
                        if (page>1){
                            page--;
                        }else {
                            page=1;
                        }
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        super.onResponse(response, id);
                        // A screen left before the answer has released its views.
                        if (isDestroyed()) {
                            return;
                        }
                        final BlackManageBean bean = new Gson().fromJson(response, BlackManageBean.class);
                        if (bean.getStatus()==1){
                            // Page 1 clears the list first, so a refresh replaces old rows instead
                            // of appending to them.
                            if (page==1){
                                blackList.clear();
                            }
                            if (bean.getData()!=null&&bean.getData().size()>0){
                                blackList.addAll(bean.getData());
                                tvEmpty.setVisibility(View.GONE);
                                if (page==1){
                                    manageAdapter.freshData(blackList);
                                }else {
                                    // Only the new rows are announced; for example, 20 rows plus a
                                    // page of 10 gives size 30 and inserts the range starting at
                                    // 20 with count 10. If the list was empty before this page,
                                    // the difference is 0 and the whole list is refreshed instead.
                                    if (blackList.size()-bean.getData().size()>0){
                                        manageAdapter.notifyItemRangeInserted(blackList.size()-bean.getData().size(),bean.getData().size());
                                    }else {
                                        manageAdapter.freshData(blackList);
                                    }
                                }
                            }else {
                                // An empty first page shows the empty label and refreshes the
                                // cleared list; an empty later page only shows "没有更多了".
                                if (page==1){
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    manageAdapter.freshData(blackList);
                                }else {
                                    ToastUtil.show("没有更多了");
                                }
                            }
                        }else {
                            ToastUtil.show(bean.getMsg());
                            if (page>1){
                                page--;
                            }else {
                                page=1;
                            }
                        }
                    }
                });
    }
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event){

    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Posts before back() so listeners reload only when something was actually
                // removed.
                if (isRemoveSuccess){
                    EventBus.getDefault().post(new ReloadPhotoListEvent());
                }
                back();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back key gets the same event as the back icon, posted after the default back
        // handling.
        if (isRemoveSuccess){
            EventBus.getDefault().post(new ReloadPhotoListEvent());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
