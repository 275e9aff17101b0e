/*
 * Shows another user's profile. init reads an account id from the intent bundle, and load posts it
 * with the signed-in user's id and token, then fills the avatar, follow button, ID, fan count,
 * intro and a three-column photo grid from the reply. The follow button's selected state is the
 * follow flag: a click hands it to operateConcern, which picks the endpoint and flips the state
 * once the call succeeds. A menu popup offers blacklisting, and a successful blacklist sets
 * isAddSuccess, which makes either back path post a ReloadPhotoListEvent first. The load-more
 * gesture opens a related-users screen instead of paging photos.
 */
package com.px.fansme.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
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
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.UserFriendDetailBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogCommonNotice;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.View.Dialog.ICommonDialog;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPersonDetail extends BaseActivity {
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_detail_person;
    }


    @BindView(R.id.flPhoto)
    FrameLayout flPhoto;
    @BindView(R.id.rvPhoto)
    RecyclerViewNoScroll rvPhoto;
    /**
     * Backing list for the grid. load appends each successful reply's images here and passes the
     * whole list to the adapter, and item clicks index into it by adapter position.
     */
    private List<UserFriendDetailBean.DataBean.ImagesBean> photos = new ArrayList<>();
    private FriendPhotoAdapter friendAdapter;
    @BindView(R.id.tvTopTitle)
    TextView title;
    @BindView(R.id.iar_head_img)
    RoundedImageView headImg;
    @BindView(R.id.tvConcern)
    TextView tvConcern;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    /**
     * Set only by a successful blacklist call. Both back paths read it to decide whether to post
     * ReloadPhotoListEvent.
     */
    private boolean isAddSuccess;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    /**
     * Profile owner's id, read from the bundle's account_id. It is sent as fid, follow_user_id and
     * to_uid, and passed on under account_id to the screens opened from here.
     */
    private String accountId;

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy, and done before the bundle checks, so it also
        // happens on the paths that back out early.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        title.setText("");
        // A missing bundle or a missing account_id shows the load-error toast and calls back().
        // The grid, the request and the load-more listener are then never set up.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b == null) {
            ToastUtil.show("载入错误，请选择其他用户！");
            back();
        } else {
            accountId = b.getString("account_id");
            if (accountId == null) {
                ToastUtil.show("载入错误，请选择其他用户！");
                back();
            } else {
                // On one's own profile the menu, which holds the blacklist action, is hidden. The
                // comparison is between strings, so the logged-in id is converted first.
                if (accountId.equals(String.valueOf(MyApplication.getLoginUserId()))) {
                    ivMenu.setVisibility(View.GONE);
                }
                rvPhoto.setAdapter(friendAdapter = new FriendPhotoAdapter(this));
                // Set before any holder exists. The adapter copies this callback into each holder
                // it creates, and a click opens ActivityPhotoDetail with the post_id of photos at
                // that position.
                friendAdapter.setiFriend(new IFriend() {
                    @Override
                    public void clickItem(int position) {
                        Bundle b = new Bundle();
                        b.putString("activity_detail_id", String.valueOf(photos.get(position).getPost_id()));
                        redirectTo(ActivityPhotoDetail.class, false, b);
                    }
                });
                // The layout manager fixes three vertical columns. Each cell's height is set
                // separately in the holder's bindData.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                rvPhoto.setLayoutManager(layoutManager);
                rvPhoto.setItemAnimator(null);
                load();
                setListener();
            }
        }
        // Runs on every path, including the error ones, so the load-more text, the spinner and the
        // success icon all start hidden.
        tvLoadMore.setVisibility(View.INVISIBLE);
        progressbar.setVisibility(View.INVISIBLE);
        ivSuccess.setVisibility(View.INVISIBLE);
    }

    /**
     * On status 1 this fills every profile view from data; any other status only toasts the
     * server's msg. Images are appended to photos, not swapped in.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("fid", accountId);
        // A copy used only for logging, so the token never reaches the log.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_GET_FRIEND)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        UserFriendDetailBean bean = new Gson().fromJson(response, UserFriendDetailBean.class);
                        if (bean.getStatus() == 1) {
                            // Glide.with throws for a destroyed activity, so the avatar load is
                            // skipped if the reply arrives after destruction.
                            if (!isDestroyed()) {
                                Glide.with(ActivityPersonDetail.this)
                                        .load(bean.getData().getHeaderimg())
                                        .error(R.drawable.default_head)
                                        .into(headImg);
                            }
                            // One's own profile hides the follow button. Its text and selected
                            // state are still set below.
                            if (accountId != null)
                                if (accountId.equals(String.valueOf(MyApplication.getLoginUserId()))) {
                                    tvConcern.setVisibility(View.GONE);
                                }
                            // is_follow 0 leaves the button unselected; any other value marks it
                            // selected. That selected flag is what a later click passes to
                            // operateConcern.
                            if (bean.getData().getIs_follow() == 0) {
                                tvConcern.setText("+ 关注");
                                tvConcern.setSelected(false);
                            } else {
                                tvConcern.setText("已关注");
                                tvConcern.setSelected(true);
                            }
                            tvId.setText("ID"+bean.getData().getNum());
                            tvFans.setText("粉丝数：" + bean.getData().getFans());
                            // A null or empty autograph falls back to the fixed placeholder
                            // sentence.
                            tvIntro.setText(bean.getData().getAutograph() != null && !"".equals(bean.getData().getAutograph()) ? bean.getData().getAutograph() : "签名是空的~");
                            tvName.setText(bean.getData().getUser_name());
                            // With at least one image, the grid shows and the empty image hides. A
                            // null or empty list does the reverse and leaves photos untouched.
                            if (bean.getData().getImages() != null && bean.getData().getImages().size() > 0) {
                                flPhoto.setVisibility(View.VISIBLE);
                                ivEmpty.setVisibility(View.GONE);
                                photos.addAll(bean.getData().getImages());
                                friendAdapter.freshData(photos);
                            } else {
                                ivEmpty.setVisibility(View.VISIBLE);
                                flPhoto.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
    }

    /**
     * concern is the button's current selected state: true posts to CANCEL_FOLLOW_ACCOUNT, false
     * to ADD_FOLLOW_ACCOUNT. For example, an unselected button passes false, calls add, and
     * becomes selected on status 1. The button changes only after a status-1 reply; any other
     * status leaves it as is and toasts the server's msg.
     */
    private void operateConcern(final boolean concern) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("follow_user_id", String.valueOf(accountId));
        String url;
        if (concern) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The reply is parsed as FirstGetCoinResponse so the optional data.first
                        // block can be read.
                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        if (bean.getStatus() == 1) {
                            if (concern) {
                                tvConcern.setSelected(false);
                                tvConcern.setText("+ 关注");
                            } else {
                                tvConcern.setSelected(true);
                                tvConcern.setText("已关注");
                            }
                            //首次关注的提示
                            if (bean.getData() != null && bean.getData().getFirst() != null)
                                if (bean.getData().getFirst().getStatus() == 3 && !isFinishing()) {
                                    // The dialog opens only when data and data.first are both
                                    // present, first's status is 3, and the activity is not
                                    // finishing. It shows first's message.
                                    DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPersonDetail.this);
                                    dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                    dialogSingle.show();
                                }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                        // The raw reply is logged after handling, whatever the status.
                        LogUtil.i(AppConfig.LOG_TAG, response);
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.tvConcern, R.id.ivMenu, R.id.llMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (isAddSuccess) EventBus.getDefault().post(new ReloadPhotoListEvent());
                back();
                break;
            case R.id.tvConcern:
                // The selected state is the current follow flag; see operateConcern.
                operateConcern(tvConcern.isSelected());
                break;
            case R.id.ivMenu:
                //菜单
                showPop();
                break;
            case R.id.llMore:
                // Opens ActivityPersonDetailPhoto with the same account id, under the same
                // account_id key this screen reads.
                Bundle b = new Bundle();
                b.putString("account_id", accountId);
                redirectTo(ActivityPersonDetailPhoto.class, false, b);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration at the start of init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Grid cell holder. It is an inner class so it can call isDestroyed and getResources and give
     * the activity to Glide. ButterKnife fills riPhoto in the constructor through the generated
     * binding class.
     */
    class FriendPhotoVH extends BasicViewHolder<UserFriendDetailBean.DataBean.ImagesBean> {


        /**
         * Copied from the adapter when the holder is created. If it is null, clicks on the cell
         * are ignored.
         */
        private IFriend iFriend;

        public void setiFriend(IFriend iFriend) {
            this.iFriend = iFriend;
        }

        @BindView(R.id.riPhoto)
        RoundedImageView riPhoto;

        public FriendPhotoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(UserFriendDetailBean.DataBean.ImagesBean data) {
            // The same destroyed-activity guard as in load, before any Glide request.
            if (!isDestroyed()) {
                // A null image_url loads the default drawable. Otherwise backslashes are stripped
                // and the style parameter is replaced, so "...?x-oss-process=style/k480" becomes
                // "...?x-oss-process=image/resize,l_300".
                Glide.with(ActivityPersonDetail.this)
                        .load(data.getImage_url() == null ? R.drawable.default_img_9 : data.getImage_url().replace("\\", "").replace("x-oss-process=style/k480", "x-oss-process=image/resize,l_300"))
                        .placeholder(R.drawable.default_img_9)
                        .error(R.drawable.default_img_9)
                        .dontAnimate()
                        .into(riPhoto);
            }
            // The listener is replaced on every bind. It reports the holder's position at click
            // time, not at bind time.
            riPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iFriend != null)
                        iFriend.clickItem(getPosition());
                }
            });
            // Cell height is (screen width − the x110 dimension) / 3, truncated. For example, a
            // 1080 px screen with x110 at 110 px gives 970 / 3 = 323 px. Width is left to the
            // staggered layout.
            riPhoto.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x110)) / 3.0f);
        }
    }

    /**
     * Callback from a grid cell to the activity, carrying the clicked adapter position.
     */
    interface IFriend {
        void clickItem(int position);
    }

    /**
     * Creates FriendPhotoVH cells; its data comes from freshData in load.
     */
    class FriendPhotoAdapter extends BasicRecycleAdapter<UserFriendDetailBean.DataBean.ImagesBean> {

        /**
         * Read only in OnCreateViewHolder, so holders created before it is set keep a null
         * callback.
         */
        private IFriend iFriend;

        public void setiFriend(IFriend iFriend) {
            this.iFriend = iFriend;
        }

        public FriendPhotoAdapter(Context context) {
            super(context);
        }

        @Override
        public BasicViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the XML root's layout attributes are not turned into
            // layout params by the inflater.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_friend_photo, null, false);
            FriendPhotoVH viewHolder = new FriendPhotoVH(view);
            viewHolder.setiFriend(iFriend);
            return viewHolder;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key mirrors the ivBack click: if a blacklist succeeded, the reload event
        // is posted before the normal back handling.
        if (isAddSuccess) EventBus.getDefault().post(new ReloadPhotoListEvent());
        super.onBackPressed();
    }

    /**
     * Shows a wrap-content popup under the menu icon. Its blacklist row opens a confirm dialog,
     * and only the confirm button calls addBlack, which receives the popup so it can dismiss it
     * once the reply arrives.
     */
    private void showPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_person_center_menu, null);
        final PopupWindow pop = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setContentView(popView);

        pop.setOutsideTouchable(true);

        //加入黑名单
        popView.findViewById(R.id.rlBlackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogCommonNotice dialog = new DialogCommonNotice(ActivityPersonDetail.this);
                dialog.setMsgTxt("加入黑名单后，将不再对你展示该用户发布的数据");
                dialog.setCancelTxt("取消");
                dialog.setSureTxt("确定");
                dialog.setICommonDialog(new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        addBlack(pop);
                    }

                    @Override
                    public void onCancelPressed() {

                    }
                });
                dialog.show();
            }
        });
        // A background drawable together with setOutsideTouchable and setFocusable lets outside
        // taps and the back key dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);

        pop.showAsDropDown(ivMenu);
    }

    /**
     * The server's msg is toasted whatever the status. Status 1 also sets isAddSuccess, and the
     * popup is dismissed once any reply is handled.
     */
    private void addBlack(final PopupWindow pop) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_uid", String.valueOf(accountId));
        OkHttpUtils
                .post()
                .url(AppNetConstant.BLACK_ADD)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        ToastUtil.show(bean.getMsg());
                        if (bean.getStatus() == 1) {//成功
                            isAddSuccess = true;
                        }
                        pop.dismiss();
                    }
                });
    }

    /**
     * Load-more is used as a gesture to open ActivityPersonAlike. After a 50 ms delay it ends the
     * loading state and starts that screen with the account_id bundle and a bottom slide
     * animation.
     */
    private void setListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity is finishing when the delayed task runs, the task does
                        // nothing: it neither touches the layout nor starts a screen.
                        if (!ActivityPersonDetail.this.isFinishing()) {
                            //防止崩溃，在释放之前检测一下状态
                            swipeToLoadLayout.setLoadingMore(false);
                            Intent intent = new Intent();
                            intent.setClass(ActivityPersonDetail.this, ActivityPersonAlike.class);
                            Bundle b = new Bundle();
                            b.putString("account_id", accountId);
                            intent.putExtra("bundle", b);
                            startActivity(intent);
                            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                        }
                    }
                }, 50);
            }
        });
    }

}
