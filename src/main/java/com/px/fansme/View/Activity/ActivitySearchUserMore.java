/*
 * Paged list of users matching a search text from the launching intent's "bundle" extra, with
 * follow and unfollow per row. loadUser requests the page held in page; a refresh sets it to 1,
 * load-more raises it before calling, failures step it back, and answers for page 1 replace
 * userList while later pages append. operateConcern flips one row's follow flag in userList after
 * the server confirms and redraws the adapter from that same list. Without the extra the screen
 * shows a toast and closes without loading or setting listeners.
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
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.SearchUser;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterSearchUserMore;
import com.px.fansme.View.Adapter.Interefaces.ISearchUser;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivitySearchUserMore extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvUser)
    RecyclerViewNoScroll rvUser;
    @BindView(R.id.swipe_target)
    FrameLayout swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private AdapterSearchUserMore userAdapter;

    /**
     * All loaded pages in order; clicks and follow toggles index into it by adapter position.
     */
    private List<SearchUser.DataBean> userList = new ArrayList<>();
    private String searchContent;
    /**
     * 1-based; changed before each request, so it names the page being fetched or last fetched.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_user_more;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        rvUser.setAdapter(userAdapter = new AdapterSearchUserMore(this));
        rvUser.setLayoutManager(new LinearLayoutManager(this));

        userAdapter.setiSearchUser(new ISearchUser() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                b.putString("account_id", String.valueOf(userList.get(position).getId()));
                redirectTo(ActivityPersonDetail.class, false, b);
            }

            @Override
            public void clickConcern(int position, boolean isConcern) {
                // isConcern is the row's current state: true leads to an unfollow request, false
                // to a follow request.
                operateConcern(position, isConcern);
            }
        });

        // getString gives null if the caller put no "search_content" into the bundle.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            searchContent = bundle.getString("search_content");
            loadUser();
            setListener();
        } else {
            ToastUtil.show("加载失败！");
            back();
        }
    }

    private void loadUser() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("title", searchContent);
        params.put("page", String.valueOf(page));
        // The page this request asks for; page may be reset by a refresh before the answer comes.
        final int askedPage = page;

        OkHttpUtils.post()
                .url(AppNetConstant.GET_SEARCH_MORE_USER)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure steps page back so the next load-more retries the same page;
                        // it never drops below 1, e.g. a failed page 2 sets it to 1.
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

                        SearchUser bean = new Gson().fromJson(response, SearchUser.class);

                        if (bean.getStatus() == 1) {

                            // Page 1 replaces the list, so a refresh drops earlier pages; later
                            // pages are appended.
                            if (askedPage == 1) {
                                userList.clear();
                            }

                            if (bean.getData() != null && bean.getData().size() > 0) {
                                userList.addAll(bean.getData());
                            } else {
                                // An empty first page just leaves an empty list; only empty later
                                // pages show the toast.
                                if (askedPage != 1) {
                                    ToastUtil.show("没有更多了");
                                }
                            }

                            userAdapter.freshData(userList);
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

    /**
     * Follows or unfollows the user of the row, as the search screen does.
     */
    private void operateConcern(final int position, final boolean concern) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("follow_user_id", String.valueOf(userList.get(position).getId()));
        // Sends the same account id and token as the paged search, with the row's user id as the
        // account to follow.
        String url = concern ? AppNetConstant.CANCEL_FOLLOW_ACCOUNT : AppNetConstant.ADD_FOLLOW_ACCOUNT;
        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                if (bean.getStatus() == 1) {
                    // Sets 0 after a successful unfollow and 1 after a successful follow, so the
                    // row shows the new state without reloading the page.
                    userList.get(position).setIs_follow(concern ? 0 : 1);
                    userAdapter.freshData(userList);
                    // A first status of 3 shows a one-button notice with the server's message;
                    // isFinishing keeps it from opening on a closing activity.
                    if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3 && !isFinishing()) {
                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivitySearchUserMore.this);
                        dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                        dialogSingle.show();
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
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
                // Deferred 500 ms and skipped if the screen is closing; setRefreshing(false) runs
                // right after the request is sent, before its answer arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            page = 1;
                            loadUser();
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
                            // Raised first so loadUser sends the next page number: after page 2
                            // has loaded, this asks for 3.
                            page++;
                            loadUser();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
}
