/*
 * Shows a single post: its photo pager with positioned tag labels, author header, title, like and
 * comment counts, recent comments and an optional red-packet panel, all filled from one detail
 * request sent by load() after init() reads the post id from the launching intent. The parsed
 * response is kept in detailBean and the derived ids photoId, uploaderId and upLoaderName, which
 * later taps reuse for follow, like, comment, chat, report, share and red-packet requests. Each
 * network action flips its on-screen state only after the server replies with status 1, using the
 * current selected state of the view to choose the add or cancel endpoint. EventBus registration
 * in init() is paired with unregistration in onDestroy(), and a ReloadPhotoListEvent closes the
 * screen.
 */
package com.px.fansme.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppConstant;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.Event.ChatEvent;
import com.px.fansme.Entity.Event.IRongCloudEvent;
import com.px.fansme.Entity.Event.RedBagMoreEvent;
import com.px.fansme.Entity.Event.ReloadPhotoListEvent;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.PhotoDetailBean;
import com.px.fansme.Entity.RedOpenResponse;
import com.px.fansme.Entity.StartChatBean;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterPhotoComment;
import com.px.fansme.View.Adapter.Interefaces.IPhotoComment;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.View.Dialog.DialogRedBagOpen;
import com.px.fansme.View.Dialog.DialogReport;
import com.px.fansme.View.Dialog.ICommonDialogSingle;
import com.px.fansme.View.Dialog.IDialogRedBag;
import com.px.fansme.View.Dialog.IDialogReport;
import com.px.fansme.Widget.CustomerPhotoIndicator;
import com.px.fansme.Widget.CustomerPhotoView;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Post detail screen; every server call posts the logged-in user id and token from MyApplication
 * and parses the reply with Gson, treating status 1 as success.
 */
public class ActivityPhotoDetail extends BaseActivity {

    /*
      帖子详情 - ActivityPhotoDetail
     */

