/*
 * Shows the user's daren level page: level, next level, name, avatar, badge image and a progress
 * bar with a marker placed along it. Each resume fires two independent requests: loadUser
 * refreshes the cached user and the badge, while load fetches the level data and sets nowLevel and
 * aboutContent. The apply button acts on is_daren from the cached user: 1 or 3 shows daren_no and
 * detaches the listener, 2 opens the wallet once level reaches 3, 0 or 4 opens the application
 * screen. The level-detail row opens a web page with the level text.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DarenBean;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityPersonalDaren extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tvLevelTxt)
    TextView tvLevelTxt;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvNextLevel)
    TextView tvNextLevel;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.riHead)
    RoundedImageView riHead;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.rlBorad)
    RelativeLayout rlBorad;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.icProgress)
    View icProgress;
    /**
     * Null until load succeeds; passed as web content to the level-detail page.
     */
    private String aboutContent;// 等级详情内容
    @BindView(R.id.rvTag)
    RoundedImageView rvTag;
    /**
     * Stays 0 until load succeeds, which keeps withdrawal closed.
     */
    private int nowLevel;// 等级

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_daren;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("达人专区");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are independent and may finish in either order, so load() reads is_daren
        // from its own answer.
        loadUser();
        load();
    }


    /**
     * Caches the user for the apply button and shows the badge from grow_url, falling back to the
     * default drawable when it is null or empty.
     */
    private void loadUser() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post()
                .url(AppNetConstant.GET_USER)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);

                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        if (bean.getStatus() == 1) {
                            MyApplication.setUserBean(bean);
                            if (bean.getData().getGrow_url() != null &&
                                    !"".equals(bean.getData().getGrow_url())) {
                                if (!isDestroyed()) {
                                    Glide.with(ActivityPersonalDaren.this).load(bean.getData().getGrow_url())
                                            .error(R.drawable.ic_daren_head_icon)
                                            .into(rvTag);
                                }
                            } else {
                                if (!isDestroyed()) {
                                    Glide.with(ActivityPersonalDaren.this).load(R.drawable.ic_daren_head_icon)
                                            .error(R.drawable.ic_daren_head_icon)
                                            .into(rvTag);
                                }
                            }

                        } else {
                            ToastUtil.show(bean.getMsg());
                        }


                    }
                });
    }

    /**
     * 加载达人信息
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));

        OkHttpUtils.post().url(AppNetConstant.USER_DAREN).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A screen left before the answer has released its views.
                if (isDestroyed()) {
                    return;
                }
                DarenBean bean = new Gson().fromJson(response, DarenBean.class);
                if (bean.getStatus() == 1) {
                    ViewGroup.MarginLayoutParams vm = (ViewGroup.MarginLayoutParams) icProgress.getLayoutParams();
                    // Width of the progress track in pixels, used to place the marker.
                    int trackWidth = (int) getResources().getDimension(R.dimen.x335);

                    if (bean.getData().getNext_num() != 0) {
                        // Ratio of current to next-level count; e.g. now 30, next 120 gives 0.25,
                        // progress 25 and a marker left margin of a quarter of the track width.
                        float pro = (float) bean.getData().getNow_num() / bean.getData().getNext_num();
                        float left = pro * trackWidth;
                        progressBar.setProgress((int) (pro * 100));
                        // The layout params are changed in place and set back on the view so the
                        // new margins take effect.
                        vm.setMargins((int) left, 0, 0, (int) getResources().getDimension(R.dimen.x5));

                        icProgress.setLayoutParams(vm);
                    } else {
                        // 防止除0异常
                        progressBar.setProgress(0);
                    }
                    // Status 2 relabels the button as withdrawal; other statuses keep the layout's
                    // text.
                    if (bean.getData().getIs_daren() == 2) {
                        tvApply.setText("申请提现");
                    }
                    tvLevel.setText("Lv" + bean.getData().getLevel());
                    // Kept for the apply button's level check.
                    nowLevel = bean.getData().getLevel();
                    tvNextLevel.setText(bean.getData().getNext_level());
                    tvName.setText(bean.getData().getUser_name());
                    aboutContent = bean.getData().getLevel_info();
                    // No isDestroyed check is needed here because the callback returned early for
                    // a destroyed screen.
                    Glide.with(ActivityPersonalDaren.this).load(bean.getData().getHeaderimg())
                            .error(R.drawable.default_head)
                            .into(riHead);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * The level-detail row is bound here by id without a field.
     */
    @OnClick({R.id.ivBack, R.id.tvApply, R.id.rlLevelDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvApply:
                // 按达人申请状态分别处理
                if (MyApplication.getUserBean().getData() != null && MyApplication.getUserBean().getData().getIs_daren() == 1) {
                    // Removing the listener makes later taps do nothing until the screen is
                    // recreated and rebound.
                    tvApply.setOnClickListener(null);
                    ToastUtil.show(MyApplication.getUserBean().getData().getDaren_no());
                } else if (MyApplication.getUserBean().getData() != null && MyApplication.getUserBean().getData().getIs_daren() == 2) {
                    // nowLevel comes from load, so before its answer arrives it is 0 and
                    // withdrawal is refused.
                    if (nowLevel >= 3) {
                        redirectTo(ActivitySelfWallet.class);
                    } else {
                        ToastUtil.show("达人等级到LV3之后才能提现");
                    }

                } else if (MyApplication.getUserBean().getData() != null && MyApplication.getUserBean().getData().getIs_daren() == 3) {
                    tvApply.setOnClickListener(null);
                    ToastUtil.show(MyApplication.getUserBean().getData().getDaren_no());


                } else if (MyApplication.getUserBean().getData() != null && (MyApplication.getUserBean().getData().getIs_daren() == 0 || MyApplication.getUserBean().getData().getIs_daren() == 4)) {
                    Bundle b = new Bundle();
                    b.putInt("daren_status", MyApplication.getUserBean().getData().getIs_daren());
                    redirectTo(ActivityPersonalDarenApply.class, false, b);
                }
                break;
            case R.id.rlLevelDetail:
                // aboutContent may still be null if load has not answered yet.
                Bundle b = new Bundle();
                b.putString("web_title", "等级详情");
                b.putString("web_content", aboutContent);
                redirectTo(ActivityWebNormal.class, false, b);
                break;
        }
    }
}
