/*
 * Lists the user's system notices page by page in a RecyclerView, with pull to refresh and load
 * more both driving a shared page counter. load posts the current page. On success it appends the
 * result to noticeList, clearing the list first when page 1 was asked for, and hands the whole
 * list to the adapter. A failed status steps page back, so the next load more asks for the same
 * page again. Tapping an item opens its content as an image or opens a post detail screen.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.SystemNotice;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.View.Adapter.AdapterSystemNotice;
import com.px.fansme.View.Adapter.Interefaces.ISystemNotice;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySystemNotice extends BaseActivity {
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private AdapterSystemNotice noticeAdapter;
    /**
     * 1-based page for the next request: refresh sets it to 1, and load more adds 1 before calling
     * load.
     */
    private int page = 1;
    /**
     * All shown notices in the order their pages arrived; item positions from the adapter index
     * into this list.
     */
    private List<SystemNotice.DataBean> noticeList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void init() {
        tvNormalTitle.setText("FansMe系统消息");
        swipe_target.setAdapter(noticeAdapter = new AdapterSystemNotice(this));
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        // clickItem passes the notice's content as the "file_path" that ActivityShowPic loads as
        // an image. clickRed passes the given id as "activity_detail_id".
        noticeAdapter.setiSystemNotice(new ISystemNotice() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                b.putString("file_path", noticeList.get(position).getContent());
                redirectTo(ActivityShowPic.class, false, b);
            }

            @Override
            public void clickRed(String postId) {
                Bundle b = new Bundle();
                b.putString("activity_detail_id", postId);
                redirectTo(ActivityPhotoDetail.class, false, b);
            }
        });
        load();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        setListener();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        // The page this request asks for; page may be reset by a refresh before the answer comes.
        final int askedPage = page;
        OkHttpUtils.post().url(AppNetConstant.GET_SYSTEM_NOTICE).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SystemNotice bean = new Gson().fromJson(response, SystemNotice.class);
                if (bean.getStatus() == 1) {
                    // Clearing only for page 1 lets a refresh replace the list while later pages
                    // append. For example, after pages 1 and 2 of 10 items each, a refreshed page
                    // 1 leaves only its own 10 items.
                    if (askedPage == 1) {
                        noticeList.clear();
                    }
                    // Null or empty data adds nothing, but the adapter is still handed the list.
                    if (bean.getData() != null && bean.getData().size() > 0)
                        noticeList.addAll(bean.getData());
                    noticeAdapter.freshData(noticeList);
                } else {
                    // Moves page back to the last page asked before it. If load more raised page
                    // from 2 to 3 and the request fails, page returns to 2, so the next load more
                    // asks for 3 again.
                    if (page > 1) {
                        page--;
                    } else {
                        page = 1;
                    }
                }
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
        }
    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads after 500 ms. The refresh indicator is cleared as soon as the request is
                // sent, not when its answer arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the reload if the activity began finishing during the delay.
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
                            // page is raised before load reads it, so the request asks for the
                            // next page.
                            page++;
                            load();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
}
