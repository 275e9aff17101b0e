/*
 * Shows one discover activity: a header with its details and a two-column grid of photos fetched
 * page by page, keyed by the activity id in the launching intent's "bundle" extra. init sets up
 * the grid and starts two independent POST requests, load for the header and loadPhotos for page
 * 1. It then installs pull-to-refresh, load-more and scroll-to-bottom listeners, which adjust the
 * shared page counter before calling loadPhotos again. The header response fills is_default,
 * uploaderId, isCanAdd and addMsg, which the click handler reads to decide whether following or
 * adding a photo is allowed. A ReloadPhotoListEvent on the EventBus restarts the photo list from
 * page 1.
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
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DiscoverActivityDetailBean;
import com.px.fansme.Entity.DiscoverActivityPhotoListBean;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterActivityDetail;
import com.px.fansme.View.Adapter.Interefaces.IActivityDetail;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecycleScrollview;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:活动详情
 */

public class ActivityActivityDetail extends BaseActivity {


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
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Activity id from the intent bundle; load and loadPhotos both send it as "id".
     */
    private String actId;
    /**
     * Backing list handed to the adapter through freshData; grid clicks index into it by position,
     * so it must stay in step with what the adapter shows.
     */
    private List<DiscoverActivityPhotoListBean.DataBean> photoList = new ArrayList<>();
    /**
     * 1-based number of the latest photo page requested; it is advanced before a load-more and
     * rolled back when that page fails or comes back empty.
     */
    private int page = 1;
    private AdapterActivityDetail detailAdapter;
    /**
     * Set from the header response; while it is 1, which is also its value before that response
     * arrives, a follow click does nothing.
     */
    private int is_default = 1;
    /**
     * "0" lets the right icon open the camera screen; any other value shows addMsg as a toast
     * instead.
     */
    private String isCanAdd = "0";
    /**
     * Creator's user id from the header response, sent as follow_user_id when following.
     */
    private int uploaderId;
    /**
     * Guards the scroll-to-bottom trigger so it starts one request at a time; loadPhotos clears it
     * on either a response or an error.
     */
    private boolean isLoading = false;
    private String addMsg;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void init() {
        // Registered before any request starts so a reload event can arrive at any time; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        tvNormalTitle.setText("活动详情");

        // The right icon stays hidden until the header response succeeds, so the add-photo click
        // cannot run on the default isCanAdd.
        ivRightIcon.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        if (!isDestroyed()) {
            Glide.with(this).load(R.drawable.ic_more_photo).into(ivRightIcon);
        }
        rvPhoto.setAdapter(detailAdapter = new AdapterActivityDetail(this));
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 2));
        detailAdapter.setiActivityDetail(new IActivityDetail() {
            @Override
            public void clickItem(int position) {
                Bundle b = new Bundle();
                // Grid positions map directly onto photoList indices; the photo's id goes to the
                // photo detail screen as a string.
                b.putString("activity_detail_id", String.valueOf(photoList.get(position).getId()));
                redirectTo(ActivityPhotoDetail.class, false, b);
            }
        });
        // Without the bundle there is no activity id, so the screen toasts and closes instead of
        // sending requests.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            actId = b.getString("discover_activity_id");
            // The header and the first photo page are requested in parallel, and neither waits on
            // the other.
            load();
            loadPhotos();
            setListener();
        } else {
            ToastUtil.show("加载失败！");
            back();
        }
    }

    //添加黑名单
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        // With page back at 1, loadPhotos clears photoList and replaces the adapter data instead
        // of appending.
        page = 1;
        loadPhotos();
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- ActivityActivityDetail");
    }

    @OnClick({R.id.ivBack, R.id.ivRightIcon, R.id.tvConcern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Result code 1 is set before closing so the calling screen can read it.
                setResult(1);
                back();
                break;
            case R.id.ivRightIcon:
                // isCanAdd is compared as a string; a null value falls through to the toast
                // branch.
                if ("0".equals(isCanAdd)) {
                    Bundle b = new Bundle();
                    b.putInt("photo_from", DefinedKeys.PHOTO_FROM_ACTIVITY);
                    b.putString("discover_activity_id", actId);
                    redirectTo(ActivityPhotoCamera.class, false, b);
                } else {
                    ToastUtil.show(addMsg);
                }
                break;
            case R.id.tvConcern:
                // A follow is only sent when the button is not already selected and is_default is
                // not 1; a selected button ignores clicks here.
                if (!tvConcern.isSelected() && is_default != 1) {
                    operateConcern();
                }
                break;
        }
    }

    /**
     * Posts a follow or unfollow for uploaderId, choosing the endpoint from the button's selected
     * state, then toggles that state on status 1. The click guard only calls it while the button
     * is unselected, so the add-follow endpoint is the one reached from this screen.
     */
    private void operateConcern() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("follow_user_id", String.valueOf(uploaderId));
        String url;
        if (tvConcern.isSelected()) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }
        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A screen left before the answer has released its views.
                if (isDestroyed()) {
                    return;
                }
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                // Label and selection change together, so the next click sees the new state.
                if (bean.getStatus() == 1) {
                    if (tvConcern.isSelected()) {
                        tvConcern.setSelected(false);
                        tvConcern.setText("+ 关注");
                    } else {
                        tvConcern.setSelected(true);
                        tvConcern.setText("已关注");
                    }
                    if (bean.getData() != null && bean.getData().getFirst() != null) {
                        // A nested first status of 3 shows its message in a single-button dialog;
                        // any other status shows nothing more.
                        if (bean.getData().getFirst().getStatus() == 3) {
                            DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityActivityDetail.this);
                            dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                            dialogSingle.show();
                        }
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });
    }

    /**
     * Requests the photo page named by the current page value for actId and merges it into
     * photoList.
     */
    private void loadPhotos() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("id", actId);
        params.put("page", String.valueOf(page));
        OkHttpUtils.post().url(AppNetConstant.GET_ACTIVITY_DETAIL_PHOTOS).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Cleared on every response so the scroll-to-bottom listener can fire again.
                isLoading = false;
                DiscoverActivityPhotoListBean bean = new Gson().fromJson(response, DiscoverActivityPhotoListBean.class);
                if (bean.getStatus() == 1) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        photoList.clear();
                    }
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        photoList.addAll(bean.getData());
                        if (page == 1) {
                            detailAdapter.freshData(photoList);
                        } else {
                            // Example: 20 photos are shown and 10 arrive, so photoList holds 30
                            // and items 20 to 29 are inserted. If the list was empty before, the
                            // difference is 0 and the whole data set is pushed instead.
                            if (photoList.size() - bean.getData().size() > 0) {
                                detailAdapter.notifyItemRangeInserted(photoList.size() - bean.getData().size(), bean.getData().size());
                            } else {
                                detailAdapter.freshData(photoList);
                            }
                        }
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
                // Only a failed or empty page is rolled back, so the next load-more asks for it
                // again.
                if (bean.getStatus() != 1 || bean.getData() == null || bean.getData().size() == 0) {
                    // Example: an empty page 3 sets page back to 2, while a failed page 1 stays at
                    // 1.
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
                isLoading = false;
                // A network error rolls the page back the same way as an empty page.
                if (page > 1) {
                    page--;
                } else {
                    page = 1;
                }
            }
        });
    }

    /**
     * Fetches the activity header and stores the flags that gate the follow and add-photo clicks;
     * a request error leaves the defaults in place.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("id", actId);
        OkHttpUtils.post().url(AppNetConstant.GET_DISCOVER_ACTIVITY_DETAIL).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A screen left before the answer has released its views.
                if (isDestroyed()) {
                    return;
                }
                DiscoverActivityDetailBean bean = new Gson().fromJson(response, DiscoverActivityDetailBean.class);
                if (bean.getStatus() == 1) {
                    is_default = bean.getData().getIs_default();
                    uploaderId = bean.getData().getUser_id();
                    isCanAdd = bean.getData().getIs_add();
                    addMsg = bean.getData().getAdd_msg();

                    // A missing or empty cover URL hides both the cover image and its spacer view.
                    if (bean.getData().getImage_url() == null || "".equals(bean.getData().getImage_url())) {
                        vSpan.setVisibility(View.GONE);
                        riPhoto.setVisibility(View.GONE);
                    } else {
                        if (!isDestroyed()) {
                            Glide.with(ActivityActivityDetail.this).load(bean.getData().getImage_url())
                                    .placeholder(R.drawable.default_img_9)
                                    .error(R.drawable.default_img_9)
                                    .dontAnimate()
                                    .into(riPhoto);
                        }
                    }
                    if (!isDestroyed()) {
                        Glide.with(ActivityActivityDetail.this).load(bean.getData().getHeaderimg()).error(R.drawable.default_head).into(riHead);
                    }
                    tvTagTitle.setText(bean.getData().getType_title());
                    tvFaqi.setText("发起者：" + bean.getData().getUser_name());
                    tvCount.setText("参与人数：" + bean.getData().getNum());
                    tvIntro.setText("活动详情：" + bean.getData().getContent());
                    tvTopic.setText(bean.getData().getTitle());
                    tvDate.setText("活动时间：" + bean.getData().getStart_time() + " 至 " + bean.getData().getEnd_time());
                    // is_follow 0 means not followed; any other value selects the button, which
                    // then blocks the follow click.
                    if (bean.getData().getIs_follow() == 0) {
                        tvConcern.setText("+ 关注");
                        tvConcern.setSelected(false);
                    } else {
                        tvConcern.setText("已关注");
                        tvConcern.setSelected(true);
                    }
                    // The add-photo icon only becomes visible after a successful header load.
                    ivRightIcon.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * Three triggers refresh or extend the list: pull-to-refresh, the layout's load-more, and the
     * scroll view reaching its bottom.
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay lets the refresh indicator show, and the isFinishing check
                // skips the work on a closing screen.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // The grid is emptied and the page reset before both requests are sent
                            // again, so stale photos do not stay on screen until the response.
                            photoList.clear();
                            detailAdapter.notifyDataSetChanged();
                            page = 1;
                            load();
                            loadPhotos();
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
                            // page is advanced before the request; loadPhotos rolls it back if
                            // that page fails or is empty.
                            page++;
                            loadPhotos();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
        swipe_target.setOnScrollBottomListener(new RecycleScrollview.onScrollBottomListener() {
            @Override
            public void onBottom() {
                // Repeated bottom events are dropped while isLoading is set, until the current
                // request answers.
                if (!isLoading) {
                    isLoading = true;
                    swipeToLoadLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            loadPhotos();
                        }
                    }, 10);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init, so the event subscriber is not kept after the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
