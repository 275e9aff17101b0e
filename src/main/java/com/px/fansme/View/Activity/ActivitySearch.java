/*
 * Search screen: when the keyboard's search action fires on non-blank input, it posts the trimmed
 * text with the logged-in user's id and token, then fills two short previews, topics and users,
 * from one response. Results are copied into topicList and userList, which the adapters show and
 * which the row callbacks index by position to open a detail screen or to follow or unfollow a
 * user. The two "more" rows hand the current text to the paged topic and user screens. init
 * registers the activity with EventBus and onDestroy unregisters it, so those two calls must stay
 * paired.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.SearchResult;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterSearchTopic;
import com.px.fansme.View.Adapter.AdapterSearchUser;
import com.px.fansme.View.Adapter.Interefaces.ISearchTopic;
import com.px.fansme.View.Adapter.Interefaces.ISearchUser;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivitySearch extends BaseActivity {

    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.flTopic)
    FrameLayout flTopic;
    @BindView(R.id.rvHot)
    RecyclerViewNoScroll rvHot;
    @BindView(R.id.llMoreHot)
    LinearLayout llMoreHot;
    @BindView(R.id.flUser)
    FrameLayout flUser;
    @BindView(R.id.rvUser)
    RecyclerViewNoScroll rvUser;
    @BindView(R.id.llMoreUser)
    LinearLayout llMoreUser;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private AdapterSearchTopic topicAdapter;
    /**
     * Rows of the topic preview; the click callback indexes it by adapter position, so it has to
     * hold the rows last passed to freshData.
     */
    private List<SearchResult.DataBean.ThemesBean> topicList = new ArrayList<>();

    private AdapterSearchUser userAdapter;
    /**
     * Rows of the user preview; operateConcern also changes entries here in place and redraws from
     * this same list.
     */
    private List<SearchResult.DataBean.UsersBean> userList = new ArrayList<>();
    /**
     * Rebuilt on every "more" click, so each navigation carries only the current search text.
     */
    private Bundle bundle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        // Matched by the unregister in onDestroy; leaving it registered would keep this activity
        // reachable from the default bus.
        EventBus.getDefault().register(this);

        StatusBarUtil.setColor(this, Color.WHITE, 0);

        rvHot.setAdapter(topicAdapter = new AdapterSearchTopic(this));
        rvHot.setLayoutManager(new LinearLayoutManager(this));

        topicAdapter.setiSearchTopic(new ISearchTopic() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                // The topic id is sent as a string; position is the adapter row and indexes
                // topicList, which holds the same rows.
                b.putString("discover_topic_id", String.valueOf(topicList.get(position).getId()));
                redirectTo(ActivityTopicDetail.class, false, b);
            }
        });

        rvUser.setAdapter(userAdapter = new AdapterSearchUser(this));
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
                // isConcern is the row's current follow state: true sends an unfollow request,
                // false a follow request.
                operateConcern(position, isConcern);
            }
        });

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; it returns true even for blank input, so
                // the keyboard's default action is skipped, while other actions return false and
                // go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // judgeEditEmpty shows a toast and returns false for blank or whitespace-only
                    // text, so no request is sent then.
                    if (judgeEditEmpty()) {
                        doSearch(getSearchContent());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
    }

    /**
     * Each successful answer replaces both previews wholesale; there is no paging on this screen.
     */
    private void doSearch(String searchContent) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // The text goes out as "title", already trimmed by getSearchContent.
        params.put("title", searchContent);

        OkHttpUtils.post()
                .url(AppNetConstant.GET_SEARCH_RESULT)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        // Status 1 is the only value treated as success; any other status shows
                        // the server's msg and leaves lists and views as they were.
                        SearchResult bean = new Gson().fromJson(response, SearchResult.class);

                        if (bean.getStatus() == 1) {
                            // Both lists are cleared before either section is filled, so click
                            // positions and the empty check below reflect only this answer.
                            topicList.clear();
                            userList.clear();

                            if (bean.getData() != null && bean.getData().getThemes() != null
                                    && bean.getData().getThemes().size() > 0) {
                                topicList.addAll(bean.getData().getThemes());
                                topicAdapter.freshData(topicList);
                                flTopic.setVisibility(View.VISIBLE);
                                // The "more" row shows only when the preview has at least 3
                                // topics: 2 topics hide it, 3 show it.
                                if (topicList.size() < 3) {
                                    llMoreHot.setVisibility(View.GONE);
                                } else {
                                    llMoreHot.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A null data object, null list or empty list all hide the whole
                                // topic frame.
                                flTopic.setVisibility(View.GONE);
                            }

                            if (bean.getData() != null && bean.getData().getUsers() != null
                                    && bean.getData().getUsers().size() > 0) {
                                userList.addAll(bean.getData().getUsers());
                                userAdapter.freshData(userList);
                                flUser.setVisibility(View.VISIBLE);
                                // Same threshold as topics: fewer than 3 users hides the "more"
                                // row.
                                if (userList.size() < 3) {
                                    llMoreUser.setVisibility(View.GONE);
                                } else {
                                    llMoreUser.setVisibility(View.VISIBLE);
                                }
                            } else {
                                flUser.setVisibility(View.GONE);
                            }

                            // Decided after both sections because it needs both counts: 0 topics
                            // and 2 users hides the empty label, 0 and 0 shows it.
                            if (userList.size() == 0 && topicList.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * concern true (currently followed) posts to the cancel-follow URL, false to the add-follow
     * URL; the same account id and token as the search are sent.
     */
    private void operateConcern(int position, final boolean concern) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("follow_user_id", String.valueOf(userList.get(position).getId()));

        String url;
        if (concern) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }

        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The follow endpoints answer in the FirstGetCoinResponse shape, whose
                        // data.first can carry an extra notice.
                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);

                        if (bean.getStatus() == 1) {
                            // On success the local row is flipped (0 unfollowed, 1 followed)
                            // instead of searching again, then the adapter is redrawn from
                            // userList.
                            if (concern) {
                                userList.get(position).setIs_follow(0);
                            } else {
                                userList.get(position).setIs_follow(1);
                            }
                            userAdapter.freshData(userList);
                            // A first status of 3 shows a one-button notice with the server's
                            // message; isFinishing keeps it from opening on a closing activity.
                            if (bean.getData() != null
                                    && bean.getData().getFirst() != null &&
                                    bean.getData().getFirst().getStatus() == 3 && !isFinishing()) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivitySearch.this);
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }

                        // The raw answer is logged whatever its status.
                        LogUtil.i(AppConfig.LOG_TAG, response);
                    }
                });
    }

    /**
     * Both "more" rows send the text currently in the box, which can differ from the text that
     * produced the preview if it was edited since.
     */
    @OnClick({R.id.ivBack, R.id.llMoreHot, R.id.llMoreUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.llMoreHot:
                bundle = new Bundle();
                bundle.putString("search_content", getSearchContent());
                redirectTo(ActivitySearchTopicMore.class, false, bundle);
                break;
            case R.id.llMoreUser:
                bundle = new Bundle();
                bundle.putString("search_content", getSearchContent());
                redirectTo(ActivitySearchUserMore.class, false, bundle);
                break;
            default:
                break;
        }
    }

    private String getSearchContent() {
        // Trimmed, so leading and trailing spaces never reach the server or the "more" screens.
        return edSearch.getText().toString().trim();
    }

    private boolean judgeEditEmpty() {
        // TextUtils.isEmpty covers null or zero length; the trimmed check also rejects input made
        // only of spaces.
        if (TextUtils.isEmpty(edSearch.getText()) || "".equals(edSearch.getText().toString().trim())) {
            ToastUtil.show("请输入搜索内容");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from init.
        EventBus.getDefault().unregister(this);
    }
}
