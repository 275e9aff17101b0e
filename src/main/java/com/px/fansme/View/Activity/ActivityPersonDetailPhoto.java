/*
 * Shows another user's profile header and a paged three-column grid of their photos, with a follow
 * toggle. init takes account_id from the intent's "bundle" extra. load then fetches the profile,
 * fills the header, and only on success requests the first photo page through loadPhoto.
 * Pull-to-refresh resets page to 1 and pull-up advances it, and both go through loadPhoto, which
 * shares page and photos across its callbacks. Tapping a photo opens ActivityPhotoDetail with that
 * photo's post id.
 */
package com.px.fansme.View.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.ui.BasicRecycleAdapter;
import com.dorverel.app.common_util.ui.BasicViewHolder;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.PersonPhoto;
import com.px.fansme.Entity.UserFriendDetailBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityPersonDetailPhoto extends BaseActivity {

    @BindView(R.id.rvPhoto)
    RecyclerViewNoScroll rvPhoto;
    @BindView(R.id.tvNormalTitle)
    TextView title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.tvConcern)
    TextView tvConcern;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.flPhoto)
    FrameLayout flPhoto;
    @BindView(R.id.iar_head_img)
    RoundedImageView headImg;
    @BindView(R.id.swipe_target)
    ScrollView swipe_target;
    /**
     * Id of the profile being shown, sent by every request: as fid, uid and follow_user_id. When
     * it is null, init leaves the screen before any request is made.
     */
    private String accountId;

    /**
     * Rows gathered across all loaded pages. The whole list is handed to the adapter after each
     * successful page.
     */
    private List<PersonPhoto.DataBean> photos = new ArrayList<>();

    /**
     * 1-based page of the most recent photo request. Refresh sets it to 1 and load-more adds one.
     * Any failure steps it back but never below 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_person_detail_photo;
    }

    private AdapterPersonPhoto photoAdapter;

    @Override
    protected void init() {
        // View.setNestedScrollingEnabled only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            swipe_target.setNestedScrollingEnabled(false);
        }

        StatusBarUtil.setColor(this, Color.WHITE, 0);

        title.setText("");

        // A missing bundle and a missing account_id lead to the same error toast and back(). The
        // adapter, listeners and requests are only set up once an id is present.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            accountId = b.getString("account_id");
            if (accountId != null) {
                rvPhoto.setAdapter(photoAdapter = new AdapterPersonPhoto(this));
                photoAdapter.setiFriend(new IFriend() {
                    @Override
                    public void clickItem(int position) {
                        Bundle b = new Bundle();
                        if (position > photos.size()) {
                            position = photos.size() - 1;
                        }
                        b.putString("activity_detail_id", String.valueOf(photos.get(position).getPost_id()));
                        redirectTo(ActivityPhotoDetail.class, false, b);
                    }
                });

                // Three columns stacked vertically. The item animator is removed so refreshing the
                // data does not animate each cell.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                rvPhoto.setLayoutManager(layoutManager);
                rvPhoto.setItemAnimator(null);
                load();
                setListener();
            } else {
                ToastUtil.show("载入错误，请选择其他用户！");
                back();
            }
        } else {
            ToastUtil.show("载入错误，请选择其他用户！");
            back();
        }
        // These three indicators are hidden whichever branch ran above, including after back().
        tvLoadMore.setVisibility(View.INVISIBLE);
        progressbar.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.INVISIBLE);
    }

    /**
     * Fetches the profile for accountId and, on status 1, fills the header before calling
     * loadPhoto. The photo grid therefore stays empty when the profile request fails.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("fid", accountId);
        // the token is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils.post()
                .params(params)
                .url(AppNetConstant.USER_GET_FRIEND)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // A screen left before the answer has its views unbound.
                        if (isDestroyed()) return;
                        UserFriendDetailBean bean = new Gson().fromJson(response, UserFriendDetailBean.class);
                        // Status 1 is treated as success here and in every other response handler.
                        if (bean.getStatus() == 1) {
                            if (!isDestroyed()) {
                                Glide.with(ActivityPersonDetailPhoto.this).load(bean.getData().getHeaderimg()).error(R.drawable.default_head).into(headImg);
                            }
                            if (accountId != null) {
                                // On the user's own profile the follow button is hidden, though
                                // its label and selected state are still set below.
                                if (accountId.equals(String.valueOf(MyApplication.getLoginUserId()))) {
                                    //是本人
                                    tvConcern.setVisibility(View.GONE);
                                }
                            }
                            //关注状态0 未关注 1关注
                            if (bean.getData().getIs_follow() == 0) {
                                tvConcern.setText("+ 关注");
                                tvConcern.setSelected(false);
                            } else {
                                tvConcern.setText("已关注");
                                tvConcern.setSelected(true);
                            }
                            tvFans.setText("粉丝数：" + bean.getData().getFans() + "");
                            // A null or empty autograph falls back to placeholder text.
                            tvIntro.setText((bean.getData().getAutograph() != null && !"".equals(bean.getData().getAutograph())) ? bean.getData().getAutograph() : "签名是空的~");
                            tvName.setText(bean.getData().getUser_name());
                            loadPhoto();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the current page of accountId's photos. On status 1, page 1 clears photos first, so
     * a refresh replaces the list instead of appending to it. A non-empty page is appended. An
     * empty page after the first shows a toast. The adapter then gets the full list either way.
     */
    private void loadPhoto() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("uid", accountId);
        params.put("page", String.valueOf(page));
        // the token is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils.post()
                .params(params)
                .url(AppNetConstant.GET_USER_FRIEND_PHOTO)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // This undoes the load-more increment. For example, if page 3 fails, page
                        // drops back to 2, so the next pull asks for 3 again; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        } else {
                            page = 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (isDestroyed()) return;
                        PersonPhoto bean = new Gson().fromJson(response, PersonPhoto.class);
                        if (bean.getStatus() == 1) {
                            if (page == 1) {
                                photos.clear();
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                photos.addAll(bean.getData());
                                // The grid is scrolled toward its end so the newly appended rows
                                // come into view.
                                rvPhoto.smoothScrollToPosition(photoAdapter.getItemCount());
                            } else {
                                if (page != 1) {
                                    ToastUtil.show("没有更多了");
                                }
                            }
                            photoAdapter.freshData(photos);
                        } else {
                            ToastUtil.show(bean.getMsg());
                            // A non-success status rolls page back the same way a transport error
                            // does.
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
     * 操作关注
     */
    private void operateConcern(final boolean cancel) {
        // cancel picks the unfollow endpoint, otherwise the follow endpoint. On success the
        // button's selected state and label are flipped to match. A notice dialog is shown only
        // when the nested first entry reports status 3, using its message.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("follow_user_id", String.valueOf(accountId));
        String url = "";
        if (cancel) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }
        OkHttpUtils.post().params(params).url(url).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A screen the user has left shows neither the new state nor a notice.
                if (isFinishing()) return;
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                if (bean.getStatus() == 1) {
                    if (cancel) {
                        tvConcern.setSelected(false);
                        tvConcern.setText("+ 关注");
                    } else {
                        tvConcern.setSelected(true);
                        tvConcern.setText("已关注");
                    }
                    // Each level is null-checked because data and first may be absent from the
                    // response.
                    if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPersonDetailPhoto.this);
                        dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                        dialogSingle.show();
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
                LogUtil.i(AppConfig.LOG_TAG, response);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvConcern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvConcern:
                // The button's selected state mirrors the follow status, so a selected (followed)
                // button sends an unfollow, and an unselected one sends a follow.
                operateConcern(tvConcern.isSelected());
                break;
        }
    }

    /**
     * Both gestures wait 500 ms, then do nothing if the activity is finishing. The spinner is
     * stopped right after the request is sent, not when the answer arrives.
     */
    private void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Resetting to page 1 makes loadPhoto clear the list before adding the
                            // fresh results.
                            page = 1;
                            loadPhoto();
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
                            // page is advanced before the request is sent, and the failure paths
                            // in loadPhoto step it back.
                            page++;
                            loadPhoto();
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Creates FriendPhotoVH rows and hands each one the click callback that is current at
     * creation. init sets that callback right after attaching the adapter, before any data
     * arrives.
     */
    class AdapterPersonPhoto extends BasicRecycleAdapter<PersonPhoto.DataBean> {

        public void setiFriend(IFriend iFriend) {
            this.iFriend = iFriend;
        }

        private IFriend iFriend;

        public AdapterPersonPhoto(Context context) {
            super(context);
        }

        @Override
        public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_friend_photo, null, false);
            FriendPhotoVH viewHolder = new FriendPhotoVH(view);
            viewHolder.setiFriend(iFriend);
            return viewHolder;
        }
    }

    /**
     * Callback from a tapped photo row to the activity, carrying the row's position.
     */
    interface IFriend {
        void clickItem(int position);
    }

    /**
     * Declared as an inner class so that bindData can check the activity's isDestroyed and give
     * the activity to Glide.
     */
    class FriendPhotoVH extends BasicViewHolder<PersonPhoto.DataBean> {
        @BindView(R.id.riPhoto)
        RoundedImageView riPhoto;
        private IFriend iFriend;

        public void setiFriend(IFriend iFriend) {
            this.iFriend = iFriend;
        }

        public FriendPhotoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(PersonPhoto.DataBean data) {
            if (!isDestroyed()) {
                // A null url shows the default image. Otherwise backslashes are stripped and the
                // style parameter is swapped, so "x-oss-process=style/k480" becomes
                // "x-oss-process=image/resize,l_300".
                Glide.with(ActivityPersonDetailPhoto.this)
                        .load(data.getImage_url() == null ? R.drawable.default_img_9 : data.getImage_url().replace("\\", "").replace("x-oss-process=style/k480", "x-oss-process=image/resize,l_300"))
                        .placeholder(R.drawable.default_img_9)
                        .error(R.drawable.default_img_9)
                        .dontAnimate()
                        .into(riPhoto);
            }
            // The listener is set again on every bind and reads getPosition() at click time, so a
            // recycled row reports its current position.
            riPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iFriend != null) {
                        iFriend.clickItem(getPosition());
                    }
                }
            });
            // Cell height is (screen width − x110 dimension) / 3. For example, if the dimension
            // were 90 px on a 1080 px screen, the height would be (1080 − 90) / 3 = 330 px.
            riPhoto.getLayoutParams().height = (int) (((MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x110)) / 3.0f));
        }
    }
}