    @BindView(R.id.flComment)
    FrameLayout flComment;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.iar_head)
    RelativeLayout iarHead;
    @BindView(R.id.iar_head_img)
    RoundedImageView iarHeadImg;
    @BindView(R.id.iar_name)
    TextView iarName;
    @BindView(R.id.iar_concern)
    TextView iarConcern;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvPresent)
    TextView tvPresent;
    @BindView(R.id.ivPresent)
    ImageView ivPresent;
    @BindView(R.id.ivRedBag)
    ImageView ivRedBag;
    @BindView(R.id.ivRedBagIcon)
    ImageView ivRedBagIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvComment)
    RecyclerViewNoScroll rvComment;
    @BindView(R.id.svPhoto)
    ScrollView svPhoto;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.ivPhoto)
    ViewPager ivPhoto;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;
    @BindView(R.id.tvGoComment)
    TextView tvGoComment;
    @BindView(R.id.tvAllComment)
    TextView tvAllComment;
    @BindView(R.id.llIndicator)
    LinearLayout llIndicator;
    @BindView(R.id.llRed)
    LinearLayout llRed;
    @BindView(R.id.redSpan1)
    View redSpan1;
    @BindView(R.id.redSpan2)
    View redSpan2;
    @BindView(R.id.rlRedResult)
    RelativeLayout rlRedResult;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    /**
     * activityId is the post id from the intent and is sent as post_id to the detail request;
     * photoId, uploaderId and upLoaderName are copied from the server reply and stay null until
     * load() succeeds.
     */
    private String activityId, uploaderId, photoId, upLoaderName;

    private AdapterPhotoComment commentAdapter;

    /**
     * Comments shown inline; load() appends the reply's comment list once and hands this same list
     * to the adapter.
     */
    private List<PhotoDetailBean.DataBean.CommentListBean> commentList = new ArrayList<>();
    /**
     * Extra from the intent; when it is non-empty and the post has is_red "1", the red-packet
     * panel opens as soon as the post loads.
     */
    private String showRed;

    /**
     * Last successful detail reply; the title, red-packet icon and share menu read it and guard
     * against it still being null.
     */
    private PhotoDetailBean detailBean;
    /**
     * Report reasons from the latest report-list reply; cleared and refilled each time so dialog
     * positions map to this list.
     */
    private List<Report.DataBean> reportList = new ArrayList<>();

    /**
     * One template view per page holding path, proportion and tag data; the pager adapter copies
     * these into fresh views rather than adding the templates themselves.
     */
    private List<CustomerPhotoView> photoViewList = new ArrayList<>();
    /**
     * Indicator dots in page order, filled only when there are two or more pages, so index i
     * matches pager position i.
     */
    private List<CustomerPhotoIndicator> indicatorList = new ArrayList<>();
    private PhotoPagerAdapter photoPagerAdapter;
    /**
     * Dot currently shown as selected; onPageSelected deselects it and moves the selection to the
     * new page's dot.
     */
    private CustomerPhotoIndicator lastIndicatorView;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_detail;
    }


    /**
     * Runs once on creation: registers for events, styles the status bar and the underlined links,
     * sizes the photo area, then loads the post or leaves with a failure toast when the bundle or
     * its post id is missing.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvAllComment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvGoComment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Gives the photo area a 3:4 width-to-height box from screen width minus the x60 margin;
        // for example a 1080 px screen with a 60 px margin gives (1080 - 60) * 4 / 3 = 1360 px.
        rlPhoto.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60)) * 4f / 3f);

        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            activityId = b.getString("activity_detail_id");
            if (activityId != null) {
                showRed = b.getString("show_red");
                //加载页面
                load();
            } else {
                ToastUtil.show("加载失败！");
                back();
            }
        } else {
            ToastUtil.show("加载失败！");
            back();
        }

    }

    /**
     * Fetches the post by activityId and builds the whole screen from the reply; on a non-1 status
     * it shows the server message and closes.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", activityId);

        OkHttpUtils.post().url(AppNetConstant.GET_PHOTO_DETAIL).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                PhotoDetailBean bean = new Gson().fromJson(response, PhotoDetailBean.class);
                // Everything below assumes getData() is present whenever status is 1.
                if (bean.getStatus() == 1) {
                    detailBean = bean;
                    photoId = String.valueOf(bean.getData().getId());
                    uploaderId = bean.getData().getUser_id();
                    upLoaderName = bean.getData().getUser_name();
                    // The chat button only appears for someone else's post, comparing the uploader
                    // id string with the logged-in id as a string.
                    if (uploaderId != null && !uploaderId.equals(String.valueOf(MyApplication.getLoginUserId()))) {
                        tvChat.setVisibility(View.VISIBLE);
                    }
                    //加载标签
                    if (bean.getData().getImage() != null && bean.getData().getImage().size() > 0) {
                        // The first image's proportion decides both heights for all pages: "1"
                        // gives a square of screen width minus the x60 margin, anything else gives
                        // 4/3 of the pager's current width.
                        ivPhoto.getLayoutParams().height = "1".equals(bean.getData().getImage().get(0).getProportion()) ? (int) (MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60)) : ivPhoto.getWidth() * 4 / 3;
                        rlPhoto.getLayoutParams().height = "1".equals(bean.getData().getImage().get(0).getProportion()) ? (int) (MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60)) : ivPhoto.getWidth() * 4 / 3;
                        // Builds one template per image; only images with a non-empty label name
                        // get tag text and a tag position.
                        for (PhotoDetailBean.DataBean.ImageBean img : bean.getData().getImage()) {
                            CustomerPhotoView tagView = new CustomerPhotoView(ActivityPhotoDetail.this);
                            if (img.getLabel_name() != null && !"".equals(img.getLabel_name())) {
                                tagView.setTagTxt(img.getLabel_name());
                                tagView.setPhotoPath(img.getImage_url());
                                tagView.setProportion(img.getProportion());
                                tagView.setVisable(true);
                                // Label coordinates are fractions of the photo size, with a
                                // missing or empty value treated as "0"; for example a 1020 px
                                // wide pager and label_x "0.25" put the tag at x = 255.
                                tagView.setPhotoTag_x(ivPhoto.getWidth() * Float.valueOf((img.getLabel_x() != null && !"".equals(img.getLabel_x()) ? img.getLabel_x() : "0")));
                                // Recomputes the same height chosen for the pager so label_y
                                // scales against it; with a square first image of side 1020 and
                                // label_y "0.5" the tag lands at y = 510.
                                float photoHeight = "1".equals(bean.getData().getImage().get(0).getProportion()) ? (int) (MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x60)) : ivPhoto.getWidth() * 4 / 3;
                                tagView.setPhotoTag_y(photoHeight * Float.valueOf((img.getLabel_y() != null && !"".equals(img.getLabel_y()) ? img.getLabel_y() : "0")));
                            } else {
                                tagView.setVisable(false);
                                tagView.setPhotoPath(img.getImage_url());
                                tagView.setProportion(img.getProportion());
                            }

                            photoViewList.add(tagView);
                        }
                        LogUtil.i(AppConfig.LOG_TAG, "rlPhoto - height:" + rlPhoto.getLayoutParams().height);
                        LogUtil.i(AppConfig.LOG_TAG, "ivPhoto - height:" + ivPhoto.getLayoutParams().height);
                    } else {//没有图片数据时
                        // With no images one untagged page with an empty path is still added, so
                        // the pager never has zero pages.
                        CustomerPhotoView tagView = new CustomerPhotoView(ActivityPhotoDetail.this);
                        tagView.setVisable(false);
                        tagView.setPhotoPath("");
                        photoViewList.add(tagView);
                    }
                    // The adapter is set only after photoViewList is complete, since getCount()
                    // reads its size directly.
                    ivPhoto.setAdapter(photoPagerAdapter = new PhotoPagerAdapter());
                    ivPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (photoViewList.size() > 0) {
                                lastIndicatorView.setSelected(false);
                                indicatorList.get(position).setSelected(true);
                                lastIndicatorView = indicatorList.get(position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Dots are drawn only for two or more pages, and the first dot starts
                    // selected; a single page hides the indicator row.
                    if (photoViewList.size() > 1) {
                        for (int i = 0; i < photoViewList.size(); i++) {
                            CustomerPhotoIndicator pointView = new CustomerPhotoIndicator(ActivityPhotoDetail.this);
                            if (i == 0) {
                                lastIndicatorView = pointView;
                                lastIndicatorView.setSelected(true);
                            }
                            llIndicator.addView(pointView);
                            indicatorList.add(pointView);
                        }
                    } else {
                        llIndicator.setVisibility(View.GONE);
                    }

                    // Glide is not started for an activity already destroyed when the reply
                    // arrives; a failed load shows the default head image.
                    if (!isDestroyed()) {
                        Glide.with(ActivityPhotoDetail.this)
                                .load(bean.getData().getHeaderimg())
                                .error(R.drawable.default_head)
                                .into(iarHeadImg);
                    }

                    // The theme title is prefixed with '#' and wrapped in a coloured font tag,
                    // then rendered as HTML together with the post title after a space.
                    String str = "<font color='#7C8769'>#" + bean.getData().getThemes_title() + "</font>";
                    tvTitle.setText(Html.fromHtml(str + " " + bean.getData().getTitle()));
                    iarName.setText("发起者：" + bean.getData().getUser_name());
                    tvLike.setText(bean.getData().getPraises() + "");
                    tvComment.setText(bean.getData().getComments() + "");

                    // is_follow 0 means not followed; any other value shows the followed text and
                    // selected state that operateConcern() later reads to pick its endpoint.
                    if (bean.getData().getIs_follow() == 0) {
                        iarConcern.setText("+ 关注");
                        iarConcern.setSelected(false);
                    } else {
                        iarConcern.setText("已关注");
                        iarConcern.setSelected(true);
                    }

                    // The selected state of the like icon is the only record of whether the user
                    // has liked the post; operateThumb() reads it to choose add or cancel.
                    if (bean.getData().getIs_praise() == 0) {
                        ivLike.setSelected(false);
                    } else {
                        ivLike.setSelected(true);
                    }

                    // Taps on a comment's head or content both open the full comment list; the
                    // more action does nothing here.
                    rvComment.setLayoutManager(new LinearLayoutManager(ActivityPhotoDetail.this));
                    rvComment.setAdapter(commentAdapter = new AdapterPhotoComment(ActivityPhotoDetail.this));
                    commentAdapter.setiPhotoComment(new IPhotoComment() {
                        @Override
                        public void clickHead(int position) {
                            redict2More();
                        }

                        @Override
                        public void clickContent(int position) {
                            redict2More();
                        }

                        @Override
                        public void clickMore(int position) {

                        }
                    });
                    // An empty or missing comment list hides the comment block and shows the link
                    // that invites the first comment.
                    if (bean.getData().getComment_list() != null && bean.getData().getComment_list().size() > 0) {
                        commentList.addAll(bean.getData().getComment_list());
                        commentAdapter.freshData(commentList);
                        flComment.setVisibility(View.VISIBLE);
                    } else {
                        flComment.setVisibility(View.GONE);
                        tvGoComment.setVisibility(View.VISIBLE);
                    }

                    // Scrolls back to the top after the content has changed size.
                    svPhoto.fullScroll(ScrollView.FOCUS_UP);

                    // is_red "1" shows the red-packet icon and, only when showRed was passed,
                    // opens the panel at once; "2" shows just the icon, whose tap then shows
                    // is_red_msg instead; other values leave the icon as laid out.
                    if ("1".equals(detailBean.getData().getIs_red())) {
                        ivRedBagIcon.setVisibility(View.VISIBLE);
                        if (showRed != null && !"".equals(showRed)) {
                            llRed.setVisibility(View.VISIBLE);
                        }
                    } else if ("2".equals(detailBean.getData().getIs_red())) {
                        ivRedBagIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                    back();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init() so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single click handler bound to all listed views; the profile cases pass uploaderId, which is
     * null until the post has loaded.
     */
    @OnClick({R.id.ivBack, R.id.ivMenu, R.id.iar_concern, R.id.iar_head_img, R.id.ivLike, R.id.ivComment,
            R.id.tvChat, R.id.ivRedBag, R.id.tvGoComment, R.id.tvTitle, R.id.rlUserInfo,
            R.id.tvAllComment, R.id.ivRedBagIcon, R.id.redSpan1, R.id.redSpan2})
    public void onViewClicked(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.ivMenu:
                showMenu();
                break;
            case R.id.iar_concern:
                operateConcern();
                break;
            case R.id.iar_head_img:
                b = new Bundle();
                b.putString("account_id", uploaderId);
                redirectTo(ActivityPersonDetail.class, false, b);
                break;
            case R.id.tvGoComment:
                redict2More();
                break;
            case R.id.ivComment:
                redict2More();
                break;
            case R.id.ivLike:
                operateThumb();
                break;
            case R.id.ivRedBag:
                openRedBag();
                break;
            case R.id.ivRedBagIcon:
                // Nothing happens before the post has loaded; for is_red "1" the tap reopens the
                // red panel, for "2" it shows the server's message in a dialog whose button only
                // closes it.
                if (detailBean != null && detailBean.getData() != null) {
                    if ("1".equals(detailBean.getData().getIs_red())) {
                        llRed.setVisibility(View.VISIBLE);
                        ivRedBagIcon.setVisibility(View.VISIBLE);
                    } else if ("2".equals(detailBean.getData().getIs_red())) {
                        DialogCommonNoticeSingle dialog = new DialogCommonNoticeSingle(ActivityPhotoDetail.this);
                        dialog.setMsgTxt(detailBean.getData().getIs_red_msg());
                        dialog.setDialogSingle(new ICommonDialogSingle() {
                            @Override
                            public void onSingleSurePressed() {

                            }
                        });
                        dialog.show();
                    }
                }
                break;
            // Either spacer around the red panel closes it without opening the packet.
            case R.id.redSpan1:
                llRed.setVisibility(View.GONE);
                break;
            case R.id.redSpan2:
                llRed.setVisibility(View.GONE);
                break;
            // Starts a chat about this post; the chat button is visible only when the uploader is
            // someone else.
            case R.id.tvChat:
                startChat(photoId);
                break;
            case R.id.rlUserInfo:
                b = new Bundle();
                b.putString("account_id", uploaderId);
                redirectTo(ActivityPersonDetail.class, false, b);
                break;
            case R.id.tvAllComment:
                redict2More();
                break;
            case R.id.tvTitle:
                if (detailBean != null) {
                    // The post's type decides the target screen: "0" opens the topic detail and
                    // "1" the activity detail, both keyed by themes_id; other types do nothing.
                    if ("0".equals(detailBean.getData().getType())) {
                        b = new Bundle();
                        b.putString("discover_topic_id", detailBean.getData().getThemes_id());
                        redirectTo(ActivityTopicDetail.class, false, b);
                    } else if ("1".equals(detailBean.getData().getType())) {
                        b = new Bundle();
                        b.putString("discover_activity_id", detailBean.getData().getThemes_id());
                        redirectTo(ActivityActivityDetail.class, false, b);
                    }
                }
                break;
        }
    }

    /**
     * Another screen posts this event after a block-list change, and this screen simply closes.
     */
    @Subscribe
    public void onEvent(ReloadPhotoListEvent event) {
        LogUtil.i(AppConfig.LOG_TAG, "添加黑名单重载 --- ActivityPhotoDetail");
        back();
    }

    /**
     * Asks the server to open a chat with the uploader about this post, then decides from is_free
     * and enough whether to connect directly, ask first, or only show the message.
     */
    private void startChat(String post_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_uid", uploaderId);
        params.put("post_id", post_id);
        // 日志中不输出 token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils.post().url(AppNetConstant.CHAT_START).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                StartChatBean bean = new Gson().fromJson(response, StartChatBean.class);
                // A status of -3 and every other non-1 status both just show the server message.
                if (bean.getStatus() == 1) {
                    // With is_free below 5 the chat connects at once; exactly 5 first shows the
                    // message and connects on confirm only if enough is 1; for example is_free 3
                    // connects directly.
                    if (bean.getData().getIs_free() <= 5) {
                        if (bean.getData().getIs_free() == 5) {
                            DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPhotoDetail.this);
                            dialogSingle.setMsgTxt(bean.getMsg());
                            dialogSingle.setDialogSingle(new ICommonDialogSingle() {
                                @Override
                                public void onSingleSurePressed() {
                                    if (bean.getData().getEnough() == 1) {
                                        connectChat(bean.getData().getChat_id());
                                    }
                                }
                            });

                            dialogSingle.show();
                        } else {
                            connectChat(bean.getData().getChat_id());
                        }
                    } else {
                        // Above 5 the chat connects only when enough is 1, otherwise the message
                        // is shown and its button does nothing; for example is_free 7 with enough
                        // 0 shows only the notice.
                        if (bean.getData().getEnough() == 1) {
                            connectChat(bean.getData().getChat_id());
                        } else {
                            DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPhotoDetail.this);
                            dialogSingle.setMsgTxt(bean.getMsg());
                            dialogSingle.setDialogSingle(new ICommonDialogSingle() {
                                @Override
                                public void onSingleSurePressed() {

                                }
                            });

                            dialogSingle.show();
                        }
                    }
                } else if (-3 == bean.getStatus()) {
                    ToastUtil.show(bean.getMsg());
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * Passes a callback to ryConnect; on success it opens the private chat with the uploader and
     * tags outgoing messages with chatId; a connection error is ignored.
     */
    private void connectChat(final String chatId) {
        ryConnect(new IActivityChat() {
            @Override
            public void connectRySuccess() {
                // 打开私聊界面
                RongIM.getInstance().startPrivateChat(ActivityPhotoDetail.this,
                        uploaderId, upLoaderName);

                // Other subscribers learn the partner's name through ChatEvent, and
                // AppConstant.currentChatName is set as shared global state for the rest of the
                // app.
                EventBus.getDefault().post(new ChatEvent(upLoaderName));
                AppConstant.currentChatName = upLoaderName;
                // Installs a handler on the shared RongCloudEvent instance, so it stays in effect
                // after this screen closes.
                RongCloudEvent.getInstance().setiRongCloudEvent(new IRongCloudEvent() {
                    @Override
                    public void beforeSendMsg() {

                    }

                    @Override
                    public Message setSendMsgExtra(Message message) {
                        addChatNotice(uploaderId, chatId);
                        message.setExtra(chatId);
                        return message;
                    }
                });
            }

            @Override
            public void connectRyError() {

            }
        });
    }

    /**
     * Reports a sent chat message to the server with the partner id and chat id; the reply is
     * passed only to the base callback and otherwise ignored.
     */
    private void addChatNotice(String toUserId, String chatId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("to_id", toUserId);
        params.put("chat_id", chatId);

        OkHttpUtils.post().url(AppNetConstant.REPLY_CHAT_NORMAL).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }
        });
    }

    /**
     * Opens the full comment screen keyed by photoId, which is null if the post has not loaded.
     */
    private void redict2More() {
        Bundle b = new Bundle();
        b.putString("photo_id", photoId);
        redirectTo(ActivityMoreComment.class, false, b);
    }

    /**
     * Toggles the like: the icon's selected state picks the cancel or add endpoint, and the icon
     * and count flip only after a status 1 reply.
     */
    private void operateThumb() {
        String url;
        if (ivLike.isSelected()) {
            url = AppNetConstant.CANCEL_PHOTO_THUMB;
        } else {
            url = AppNetConstant.ADD_PHOTO_THUMB;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", photoId);

        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A screen the user has left shows neither the new state nor a notice.
                if (isFinishing()) return;
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                if (bean.getStatus() == 1) {
                    // The icon is read again at reply time, so the flip matches the endpoint only
                    // if it has not changed while the request was in flight.
                    if (ivLike.isSelected()) {
                        ivLike.setSelected(false);
                        // The count is parsed from the label and floored at zero; "3" becomes "2",
                        // while "0" would give -1 and stays "0".
                        tvLike.setText(Integer.valueOf(tvLike.getText().toString()) - 1 < 0 ? "0" : (Integer.valueOf(tvLike.getText().toString()) - 1) + "");
                    } else {
                        ivLike.setSelected(true);
                        tvLike.setText((Integer.valueOf(tvLike.getText().toString()) + 1) + "");
                    }

                    // A nested first record with status 3 triggers a dialog showing its message;
                    // other replies show nothing extra.
                    if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPhotoDetail.this);
                        dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                        dialogSingle.show();
                    }
                } else {
                    LogUtil.i(AppConfig.LOG_TAG, bean.getMsg());
                }
            }
        });
    }

    /**
     * Adds a like and then starts the chat whether or not the like succeeded; the count rises by
     * one only on status 1.
     */
    private void chatThubm() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", photoId);

        OkHttpUtils.post().url(AppNetConstant.ADD_PHOTO_THUMB).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                if (bean.getStatus() == 1) {
                    ivLike.setSelected(true);
                    tvLike.setText((Integer.valueOf(tvLike.getText().toString()) + 1) + "");
                }
                startChat(photoId);
            }
        });
    }

    /**
     * Toggles following the uploader: the follow label's selected state picks the cancel or add
     * endpoint, and the label and state flip only on a status 1 reply.
     */
    private void operateConcern() {
        String url;
        if (iarConcern.isSelected()) {
            url = AppNetConstant.CANCEL_FOLLOW_ACCOUNT;
        } else {
            url = AppNetConstant.ADD_FOLLOW_ACCOUNT;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("follow_user_id", uploaderId);

        OkHttpUtils.post().url(url).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A screen the user has left shows neither the new state nor a notice.
                if (isFinishing()) return;
                FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                // A nested first record with status 3 triggers a dialog showing its message; a
                // failure shows the server message, and the raw reply is logged in both cases.
                if (bean.getStatus() == 1) {
                    if (iarConcern.isSelected()) {
                        iarConcern.setSelected(false);
                        iarConcern.setText("+ 关注");
                    } else {
                        iarConcern.setSelected(true);
                        iarConcern.setText("已关注");
                    }

                    if (bean.getData() != null && bean.getData().getFirst() != null && bean.getData().getFirst().getStatus() == 3) {
                        DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(ActivityPhotoDetail.this);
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

    /**
     * Opens the post's red packet; on success it swaps the panel for the result banner, then after
     * 3 seconds shows a dialog offering to post a photo or go back to the main screen.
     */
    private void openRedBag() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", photoId);

        OkHttpUtils.post().url(AppNetConstant.RED_OPEN).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                RedOpenResponse bean = new Gson().fromJson(response, RedOpenResponse.class);
                // Request errors go only to the base callback, and a non-1 status shows the server
                // message, leaving the panel as it was.
                if (bean.getStatus() == 1) {
                    final String openRedMoney = bean.getData().getRed_amount();
                    llRed.setVisibility(View.GONE);
                    rlRedResult.setVisibility(View.VISIBLE);
                    // The amount string from the reply is shown as-is with a currency suffix.
                    tvMoney.setText(openRedMoney + "元");

                    // The delayed dialog runs 3000 ms later on a Handler created here, so the
                    // destroyed check is repeated inside the runnable.
                    if (!isDestroyed()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDestroyed()) {
                                    DialogRedBagOpen dialog = new DialogRedBagOpen(ActivityPhotoDetail.this);
                                    dialog.setiDialogRedBag(new IDialogRedBag() {
                                        @Override
                                        public void clickSend() {
                                            Bundle b = new Bundle();
                                            b.putInt("photo_from", DefinedKeys.PHOTO_FROM_TOPIC);
                                            redirectTo(ActivityPhotoCamera.class, false, b);
                                        }

                                        @Override
                                        public void clickMore() {
                                            // Clearing the task removes this screen and its back
                                            // stack before the main screen shows; RedBagMoreEvent
                                            // is then posted for subscribers to react.
                                            Intent intent = new Intent(ActivityPhotoDetail.this, MainActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            EventBus.getDefault().post(new RedBagMoreEvent());
                                        }
                                    });
                                    // Closing the dialog in any way hides the amount banner,
                                    // unless the activity is already gone.
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            if (!isDestroyed()) {
                                                rlRedResult.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }, 3000);
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * Sends the chosen reason's id and name for this post; the menu popup is closed only after a
     * status 1 reply.
     */
    private void doReport(final PopupWindow pop, String rId, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("name", name);
        params.put("rid", rId);
        params.put("post_id", photoId);

        OkHttpUtils.post().url(AppNetConstant.PHOTO_REPORT).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                if (bean.getStatus() == 1) {
                    ToastUtil.show("举报成功");
                    pop.dismiss();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the list of report reasons and, when it is non-empty, shows them in a dialog whose
     * selected item is reported through doReport; an empty list shows nothing.
     */
    private void getReportList(final PopupWindow pop) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));

        OkHttpUtils.post().url(AppNetConstant.PHOTO_REPORT_LIST).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Report bean = new Gson().fromJson(response, Report.class);
                if (bean.getStatus() == 1) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        reportList.clear();
                        reportList.addAll(bean.getData());

                        DialogReport reportDia = new DialogReport(ActivityPhotoDetail.this);
                        reportDia.setReportList(reportList);
                        reportDia.setiDialogReport(new IDialogReport() {
                            @Override
                            public void clickItem(int position) {
                                // The position indexes reportList, which was refilled just before
                                // the dialog was built.
                                doReport(pop, String.valueOf(reportList.get(position).getId()), reportList.get(position).getName());
                            }
                        });
                        reportDia.show();
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * Builds the overflow popup below the menu icon with share and report actions.
     */
    private void showMenu() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_photo_menu, null);
        // The popup wraps its content; with a background drawable, focus and outside-touchable all
        // set, tapping outside closes it.
        final PopupWindow pop = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setContentView(popView);
        pop.setOutsideTouchable(true);

        popView.findViewById(R.id.rlShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share fields come from detailBean, which is filled by a successful load; before
                // that there is nothing to share.
                pop.dismiss();
                // The popup is closed first, so a tap before the post has loaded just closes it.
                if (detailBean == null) return;
                share(detailBean.getData().getShare_title(),
                        detailBean.getData().getShare_content(),
                        detailBean.getData().getShare_url(),
                        detailBean.getData().getShare_image(), new IShareResult() {
                            @Override
                            public void sharedComplete() {

                            }

                            @Override
                            public void sharedError() {

                            }
                        }
                );
            }
        });
        popView.findViewById(R.id.rlJubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReportList(pop);
            }
        });
        // A background drawable is set here together with focus so the outside-touch setting can
        // dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.showAsDropDown(ivMenu);
    }


    /**
     * Pager adapter over photoViewList: each page gets a new view built from its template, and
     * only tagged pages are cached for reuse.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Cache of built tagged pages by position; untagged pages are rebuilt every time the pager
         * asks for them.
         */
        private SparseArray<CustomerPhotoView> tempList = new SparseArray<>();

        public PhotoPagerAdapter() {

        }

        @Override
        public int getCount() {
            // Always at least 1 once load() has run, since it adds an empty page when there are no
            // images.
            return photoViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CustomerPhotoView tagView;
            // For a tagged template the proportion, tag text, tag position and path are copied and
            // the view cached; otherwise a hidden-tag view with just path and proportion is built.
            if (tempList.get(position) == null) {
                tagView = new CustomerPhotoView(ActivityPhotoDetail.this);
                if (photoViewList.get(position).getTagTxt() != null && !"".equals(photoViewList.get(position).getTagTxt())) {
                    tagView.setProportion(photoViewList.get(position).getProportion());
                    tagView.setTagTxt(photoViewList.get(position).getTagTxt());
                    tagView.setPhotoTag_x(photoViewList.get(position).getPhotoTag_x());
                    tagView.setPhotoTag_y(photoViewList.get(position).getPhotoTag_y());
                    tagView.setPhotoPath(photoViewList.get(position).getPhotoPath());
                    tempList.put(position, tagView);
                } else {
                    tagView.setVisable(false);
                    tagView.setPhotoPath(photoViewList.get(position).getPhotoPath());
                    tagView.setProportion(photoViewList.get(position).getProportion());
                }
            } else {
                // A cached view is added again as-is; destroyItem() detached it from the container
                // earlier, so it has no parent here.
                tagView = tempList.get(position);
            }
            container.addView(tagView);
            return tagView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Gson model of the report-reason reply: a status, a message and a list of reasons.
     */
    public static class Report {

        private int status;
        private String msg;
        private List<DataBean> data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One report reason; its int id is sent as the rid string and its name as name by
         * doReport().
         */
        public static class DataBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
