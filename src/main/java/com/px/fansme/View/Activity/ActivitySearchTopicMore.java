/*
 * Paged list of topics matching a search text that arrives in the launching intent's "bundle"
 * extra. page holds the page to request: loadTopic posts it, a refresh sets it to 1 and load-more
 * raises it before calling loadTopic, and failed requests step it back. An answer for page 1
 * replaces topicList, later pages append, and the adapter is redrawn from the same list that row
 * clicks index into. Without the extra the screen shows a toast and closes without loading or
 * setting listeners.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.SearchTopic;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterSearchTopicMore;
import com.px.fansme.View.Adapter.Interefaces.ISearchTopic;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivitySearchTopicMore extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvHot)
    RecyclerViewNoScroll rvHot;
    @BindView(R.id.swipe_target)
    FrameLayout swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private AdapterSearchTopicMore topicAdapter;

    /**
     * All loaded pages in order; adapter positions index into it when a row is tapped.
     */
    private List<SearchTopic.DataBean> topicList = new ArrayList<>();
    private String searchContent;
    /**
     * 1-based; changed before the request is sent, so it names the page being fetched or last
     * fetched.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_topic_more;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        rvHot.setAdapter(topicAdapter = new AdapterSearchTopicMore(this));
        rvHot.setLayoutManager(new LinearLayoutManager(this));

        topicAdapter.setiSearchTopic(new ISearchTopic() {
            @Override
            public void clickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("discover_topic_id", String.valueOf(topicList.get(position).getId()));
                redirectTo(ActivityTopicDetail.class, false, bundle);
            }
        });

        // The caller must put the extras under "bundle"; getString gives null if "search_content"
        // is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            searchContent = bundle.getString("search_content");
            loadTopic();
            setListener();
        } else {
            ToastUtil.show("加载失败！");
            back();
        }
    }

    private void loadTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("title", searchContent);
        params.put("page", String.valueOf(page));
        // The page this request asks for; page may be reset by a refresh before the answer comes.
        final int askedPage = page;

        OkHttpUtils.post()
                .url(AppNetConstant.GET_SEARCH_MORE_TOPIC)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (page > 1) {
                            page--;
                        } else {
                            page = 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        SearchTopic bean = new Gson().fromJson(response, SearchTopic.class);

                        if (bean.getStatus() == 1) {

                            // Page 1 replaces the list, so a refresh drops earlier pages; any
                            // later page is appended.
                            if (askedPage == 1) {
                                topicList.clear();
                            }

                            if (bean.getData() != null && bean.getData().size() > 0) {
                                topicList.addAll(bean.getData());
                            } else {
                                // An empty first page just shows an empty list; only empty later
                                // pages show the toast.
                                if (askedPage != 1) {
                                    ToastUtil.show("没有更多了");
                                }
                            }

                            topicAdapter.freshData(topicList);
                        } else {
                            ToastUtil.show(bean.getMsg());
                            // A non-success status steps page back exactly as onError does.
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
            public void onClick(View view) {
                back();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later on the layout's handler and is skipped if the
                // screen is closing; setRefreshing(false) runs as soon as the request is sent, not
                // when its answer arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            page = 1;
                            loadTopic();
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
                            // Raised first so loadTopic sends the next page number: after page 2
                            // has loaded, this asks for 3.
                            page++;
                            loadTopic();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
}
