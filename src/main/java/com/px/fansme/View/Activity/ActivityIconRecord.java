/*
 * Shows the user's coin record as a paged list. init sets up the adapter, loads page 1 and
 * attaches the listeners. Pull-to-refresh resets page to 1 and reloads, and load-more increments
 * page and loads the next one. load posts the user id, token and page, replaces recordList on page
 * 1 and appends on later pages, and always passes the whole accumulated list to the adapter. On an
 * error or a non-1 status, page is stepped back so the next load-more asks for the same page
 * again.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.IconRecord;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterIconRecord;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityIconRecord extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.rvRecord)
    RecyclerViewNoScroll rvRecord;

    /**
     * 1-based page of the latest request, shared by load and both listeners.
     */
    private int page = 1;
    private AdapterIconRecord recordAdapter;
    /**
     * Rows from every page loaded so far.
     */
    private List<IconRecord.DataBean> recordList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_icon_record;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(recordAdapter = new AdapterIconRecord(this));
        load();
        setListener();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_COIN_RECORE).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undoes the load-more increment without going below 1. Example: page 3 fails and
                // becomes 2, so the next load-more requests 3 again.
                if (page > 1) {
                    --page;
                } else {
                    page = 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IconRecord bean = new Gson().fromJson(response, IconRecord.class);
                if (bean.getStatus() == 1) {
                    // Page 1 replaces the list, so a refresh does not duplicate rows.
                    if (page == 1) {
                        recordList.clear();
                    }
                    // Null data means no rows. On page 1 the cleared list is still pushed to empty
                    // the view. On later pages page is not stepped back, so the next load-more
                    // requests the page after it.
                    if (bean.getData() != null) {
                        recordList.addAll(bean.getData());
                        recordAdapter.freshData(recordList);
                    } else {
                        if (page == 1) {
                            recordAdapter.freshData(recordList);
                            ToastUtil.show("未查询到数据");
                        } else {
                            ToastUtil.show("没有更多了");
                        }
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                    // Same step-back as in onError.
                    if (page > 1) {
                        --page;
                    } else {
                        page = 1;
                    }
                }
            }
        });
    }

    private void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later and only if the activity is not finishing. The
                // spinner stops right after load starts, not when its response arrives.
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
                            // page advances before loading; onError or a failed status rolls it
                            // back.
                            ++page;
                            load();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
}
