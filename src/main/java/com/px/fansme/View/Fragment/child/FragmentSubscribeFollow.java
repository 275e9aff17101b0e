/*
 * Shows two lists on a pull-to-refresh screen: users the logged-in user follows at the top, and
 * other users offered for following below. load() posts the user id, the token and a follow filter
 * taken from ivConcern's selected state. It then refills followList and moreList from the answer
 * and shows or hides each section. Tapping a row opens ActivityPersonDetail with that user's id.
 * Tapping a row's button calls operateConcern, which posts a follow or unfollow request and
 * updates the row. The screen reloads on every resume, on pull-to-refresh and whenever ivConcern
 * is toggled.
 */
package com.px.fansme.View.Fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.px.fansme.Entity.DiscoverSubscribeFollow;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Adapter.AdapterSubcribeFollowUser;
import com.px.fansme.View.Adapter.AdapterSubscribeFollowMore;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollowMore;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollowUser;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSubscribeFollow extends BaseFragment {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.rvTop)
    RecyclerViewNoScroll rvTop;
    @BindView(R.id.rvMore)
    RecyclerViewNoScroll rvMore;
    @BindView(R.id.ivConcern)
    ImageView ivConcern;
    @BindView(R.id.rlConcern)
    RelativeLayout rlConcern;

    private AdapterSubcribeFollowUser followAdapter;
    /**
     * Rows of the top section. Click positions from followAdapter index into this list, so the
     * list must match what the adapter was last given through freshData.
     */
    private List<DiscoverSubscribeFollow.DataBean.MyfollowBean> followList = new ArrayList<>();

    @BindView(R.id.llMoreTxt)
    LinearLayout llMoreTxt;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    private AdapterSubscribeFollowMore moreAdapter;
    /**
     * Rows of the lower section. Positions from moreAdapter index into this list in the same way.
     */
    private List<DiscoverSubscribeFollow.DataBean.UsersBean> moreList = new ArrayList<>();

    public static FragmentSubscribeFollow newInstance() {
        return new FragmentSubscribeFollow();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_subscribe_follow;
    }

    @Override
    protected void init() {
        // The adapter is created and stored in one step, so the click listener below can be
        // attached to the same instance.
        rvTop.setAdapter(followAdapter = new AdapterSubcribeFollowUser(getContext()));
        rvTop.setLayoutManager(new LinearLayoutManager(getContext()));
        followAdapter.setiSubscribeFollow(new ISubscribeFollowUser() {
            @Override
            public void clickHead(int position) {
                Bundle b = new Bundle();
                // The user id is passed as a string under "account_id".
                b.putString("account_id", String.valueOf(followList.get(position).getUser_id()));
                // The request code is 100, but this class has no result handler. The lists refresh
                // through onResume when the detail screen closes.
                redirectToForResult(ActivityPersonDetail.class, b, 100);
            }

            @Override
            public void clickSub(int position, boolean isConcern) {
                // The value 1 tells operateConcern that the row comes from followList.
                operateConcern(position, isConcern, 1);
            }
        });
        rvMore.setAdapter(moreAdapter = new AdapterSubscribeFollowMore(getContext()));
        rvMore.setLayoutManager(new LinearLayoutManager(getContext()));
        moreAdapter.setiSubscribrFollowMore(new ISubscribeFollowMore() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                b.putString("account_id", String.valueOf(moreList.get(position).getUser_id()));
                redirectToForResult(ActivityPersonDetail.class, b, 100);
            }

            @Override
            public void clickSub(int position, boolean isConcern) {
                // The value 2 tells operateConcern that the row comes from moreList.
                operateConcern(position, isConcern, 2);
            }
        });
        setListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches both lists again, including the return from the person detail
        // screen.
        load();
    }

    //操作订阅
    private void operateConcern(final int position, final boolean concern, final int from) {
        // concern is the row's current state: true sends an unfollow request and false sends a
        // follow request. For example, tapping a followed user in the top section calls (pos,
        // true, 1), which posts to CANCEL_FOLLOW_ACCOUNT and sets that row's flag to false on
        // success.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        if (from == 1) {
            params.put("follow_user_id", String.valueOf(followList.get(position).getUser_id()));
        } else {
            params.put("follow_user_id", String.valueOf(moreList.get(position).getUser_id()));
        }

        String url;
        if (concern) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }
        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The answer is parsed as FirstGetCoinResponse. A status of 1 means success, and
                // any other status is a failure.
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                if (bean.getStatus() == 1) {
                    // The top section is updated in place. The lower section is fetched again
                    // instead.
                    if (from == 1) {
                        if (concern) {
                            followList.get(position).setConcern(false);
                        } else {
                            followList.get(position).setConcern(true);
                        }
                        followAdapter.freshData(followList);
                    } else {
                        if (concern) {
                            moreList.get(position).setConcern(false);
                        } else {
                            moreList.get(position).setConcern(true);
                        }
                        // load() clears moreList and builds it from new objects, so the flag set
                        // just above lasts only until the reload answers with status 1. The reload
                        // also refreshes the top section.
                        load();
                    }
                    // The dialog appears only when data, its first part and that part's status of
                    // 3 are all present. It is shown after the row has been updated.
                    if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {//首次获得金币
                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                        dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                        dialogSingle.show();
                    }
                } else {
                    // On failure the server message is shown and no row changes.
                    ToastUtil.show(bean.getMsg());
                }
                // The raw response is logged whether the request succeeded or failed.
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });
    }

    private void load() {
        // Both lists keep the rows shown until a successful answer replaces them. A response with
        // a status other than 1 leaves them as they were.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // If ivConcern is selected the request sends follow=1, otherwise follow=0.
        params.put("follow", ivConcern.isSelected() ? "1" : "0");
        OkHttpUtils.post().url(AppNetConstant.GET_SUBSCRIBE_FOLLOW).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The answer can arrive after the user has left the screen, so the views are not
                // touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                DiscoverSubscribeFollow bean = new Gson().fromJson(response, DiscoverSubscribeFollow.class);
                if (bean.getStatus() == 1) {
                    // Both lists are emptied before refilling, so rows from an earlier answer
                    // never mix with the new ones.
                    followList.clear();
                    moreList.clear();
                    if (bean.getData().getMyfollow() != null && bean.getData().getMyfollow().size() != 0) {//数据不为空
                        rvTop.setVisibility(View.VISIBLE);
                        followList.addAll(bean.getData().getMyfollow());
                        // Every followed user is marked concern=true, so tapping its button sends
                        // an unfollow request.
                        for (int i = 0; i < followList.size(); i++) {
                            followList.get(i).setConcern(true);
                        }
                        followAdapter.freshData(followList);
                    } else {
                        // An empty top section is hidden rather than refreshed.
                        rvTop.setVisibility(View.GONE);
                    }
                    if (bean.getData().getUsers() != null && bean.getData().getUsers().size() != 0) {
                        moreList.addAll(bean.getData().getUsers());
                        // The header text and the list container are shown or hidden together.
                        llMoreTxt.setVisibility(View.VISIBLE);
                        rlMore.setVisibility(View.VISIBLE);
                        moreAdapter.freshData(moreList);
                    } else {
                        llMoreTxt.setVisibility(View.GONE);
                        rlMore.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void more() {

    }

    private void setListener() {
        ivConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the only place the filter is kept. load() reads it when it
                // builds the request.
                if (ivConcern.isSelected()) {
                    ivConcern.setSelected(false);
                } else {
                    ivConcern.setSelected(true);
                }
                load();
            }
        });
        
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts after 500 ms. The refresh indicator is cleared as soon as
                // load() is called, before the answer arrives.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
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
                // After 500 ms the loading-more indicator is cleared. The activity check guards
                // the delayed run in case the screen has closed.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            more();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }
}
