/*
 * Shows a paged list of discover activities fetched from the server, with pull-to-refresh,
 * load-more and follow buttons. init wires the adapter and its click callback, sends the first
 * load and installs the swipe listeners. Each later refresh or load-more changes the shared page
 * counter and calls load, whose answer fills or clears infoList and redraws the adapter.
 * operateConcern posts a follow change and flips the item's is_follow flag in that same list.
 * Coming back from the detail screen with result 1 reloads from page 1.
 */
package com.px.fansme.View.Fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DiscoverActivityBean;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityActivityDetail;
import com.px.fansme.View.Adapter.AdapterActivity;
import com.px.fansme.View.Adapter.Interefaces.IActivity;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FragmentDiscoverActivity extends BaseFragment {


    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.rvActivity)
    RecyclerViewNoScroll rvActivity;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    /**
     * Set once in init; load and operateConcern redraw through it by passing the whole infoList
     * each time.
     */
    private AdapterActivity activityAdapter;
    /**
     * Backing data shared by the adapter callbacks, load and operateConcern. Adapter positions
     * index straight into it; a page-1 success replaces its contents while later pages append.
     */
    private List<DiscoverActivityBean.DataBean> infoList = new ArrayList<>();

    /**
     * page is the next page to ask for, starting at 1, and limit is the page size sent with every
     * load. Refresh sets page to 1, load-more adds one, and a failed load takes one back.
     */
    private int page = 1, limit = 10;

    public static FragmentDiscoverActivity newInstance() {
        return new FragmentDiscoverActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_discover_activity;
    }

    @Override
    protected void init() {


        // The adapter is created and stored in the field in one step, so the callback set below
        // and all later redraws use the same instance.
        rvActivity.setAdapter(activityAdapter = new AdapterActivity(getContext()));
        rvActivity.setLayoutManager(new LinearLayoutManager(getContext()));

        activityAdapter.setiActivity(new IActivity() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                // The detail screen gets the item's id as a string under discover_activity_id;
                // request code 100 is what onActivityResult checks on return.
                b.putString("discover_activity_id", String.valueOf(infoList.get(position).getId()));
                redirectToForResult(ActivityActivityDetail.class, b, 100);
            }

            @Override
            public void clickConcern(int position, boolean isConcern) {
                // Only a not-yet-followed item reaches operateConcern, and items whose is_default
                // is 1 are skipped, so this path sends a follow request with isConcern false.
                if (!isConcern) {
                    if(infoList.get(position).getIs_default()==1){
                         return;
                    }
                    operateConcern(position, isConcern);
                }
            }
        });


        load();


        setListener();


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the detail launch in clickItem; only result code 1 rewinds to page 1
        // and reloads, which clears infoList once that answer succeeds.
        if(requestCode ==100&&resultCode==1){
            page=1;
            load();
        }
    }

    private void operateConcern(int position, boolean isConcern) {

        // isConcern true picks the cancel endpoint and false the add endpoint; the same flag later
        // decides whether is_follow becomes 0 or 1.
        String url;
        if (isConcern) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // The account to follow is the item's user_id, not its activity id.
        params.put("follow_user_id", String.valueOf(infoList.get(position).getUser_id()));

        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        // Only status 1 changes local state; any other status is logged and the
                        // list stays as it was.
                        if (bean.getStatus() == 1) {
                            if (isConcern) {
                                infoList.get(position).setIs_follow(0);
                            } else {
                                infoList.get(position).setIs_follow(1);
                            }
                            activityAdapter.freshData(infoList);
                            // Each link of the chain is null-checked before it is read; when the
                            // nested first status is 3, its message is shown in a one-button
                            // notice dialog.
                            if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }
                        } else {
                            LogUtil.i(AppConfig.LOG_TAG, response);
                        }
                    }
                });

    }


    /**
     * Requests the current page. On success, page 1 clears the list before adding. Null data on
     * page 1 empties the list shown and shows the empty image, and on a later page shows a "no
     * more" toast.
     */
    private void load() {
        // the page this request asks for; a load-more may raise page before it answers
        final int requested = page;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));

        OkHttpUtils.post()
                .url(AppNetConstant.GET_DISCOVER_ACTIVITY)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        DiscoverActivityBean bean = new Gson().fromJson(response, DiscoverActivityBean.class);
                        if (bean.getStatus() == 1) {
                            if (requested == 1) {
                                infoList.clear();
                            }
                            if (bean.getData() != null) {
                                infoList.addAll(bean.getData());
                                activityAdapter.freshData(infoList);
                                ivEmpty.setVisibility(View.GONE);
                            } else {
                                if (requested == 1) {
                                    activityAdapter.freshData(infoList);
                                    ivEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtil.show("没有更多了");
                                }
                            }
                        } else {
                            // A status other than 1 undoes the page step, so the next load-more
                            // asks for the same page again: page 3 failing leaves page 2, and the
                            // next load-more requests 3 again, while page 1 stays 1.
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
                        // A transport error rolls page back the same way as a status other than 1.
                        if (page > 1) {
                            page--;
                        } else {
                            page = 1;
                        }
                    }
                });

    }

    private void setListener() {

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both swipe handlers wait 500 ms and then skip the work if the host activity is
                // gone or finishing, since load and its callbacks touch this fragment's views.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            page = 1;
                            load();
                            // The refresh indicator is cleared right after the request is sent,
                            // not when its answer arrives.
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
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // page is raised before load reads it, so load captures the new value
                            // as the page it requests.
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
