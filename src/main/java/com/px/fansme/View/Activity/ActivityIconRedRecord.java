/*
 * Shows a paged list of red-record entries for the logged-in user, fetched by a POST that carries
 * the user id, token and page number. init sets up the list and starts the first load.
 * Pull-to-refresh resets page to 1 and load-more advances it, each after a 500 ms delay, before
 * calling load again. Each successful response is merged into recordList, and the whole list is
 * handed to the adapter again. page is shared by the listeners and the network callback, which
 * steps it back after a failure so that a retry asks for the same page.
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
import com.px.fansme.Entity.IconRedRecord;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterIconRedRecord;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityIconRedRecord extends BaseActivity {

    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rvRecord)
    RecyclerViewNoScroll rvRecord;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    private AdapterIconRedRecord redRecordAdapter;
    /**
     * Page number sent with the next request, starting at 1; after a failed load of page 3 the
     * callback sets it back to 2, so the next load-more asks for page 3 again, and it never drops
     * below 1.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last reset; cleared only when a page-1 response
     * succeeds, so a refresh keeps the old rows on screen until new ones arrive.
     */
    private List<IconRedRecord.DataBean> recordList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_red_record;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(ActivityIconRedRecord.this, Color.WHITE, 0);

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field because the response callback refreshes it.
        rvRecord.setAdapter(redRecordAdapter = new AdapterIconRedRecord(this));

        load();
        setListener();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.RED_GET_RECORD).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undoes the increment made by load-more so the failed page is requested again;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                } else {
                    page = 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IconRedRecord bean = new Gson().fromJson(response, IconRedRecord.class);
                // A status of 1 means success; any other status shows the server message and rolls
                // page back the same way onError does.
                if (bean.getStatus() == 1) {
                    if (page == 1) {
                        recordList.clear();
                    }
                    if (bean.getData() != null) {
                        recordList.addAll(bean.getData());
                        redRecordAdapter.freshData(recordList);
                    } else {
                        // An empty first page still refreshes the adapter with the cleared list so
                        // stale rows disappear, then shows a no-data toast; on later pages only a
                        // no-more toast is shown and page is not stepped back.
                        if (page == 1) {
                            redRecordAdapter.freshData(recordList);
                            ToastUtil.show("未查询到数据");
                        } else {
                            ToastUtil.show("没有更多了");
                        }
                    }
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
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the activity has begun finishing, so it
                        // skips the reload then; the refresh indicator is cleared right after the
                        // request starts, not when the response arrives.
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
