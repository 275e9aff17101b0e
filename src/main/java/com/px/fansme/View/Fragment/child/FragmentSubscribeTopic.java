/*
 * Shows the topics the logged-in user subscribes to and other available topics, with
 * pull-to-refresh. load() posts the user id and token, then fills topicList and moreTopicList from
 * the answer. Tapping a row opens ActivityTopicDetail with the topic id. Tapping a subscribe
 * button goes to operateSub, which posts an add or cancel request and flips the row's flag in
 * place on success. Default topics cannot be unsubscribed, and that check is made before any
 * request is sent. The screen reloads on each resume and on pull-to-refresh.
 */
package com.px.fansme.View.Fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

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
import com.px.fansme.Entity.DiscoverSubscribeTopic;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityTopicDetail;
import com.px.fansme.View.Adapter.AdapterSubscribeFollow;
import com.px.fansme.View.Adapter.AdapterSubscribeTopic;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeFollow;
import com.px.fansme.View.Adapter.Interefaces.ISubscribeTopic;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSubscribeTopic extends BaseFragment {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.rvTop)
    RecyclerViewNoScroll rvTop;
    @BindView(R.id.rvMore)
    RecyclerViewNoScroll rvMore;
    private AdapterSubscribeTopic topicAdapter;
    /**
     * Rows of the top section, the user's own topics. Positions from topicAdapter index into this
     * list.
     */
    private List<DiscoverSubscribeTopic.DataBean.MythemesBean> topicList = new ArrayList<>();
    private AdapterSubscribeFollow followAdapter;
    /**
     * Rows of the lower section. They are shown through followAdapter, and its click positions
     * index into this list.
     */
    private List<DiscoverSubscribeTopic.DataBean.ThemesBean> moreTopicList = new ArrayList<>();

    public static FragmentSubscribeTopic newInstance() {
        return new FragmentSubscribeTopic();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_subscribe_topic;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches both sections again.
        load();
    }

    @Override
    protected void init() {
        rvTop.setAdapter(topicAdapter = new AdapterSubscribeTopic(getContext()));
        rvTop.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter.setSubscribeTopic(new ISubscribeTopic() {
            @Override
            public void clickHead(int position) {

            }

            @Override
            public void clickSub(int position, boolean isConcerned) {
                // true marks the row as coming from topicList.
                operateSub(position, isConcerned, true);
            }

            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                // The topic id is passed as a string under "discover_topic_id".
                b.putString("discover_topic_id", String.valueOf(topicList.get(position).getThemes_id()));
                redirectTo(ActivityTopicDetail.class, false, b);
            }
        });

        rvMore.setAdapter(followAdapter = new AdapterSubscribeFollow(getContext()));
        rvMore.setLayoutManager(new LinearLayoutManager(getContext()));
        followAdapter.setiSubscribeFollow(new ISubscribeFollow() {
            @Override
            public void clickHead(int position) {

            }

            @Override
            public void clickSub(int position, boolean isConcerned) {
                // false marks the row as coming from moreTopicList.
                operateSub(position, isConcerned, false);
            }

            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                b.putString("discover_topic_id", String.valueOf(moreTopicList.get(position).getThemes_id()));
                redirectTo(ActivityTopicDetail.class, false, b);
            }
        });
        setListener();
    }

    //订阅或取消订阅操作
    private void operateSub(final int position, final boolean isConcerned, final boolean isFromTop) {
        // isConcerned is the row's current state: true cancels and false subscribes. For example,
        // a subscribed topic in the lower section calls (pos, true, false), which checks
        // is_default, posts to CANCEL_ADD_TOPIC with its themes_id, and on success sets the flag
        // to false.
        Map<String, String> params = new HashMap<>();
        String url;
        if (isConcerned) {
            url = AppNetConstant.CANCEL_ADD_TOPIC;
            if (isFromTop) {
                // The constant is compared first, so a null is_default counts as not default. A
                // default topic stops here with a toast, before any request.
                if ("1".equals(topicList.get(position).getIs_default())) {
                    ToastUtil.show("官方话题无法取消订阅");
                    return;
                }
                params.put("themes_id", String.valueOf(topicList.get(position).getThemes_id()));
            } else {
                if ("1".equals(moreTopicList.get(position).getIs_default())) {
                    ToastUtil.show("官方话题无法取消订阅");
                    return;
                }
                params.put("themes_id", String.valueOf(moreTopicList.get(position).getThemes_id()));
            }

        } else {
            // Subscribing makes no default check. Any topic can be added.
            url = AppNetConstant.ADD_TOPIC;
            if (isFromTop) {
                params.put("themes_id", String.valueOf(topicList.get(position).getThemes_id()));
            } else {
                params.put("themes_id", String.valueOf(moreTopicList.get(position).getThemes_id()));
            }
        }
        // The user id and token are added only after the branches, so the early returns above
        // never build a full request.
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // the token is left out of the logged body
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, "url:" + url + " 请求body" + new Gson().toJson(logParams));
        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Only the status and the message of the answer are used.
                EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                if (bean.getStatus() == 1) {
                    // Only the tapped row's flag changes, and only that section's adapter is
                    // refreshed. No reload follows.
                    if (isFromTop) {
                        if (isConcerned) {
                            topicList.get(position).setConcern(false);
                        } else {
                            topicList.get(position).setConcern(true);
                        }
                        topicAdapter.freshData(topicList);
                    } else {
                        if (isConcerned) {
                            moreTopicList.get(position).setConcern(false);
                        } else {
                            moreTopicList.get(position).setConcern(true);
                        }
                        followAdapter.freshData(moreTopicList);
                    }
                } else {
                    // On failure the server message is shown and the row keeps its state.
                    ToastUtil.show(bean.getMsg());
                }
            }
        });

    }

    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts after 500 ms. The indicator is cleared right after load() is
                // called, before the answer arrives.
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
                // Loading more sends no request here. It only clears the indicator after 500 ms.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }

    private void load() {
        // Both lists keep the rows shown until a successful answer replaces them. They stay as
        // they were if status is not 1 or data is null.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.GET_SUBSCRIBE_TOPIC).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The answer may arrive after the screen has closed, so nothing is updated then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                DiscoverSubscribeTopic topic = new Gson().fromJson(response, DiscoverSubscribeTopic.class);
                // Both status 1 and non-null data are needed before either list is touched.
                if (topic.getStatus() == 1 && topic.getData() != null) {
                    topicList.clear();
                    moreTopicList.clear();
                    // Each section's adapter is refreshed, so an empty section shows no rows.
                    if (topic.getData().getMythemes() != null && topic.getData().getMythemes().size() > 0) {
                        topicList.addAll(topic.getData().getMythemes());
                        // Every mythemes entry is marked as subscribed here, as in
                        // FragmentSubscribeFollow. The flag is not taken from the response.
                        for (DiscoverSubscribeTopic.DataBean.MythemesBean mine : topicList) {
                            mine.setConcern(true);
                        }
                    }
                    topicAdapter.freshData(topicList);
                    // Other topics are not marked. Their flag is whatever the parsed answer holds.
                    if (topic.getData().getThemes() != null && topic.getData().getThemes().size() > 0) {
                        moreTopicList.addAll(topic.getData().getThemes());
                    }
                    followAdapter.freshData(moreTopicList);
                }
            }
        });
    }
}
