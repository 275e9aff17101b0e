/*
 * Shows one discover topic: a header with cover image, head image, title, participant count,
 * intro, type tag and subscribe state, above a two-column grid of posts loaded page by page from
 * the server. init reads the topic id from the intent's "bundle" extra, then requests the header
 * (load) and the first grid page (loadTopicList), and attaches the swipe and scroll listeners;
 * without the bundle it shows a toast and leaves. Load-more and scroll-to-bottom move the shared
 * page counter forward, and failed page requests move it back. The subscribe text's selected state
 * doubles as the current subscription flag that operateConcern reads.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DiscoverSubscribeTopicDetail;
import com.px.fansme.Entity.DiscoverSubscribeTopicDetailItem;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterTopicDetail;
import com.px.fansme.View.Adapter.Interefaces.ITopicDetail;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 话题详情
 */
public class ActivityTopicDetail extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecycleScrollview swipe_target;
    @BindView(R.id.rvPhoto)
    RecyclerViewNoScroll rvPhoto;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.riPhoto)
    RoundedImageView riPhoto;
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvTagTitle)
    TextView tvTagTitle;
    @BindView(R.id.tvConcern)
    TextView tvConcern;
    @BindView(R.id.tvFaqi)
    TextView tvFaqi;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.vSpan)
    View vSpan;

    /**
     * Holds is_default from the header response. "1" makes operateConcern refuse to unsubscribe,
     * but the value stays null until load succeeds, so the guard cannot fire before then.
     */
    private String isDefault;
    /**
     * Topic id from the "discover_topic_id" extra. It is sent as "id" to both topic requests and
     * as "themes_id" to the subscribe calls.
     */
    private String topicId;
    /**
     * Backing list handed to the adapter through freshData. Page 1 and refresh clear it, later
     * pages append to it, and item clicks index into it by position.
     */
    private List<DiscoverSubscribeTopicDetailItem.DataBean> photoList = new ArrayList<>();
    /**
     * 1-based number of the page being requested. Load-more and the bottom listener increment it
     * before the request, and a failed request decrements it again, never below 1.
     */
    private int page = 1;
    private AdapterTopicDetail detailAdapter;
    /**
     * Set only by the scroll-to-bottom listener, so repeated bottom events are dropped while a
     * page request is in flight; the response or error callback clears it.
     */
    private boolean isLoading = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void init() {
        tvNormalTitle.setText("话题详情");
        ivRightIcon.setVisibility(View.GONE);
        StatusBarUtil.setColor(ActivityTopicDetail.this, Color.WHITE, 0);
        // Glide.with refuses a destroyed activity, so every Glide call here and in the callbacks
        // checks isDestroyed first.
        if (!isDestroyed()) {
            Glide.with(ActivityTopicDetail.this).load(R.drawable.ic_more_photo).into(ivRightIcon);
        }

        // The adapter and its click handler are set up before any request is sent, because the
        // response callbacks call into detailAdapter.
        rvPhoto.setAdapter(detailAdapter = new AdapterTopicDetail(ActivityTopicDetail.this));
        rvPhoto.setLayoutManager(new GridLayoutManager(ActivityTopicDetail.this, 2));
        detailAdapter.setiTopicDetail(new ITopicDetail() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                b.putString("activity_detail_id", String.valueOf(photoList.get(position).getId()));
                redirectTo(ActivityPhotoDetail.class, false, b);
            }
        });

        // Callers nest their extras in a Bundle under the key "bundle"; if it is absent the screen
        // closes at once.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            topicId = b.getString("discover_topic_id");
            // The header and the first grid page are requested in parallel. Listeners are attached
            // only after topicId is set, so refresh and paging never run without an id.
            load();
            loadTopicList();
            setListener();
        } else {
            ToastUtil.show("加载失败！");
            back();
        }
    }

    /**
     * Requests the posts of the current page and merges them into photoList: page 1 replaces the
     * list, and later pages append and notify only the inserted range. A non-success status or a
     * network error steps page back so the same page is asked for again. A success with an empty
     * data list keeps page as it is.
     */
    private void loadTopicList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getLoginUserId() + "");
        params.put("token", MyApplication.getUser_token() + "");
        params.put("id", topicId);
        params.put("page", page + "");

        OkHttpUtils.post().url(AppNetConstant.SUBSCRIBE_TOPIC_MORE).params(params).build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Cleared before the body is parsed, so the bottom listener can start
                        // another request whatever the outcome.
                        isLoading = false;
                        DiscoverSubscribeTopicDetailItem bean = new Gson().fromJson(response, DiscoverSubscribeTopicDetailItem.class);
                        if (bean.getStatus() == 1) {
                            // On page 1 the old items are dropped and the adapter is told at once,
                            // so a first page with no items leaves the grid empty.
                            if (page == 1) {
                                photoList.clear();
                                detailAdapter.notifyDataSetChanged();
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                photoList.addAll(bean.getData());
                                if (page == 1) {
                                    detailAdapter.freshData(photoList);
                                } else {
                                    // The inserted range starts at the old size: with 20 items and
                                    // 10 new, photoList has 30 and the range starts at 20. With no
                                    // earlier items the whole list is rebound.
                                    if (photoList.size() - bean.getData().size() > 0) {
                                        detailAdapter.notifyItemRangeInserted(photoList.size() - bean.getData().size(), bean.getData().size());
                                    } else {
                                        detailAdapter.freshData(photoList);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                            // Undoes the failed page: a failed page 3 returns page to 2, so the
                            // next load-more asks for 3 again. Page 1 stays 1.
                            if (page > 1) page--;
                            else page = 1;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        isLoading = false;
                        // The same rollback applies to network failures, so a failed page 2 leaves
                        // page at 1.
                        if (page > 1) page--;
                        else page = 1;
                    }
                });
    }

    /**
     * Fetches the topic header and fills the top views. On a non-success status it shows the
     * server message and closes the screen. It also stores is_default, which operateConcern needs,
     * so that guard works only after this answer arrives.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getLoginUserId() + "");
        params.put("token", MyApplication.getUser_token() + "");
        params.put("id", topicId);

        OkHttpUtils.post().url(AppNetConstant.SUBSCRIBE_TOPIC_DETAIL).params(params).build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // A screen left before the answer has its views unbound.
                        if (isDestroyed()) return;
                        DiscoverSubscribeTopicDetail bean = new Gson().fromJson(response, DiscoverSubscribeTopicDetail.class);
                        if (bean.getStatus() == 1) {
                            // A null or empty cover URL hides both the cover and vSpan rather than
                            // showing the placeholder.
                            if (bean.getData().getImg_url() != null && !"".equals(bean.getData().getImg_url())) {
                                // If starting the URL load throws, the placeholder drawable is
                                // loaded into the cover instead.
                                try {
                                    if (!isDestroyed()) {
                                        Glide.with(ActivityTopicDetail.this).load(bean.getData().getImg_url()).placeholder(R.drawable.default_img_9)
                                                .error(R.drawable.default_img_9).dontAnimate().into(riPhoto);
                                    }
                                } catch (Exception e) {
                                    if (!isDestroyed()) {
                                        Glide.with(ActivityTopicDetail.this).load(R.drawable.default_img_9).dontAnimate().into(riPhoto);
                                    }
                                }
                            } else {
                                vSpan.setVisibility(View.GONE);
                                riPhoto.setVisibility(View.GONE);
                            }

                            if (!isDestroyed()) {
                                // The head image URL is passed to Glide without an empty check;
                                // default_head is shown if the load fails.
                                Glide.with(ActivityTopicDetail.this).load(bean.getData().getImage_url()).error(R.drawable.default_head).into(riHead);
                            }
                            tvTagTitle.setText(bean.getData().getTitle());
                            tvCount.setText("参与人数：" + bean.getData().getNum());
                            tvIntro.setText("话题详情：" + bean.getData().getContent());
                            // The type tag is made visible only for a non-empty type_title and is
                            // hidden otherwise.
                            if (bean.getData().getType_title() != null && !"".equals(bean.getData().getType_title())) {
                                tvTag.setVisibility(View.VISIBLE);
                                tvTag.setText(bean.getData().getType_title());
                            } else {
                                tvTag.setVisibility(View.GONE);
                            }

                            // is_themes 0 means not subscribed; any other value shows the
                            // subscribed state. The selected flag set here is what onViewClicked
                            // later passes to operateConcern.
                            if (bean.getData().getIs_themes() == 0) {
                                tvConcern.setText("+ 订阅");
                                tvConcern.setSelected(false);
                            } else {
                                tvConcern.setText("已订阅");
                                tvConcern.setSelected(true);
                            }
                            isDefault = bean.getData().getIs_default();
                        } else {
                            ToastUtil.show(bean.getMsg());
                            back();
                        }
                    }
                });
    }


    /**
     * Back returns result code 1 to the caller before closing, and the subscribe text toggles the
     * subscription from its selected state. ivRightIcon, which init hides, matches no case in the
     * switch.
     */
    @OnClick({R.id.ivBack, R.id.ivRightIcon, R.id.tvConcern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                setResult(1);
                back();
                break;
            case R.id.tvConcern:
                operateConcern(tvConcern.isSelected());
                break;
        }
    }

    /**
     * isConcerned is the button's selected state at click time. Unsubscribing from a topic whose
     * isDefault is "1" is refused locally, without a request. On success the button flips to the
     * opposite state; on failure it keeps its state and the server message is shown.
     */
    private void operateConcern(final boolean isConcerned) {
        String url;
        if (isConcerned) {
            if ("1".equals(isDefault)) {
                ToastUtil.show("官方话题无法取消订阅");
                return;
            } else {
                url = AppNetConstant.CANCEL_ADD_TOPIC;
            }
        } else {
            url = AppNetConstant.ADD_TOPIC;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getLoginUserId() + "");
        params.put("token", MyApplication.getUser_token() + "");
        params.put("themes_id", topicId);

        OkHttpUtils.post().url(url).params(params).build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Once the screen is gone its views may already be unbound, so a late
                        // answer is ignored.
                        if (isDestroyed()) return;
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        if (bean.getStatus() == 1) {
                            // isConcerned describes the state before the click, so true here means
                            // the topic was just unsubscribed.
                            if (isConcerned) {
                                tvConcern.setText("+ 订阅");
                                tvConcern.setSelected(false);
                            } else {
                                tvConcern.setText("已订阅");
                                tvConcern.setSelected(true);
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets up pull-to-refresh, the load-more footer and scroll-to-bottom paging. Each posts its
     * work to the swipe layout's handler instead of running it inside the callback.
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the whole screen reloads: the list is cleared, page is reset to 1,
                // and the header and first page are requested again. The refresh indicator stops
                // without waiting for the answers.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user may leave during the delay, so a finishing activity skips the
                        // reload.
                        if (!isFinishing()) {
                            photoList.clear();
                            detailAdapter.notifyDataSetChanged();
                            page = 1;
                            load();
                            loadTopicList();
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
                            // page is advanced before the request, and loadTopicList rolls it back
                            // on failure. This path neither checks nor sets isLoading.
                            page++;
                            loadTopicList();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });

        swipe_target.setOnScrollBottomListener(new RecycleScrollview.onScrollBottomListener() {
            @Override
            public void onBottom() {
                // A second bottom event is dropped until loadTopicList's callback clears the flag,
                // so one scroll to the bottom cannot queue several page requests.
                if (!isLoading) {
                    isLoading = true;
                    swipeToLoadLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            loadTopicList();
                        }
                    }, 10);
                }
            }
        });
    }
}
