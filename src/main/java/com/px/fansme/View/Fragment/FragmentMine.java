/*
 * Shows the signed-in user's profile screen: avatar, like and fan counts, sign-in state, hobby and
 * signature, badges and up to three post photos. All of these are filled from a GET_USER request
 * that runs on init and again on every resume. The fetched UserBean is kept in a field and saved
 * back to MyApplication, and the click handler reads that field to decide on sign-in and to pass
 * the post id onward. A shared isLoading flag keeps the guide and about requests from overlapping,
 * while the other taps open editing, wallet or detail screens. Any handled tap while logged out
 * goes to login instead, and one result from the personal center sends the user back to login.
 */
package com.px.fansme.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.AboutFansme;
import com.px.fansme.Entity.FirstGetCoinResponse;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityLogin;
import com.px.fansme.View.Activity.ActivityModifyHobby;
import com.px.fansme.View.Activity.ActivityPersonDetail;
import com.px.fansme.View.Activity.ActivityPersonalCenter;
import com.px.fansme.View.Activity.ActivityPersonalCenterDetail;
import com.px.fansme.View.Activity.ActivityPersonalDaren;
import com.px.fansme.View.Activity.ActivityPhotoDetail;
import com.px.fansme.View.Activity.ActivityPhotoSubmit;
import com.px.fansme.View.Activity.ActivitySelfWallet;
import com.px.fansme.View.Activity.ActivityWebNormal;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.View.Dialog.ICommonDialogSingle;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的 界面
 */

public class FragmentMine extends BaseFragment {


    /**
     * Shown only when the user's post id is non-null and not "0"; tapping it opens photo
     * submission for that post.
     */
    @BindView(R.id.ivRedBagIcon)
    ImageView ivRedBagIcon;
    @BindView(R.id.mHead)
    RoundedImageView mHead;
    @BindView(R.id.mTvHot)
    TextView mTvHot;
    @BindView(R.id.mTvFans)
    TextView mTvFans;
    /**
     * Tap target for sign-in; its label is tvSign, which load and signIn both update.
     */
    @BindView(R.id.mllSign)
    LinearLayout mllSign;
    @BindView(R.id.mTvHobby)
    TextView mTvHobby;
    @BindView(R.id.mTvIntro)
    TextView mTvIntro;
    /**
     * Current user data. It starts as the saved user from MyApplication and is replaced only by a
     * GET_USER response with status 1. The sign-in check, the red-bag tap and the photo click
     * listeners all read it at tap time.
     */
    private UserBean bean;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mId)
    TextView mId;
    /**
     * llDaren and llCrown are only ever made visible in load and never hidden again, so once a
     * badge name arrives its row stays shown for the life of the view.
     */
    @BindView(R.id.llDaren)
    LinearLayout llDaren;
    @BindView(R.id.tvDaren)
    TextView tvDaren;
    @BindView(R.id.llCrown)
    LinearLayout llCrown;
    @BindView(R.id.tvCrown)
    TextView tvCrown;
    @BindView(R.id.mllTag)
    LinearLayout mllTag;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {

        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);

        // Sets the photo row height to one third of the screen width minus the x80 dimension. For
        // example, with a 1080 px screen and a 120 px dimension, (1080 - 120) / 3 = 320 px.
        llImage.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getContext().getResources().getDimension(R.dimen.x80)) / 3.0f);
        // The saved user stands in until GET_USER answers, so an early tap has a bean to read.
        bean = MyApplication.getUserBean();

        load();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes counts, labels and photos after returning from the
        // hobby, signature, personal center or photo screens opened from here.
        load();
    }

    /**
     * Row holding the three photo slots; its height is fixed in init.
     */
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.mImg1)
    RoundedImageView mImg1;
    @BindView(R.id.mImg2)
    RoundedImageView mImg2;
    @BindView(R.id.mImg3)
    RoundedImageView mImg3;

    /**
     * Fetches the current user and fills the header, counters, labels and photo row. When logged
     * out, it shows a notice whose button finishes the host activity.
     */
    private void load() {

        // Login state decides between fetching the user and showing the exit notice; the request
        // sends the stored user id and token as form fields.
        if (MyApplication.isLogin()) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
            params.put("token", String.valueOf(MyApplication.getUser_token()));
            OkHttpUtils
                    .post()
                    .url(AppNetConstant.GET_USER)
                    .params(params)
                    .build()
                    .execute(new BaseStringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            // The response can land after the host activity is gone or finishing;
                            // stopping here keeps Glide and the views from being used without a
                            // live context.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            UserBean loaded = new Gson().fromJson(response, UserBean.class);
                            // Status 1 marks success. Any other status shows the server message
                            // and leaves the views and bean as they were.
                            if (loaded.getStatus() == 1) {
                                bean = loaded;
                                // Falls back to the default head drawable when the header image
                                // fails to load.
                                Glide.with(getContext()).load(bean.getData().getHeaderimg()).error(R.drawable.default_head).into(mHead);
                                // Concatenating with "" makes the count a String, so setText
                                // receives text.
                                mTvHot.setText("" + bean.getData().getPraises());
                                mTvFans.setText("" + bean.getData().getFans());

                                // Zero shows the unsigned label and any other value the signed
                                // one; the same field gates signIn in onViewClicked.
                                if (bean.getData().getIs_sign() == 0) {
                                    tvSign.setText("未签到");
                                } else {
                                    tvSign.setText("已签到");
                                }

                                // A null post id leaves the red-bag icon as it was. "0" hides it,
                                // and any other id, such as "57", shows it.
                                String postId = bean.getData().getPost_id();

                                if (postId != null) {
                                    if (!"0".equals(postId)) {
                                        ivRedBagIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        ivRedBagIcon.setVisibility(View.GONE);
                                    }

                                }


                                // Commas are stripped before the empty check, so a hobby string
                                // such as ",," counts as unset and shows the prompt to set
                                // hobbies.
                                if (bean.getData().getHobby() == null || "".equals(bean.getData().getHobby().replace(",", ""))) {
                                    mTvHobby.setText("前往设置爱好 >");
                                } else {
                                    mTvHobby.setText(bean.getData().getHobby());
                                }
                                // A missing or empty signature shows a prompt to set one instead.
                                if (bean.getData().getAutograph() == null || "".equals(bean.getData().getAutograph())) {
                                    mTvIntro.setText("前往设置个性签名 >");
                                } else {
                                    mTvIntro.setText(bean.getData().getAutograph());
                                }

                                mName.setText(bean.getData().getUser_name());
                                // Shown with a bare "ID" prefix, so num 1024 gives "ID1024".
                                mId.setText("ID" + bean.getData().getNum());

                                if (bean.getData().getDaren_name() != null && !"".equals(bean.getData().getDaren_name())) {
                                    llDaren.setVisibility(View.VISIBLE);
                                    tvDaren.setText(bean.getData().getDaren_name());
                                }

                                if (bean.getData().getGrow_name() != null && !"".equals(bean.getData().getGrow_name())) {
                                    llCrown.setVisibility(View.VISIBLE);
                                    tvCrown.setText(bean.getData().getGrow_name());
                                }

                                // Only three slots exist. Index 0 fills mImg1, index 1 fills
                                // mImg2, and every index of 2 or more refills mImg3 with item 2,
                                // so a list of five shows items 0, 1 and 2. Slots past the list's
                                // end keep their earlier visibility; with one image, only mImg1 is
                                // made visible here.
                                if (bean.getData().getPost_images() != null && bean.getData().getPost_images().size() > 0) {


                                    for (int i = 0; i < bean.getData().getPost_images().size(); i++) {
                                        if (i == 0) {
                                            mImg1.setVisibility(View.VISIBLE);
                                            Glide
                                                    .with(getContext())
                                                    .load(bean.getData().getPost_images().get(0).getImage_url())
                                                    .placeholder(R.drawable.default_img_9)
                                                    .error(R.drawable.default_img_9)
                                                    .dontAnimate()
                                                    .into(mImg1);

                                            // The listener reads the bean field when tapped, not
                                            // when it is set, so it opens the post from whichever
                                            // response was last applied.
                                            mImg1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle b = new Bundle();
                                                    b.putString("activity_detail_id", String.valueOf(bean.getData().getPost_images().get(0).getPost_id()));
                                                    redirectTo(ActivityPhotoDetail.class, false, b);
                                                }
                                            });

                                        } else if (i == 1) {
                                            mImg2.setVisibility(View.VISIBLE);
                                            Glide
                                                    .with(getContext())
                                                    .load(bean.getData().getPost_images().get(1).getImage_url())
                                                    .placeholder(R.drawable.default_img_9)
                                                    .error(R.drawable.default_img_9)
                                                    .dontAnimate()
                                                    .into(mImg2);

                                            mImg2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle b = new Bundle();
                                                    b.putString("activity_detail_id", String.valueOf(bean.getData().getPost_images().get(1).getPost_id()));
                                                    redirectTo(ActivityPhotoDetail.class, false, b);
                                                }
                                            });

                                        } else {
                                            mImg3.setVisibility(View.VISIBLE);
                                            Glide
                                                    .with(getContext())
                                                    .load(bean.getData().getPost_images().get(2).getImage_url())
                                                    .placeholder(R.drawable.default_img_9)
                                                    .error(R.drawable.default_img_9)
                                                    .dontAnimate()
                                                    .into(mImg3);

                                            mImg3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle b = new Bundle();
                                                    b.putString("activity_detail_id", String.valueOf(bean.getData().getPost_images().get(2).getPost_id()));
                                                    redirectTo(ActivityPhotoDetail.class, false, b);
                                                }
                                            });

                                        }
                                    }


                                } else {
                                    // INVISIBLE keeps each slot's space in the row, unlike GONE.
                                    mImg1.setVisibility(View.INVISIBLE);
                                    mImg2.setVisibility(View.INVISIBLE);
                                    mImg3.setVisibility(View.INVISIBLE);
                                }

                                // Saving the bean lets the next init start from this data before
                                // its own request answers.
                                MyApplication.setUserBean(bean);
                            } else {
                                ToastUtil.show(loaded.getMsg());
                            }
                        }


                    });
        } else {

            DialogCommonNoticeSingle dialog = new DialogCommonNoticeSingle(getContext());
            dialog.setDialogSingle(new ICommonDialogSingle() {
                @Override
                public void onSingleSurePressed() {
                    getActivity().finish();
                }
            });
            dialog.setMsgTxt("登录信息错误，您即将推出程序");
            dialog.show();

        }


        // These run right after the request is queued, before its callback can fire, so each slot
        // shows the empty-photo drawable until a successful response loads real images. They also
        // run when logged out.
        Glide
                .with(this)
                .load(R.drawable.bg_empty_self_photo)
                .error(R.drawable.bg_empty_self_photo)
                .into(mImg1);
        Glide
                .with(this)
                .load(R.drawable.bg_empty_self_photo)
                .error(R.drawable.bg_empty_self_photo)
                .into(mImg2);
        Glide
                .with(this)
                .load(R.drawable.bg_empty_self_photo)
                .error(R.drawable.bg_empty_self_photo)
                .into(mImg3);

    }


    /**
     * Shared by getGuide and getAbout. It is set when either request starts and cleared in onError
     * or at the top of onResponse, so while one is in flight, taps on both the share and about
     * rows are ignored.
     */
    private boolean isLoading;

    /**
     * Fetches guide content and opens it in ActivityWebNormal with a fixed title, passing the
     * server's data string as web_content. A status other than 1 only shows the server message.
     */
    private void getGuide() {
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_GUIDE)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Cleared before parsing, so the flag is already reset even if the body
                        // cannot be parsed.
                        isLoading = false;
                        AboutFansme bean = new Gson().fromJson(response, AboutFansme.class);
                        if (bean.getStatus() == 1) {
                            Bundle b = new Bundle();
                            b.putString("web_title", "成长指南");
                            b.putString("web_content", bean.getData());
                            redirectTo(ActivityWebNormal.class, false, b);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }


                });
    }

    /**
     * Same flow as getGuide against USER_ABOUT_FANSME; the two differ only in URL and title.
     */
    private void getAbout() {
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_ABOUT_FANSME)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        isLoading = false;
                        AboutFansme bean = new Gson().fromJson(response, AboutFansme.class);
                        if (bean.getStatus() == 1) {
                            Bundle b = new Bundle();
                            b.putString("web_title", "关于粉我");
                            b.putString("web_content", bean.getData());
                            redirectTo(ActivityWebNormal.class, false, b);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }


                });
    }


    /**
     * Posts the sign-in request. On status 1 it shows a toast and sets the label to signed; any
     * other status only shows the server message. There is no onError override here, so a failed
     * request leaves the label as it was.
     */
    private void signIn() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_SIGNIN)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        FirstGetCoinResponse bean = new Gson().fromJson(response, FirstGetCoinResponse.class);
                        if (bean.getStatus() == 1) {
                            ToastUtil.show("签到成功");
                            tvSign.setText("已签到");
                            // Each link of the chain is null-checked, so a response with no data
                            // or no nested first object only gets the success toast; a first
                            // object with status 3 also shows its message in a notice.
                            if ((bean.getData() != null) && (bean.getData().getFirst() != null) && (bean.getData().getFirst().getStatus() == 3)) {
                                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(getActivity());
                                dialogSingle.setMsgTxt(bean.getData().getFirst().getMessage());
                                dialogSingle.show();
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }


                });
    }


    /**
     * Bound to the listed view ids. The switch matches them against R.id constants, and a view id
     * with no case does nothing.
     */
    @OnClick({2131296971, 2131296943, 2131296957, 2131296984, 2131296942, 2131296974, 2131296542, 2131296583,
            2131296581, 2131296580, 2131296612, 2131296647, 2131296618, 2131296619, 2131296621})
    public void onViewClicked(View view) {
        // Every tap checks login first; while logged out, any of these views opens login for
        // request code 100 instead.
        if (MyApplication.isLogin()) {
            switch (view.getId()) {
                case R.id.ivRedBagIcon:
                    Bundle b1 = new Bundle();
                    // Uses the post id from the last successful GET_USER response, or the saved
                    // user before one has answered.
                    b1.putString("photo_id", bean.getData().getPost_id());
                    b1.putInt("photo_from", DefinedKeys.PHOTO_FROM_SELF);
                    redirectTo(ActivityPhotoSubmit.class, false, b1);
                    break;
                case R.id.llDaren:
                // The badge row and its surrounding area both open the same screen.
                case R.id.rlDarenArea:

                    redirectTo(ActivityPersonalDaren.class);

                    break;
                case R.id.mHead:
                    Bundle b = new Bundle();
                    b.putString("account_id", String.valueOf(MyApplication.getLoginUserId()));
                    redirectTo(ActivityPersonDetail.class, false, b);
                    break;
                case R.id.mTvHobby:
                    redirectTo(ActivityModifyHobby.class);
                    break;
                case R.id.mTvIntro:
                    redirectTo(ActivityPersonalCenterDetail.class);
                    break;
                case R.id.mllSign:

                    // The check uses is_sign from the bean, not the tvSign label, so it reflects
                    // the last applied user data.
                    if (bean.getData().getIs_sign() == 0) {
                        signIn();
                    } else {
                        ToastUtil.show("您已签到，无法重复签到");
                    }

                    break;
                case R.id.rlPersonal:
                    // Request code 102 is matched in onActivityResult, where result code 10 sends
                    // the user to login.
                    redirectToForResult(ActivityPersonalCenter.class, 102);
                    break;
                case R.id.rlAccount:
                    redirectTo(ActivitySelfWallet.class);
                    break;
                case R.id.rlShare:
                    // Skipped while either web request is running; see isLoading.
                    if (!isLoading)
                        getGuide();
                    break;
                case R.id.rlAbout:
                    if (!isLoading)
                        getAbout();
                    break;
            }

        } else {
            redirectToForResult(ActivityLogin.class, 100);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the personal center result with code 10 is acted on: it opens login and finishes
        // the host activity, so this screen is not left beneath login.
        if (requestCode == 102 && resultCode == 10) {
            redirectTo(ActivityLogin.class);
            getActivity().finish();
        }

    }


}
