/*
 * Shows the outcome of a photo's red-packet application and offers the next step: share on
 * success, reapply on failure. init reads photo_id and an optional red_id from the "bundle" extra.
 * With a red_id it first posts a reapply through reApply, which then calls load; without one, load
 * runs directly. load fills photoBean from the detail request and picks the success or failure
 * panel from its info status, and the click handlers and onBackPressed read photoBean later.
 * Result code 2 tells the caller the application failed (status 3), code 1 marks load failures and
 * other closes, and the EventBus registration made in init is undone in onDestroy.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.NewsReadEvent;
import com.px.fansme.Entity.PhotoGetRedDetailResponse;
import com.px.fansme.Entity.PhotoReApplyRedResponse;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPhotoRedResult extends BaseActivity {
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llFailInfo)
    LinearLayout llFailInfo;
    @BindView(R.id.btnReApply)
    Button btnReApply;
    @BindView(R.id.llSuccessInfo)
    LinearLayout llSuccessInfo;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.tvSuccessInfo)
    TextView tvSuccessInfo;
    @BindView(R.id.tvDes1)
    TextView tvDes1;
    @BindView(R.id.tvDes2)
    TextView tvDes2;

    /**
     * Detail set by load. It is null until a status-1 response with data arrives, so the close,
     * reapply, share and back handlers check it before reading its status.
     */
    private PhotoGetRedDetailResponse.DataBean photoBean;
    /**
     * Comes only from the launching bundle. Whether it is present decides whether init reapplies
     * first and how btnReApply behaves.
     */
    private String redId;
    private String postId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_red_result;
    }

    @Override
    protected void init() {
        // Stretches the window to full width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Registered before any request is sent; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);

        Bundle b = getIntent().getBundleExtra("bundle");
        // Without the bundle no request runs at all.
        if (b != null) {
            postId = b.getString("photo_id");
            redId = b.getString("red_id");
            // A red_id means the packet should be applied to this post again. reApply reloads the
            // detail afterwards, so both branches end in load.
            if (redId != null) {
                reApply(postId, redId);
            } else {
                load();
            }
        }
    }

    private void load() {
        // 参数
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", postId);

        // 请求
        OkHttpUtils.post()
                .url(AppNetConstant.RED_PHOTO_DETAIL)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        PhotoGetRedDetailResponse bean = new Gson().fromJson(response, PhotoGetRedDetailResponse.class);
                        // Only status 1 with data fills the screen. Every other reply shows a
                        // message and finishes with result 1.
                        if (bean.getStatus() == 1) {
                            photoBean = bean.getData();
                            if (photoBean != null) {
                                // Posted on each successful load; this activity's own subscriber
                                // ignores it.
                                EventBus.getDefault().post(new NewsReadEvent());
                                llTitle.setVisibility(View.VISIBLE);
                                // Amount followed by the yuan suffix, for example red_amount 5
                                // shows "5元".
                                tvMoney.setText(photoBean.getInfo().getRed_amount() + "元");
                                // 申请成功状态
                                if (photoBean.getInfo().getStatus() == 4 || photoBean.getInfo().getStatus() == 1) {
                                    llSuccessInfo.setVisibility(View.VISIBLE);
                                    tvTopic.setText("照片话题：" + photoBean.getInfo().getThemes_title());
                                    // The tag shown is the label of the first entry in the info's
                                    // image list.
                                    tvTag.setText("照片标签：" + photoBean.getInfo().getImage().get(0).getLabel_name());
                                    tvCount.setText("可领取数：" + photoBean.getInfo().getSurplus());
                                    btnShare.setVisibility(View.VISIBLE);
                                    // Status 1 relabels the share button, while status 4 keeps the
                                    // layout's text. Only status 4 later triggers activation after
                                    // a share.
                                    if (photoBean.getInfo().getStatus() == 1) {
                                        btnShare.setText("分享");
                                    }
                                    // 不通过状态
                                } else if (photoBean.getInfo().getStatus() == 3) {
                                    // Failure panel: darkens both description lines, states the
                                    // failure and exposes the reapply button.
                                    llFailInfo.setVisibility(View.VISIBLE);
                                    tvDes1.setTextColor(Color.parseColor("#333333"));
                                    tvDes2.setTextColor(Color.parseColor("#333333"));
                                    tvDes2.setText("申请失败！");
                                    btnReApply.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtil.show("信息加载失败！");
                                    setResult(1);
                                    back();
                                }
                            } else {
                                ToastUtil.show("信息加载失败！");
                                setResult(1);
                                back();
                            }
                        } else if (bean.getStatus() == -1) {
                            ToastUtil.show(bean.getMsg());
                            setResult(1);
                            back();
                        } else {
                            ToastUtil.show(bean.getMsg());
                            setResult(1);
                            back();
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(NewsReadEvent event) {
    }

    @OnClick({R.id.ivClose, R.id.btnReApply, R.id.btnShare, R.id.tvCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // A failed application (status 3) closes with result 2 so the caller can act on
                // it. Anything else, including no data yet, closes with 1.
                if (photoBean != null && photoBean.getInfo().getStatus() == 3) {
                    setResult(2);
                } else {
                    setResult(1);
                }
                back();
                break;
            case R.id.btnReApply: // 失败，再次申请
                // With a red_id and a loaded detail in status 3, or with no red_id or no data, the
                // button just returns result 2. Only a red_id plus a loaded status other than 3
                // sends another reapply, using the info's own id and red_id, and that reapply then
                // reloads the screen.
                if (redId != null && photoBean != null) {
                    if (photoBean.getInfo().getStatus() == 3) {
                        setResult(2);
                        back();
                    } else {
                        reApply(String.valueOf(photoBean.getInfo().getId()), String.valueOf(photoBean.getInfo().getRed_id()));
                    }
                } else {
                    setResult(2);
                    back();
                }
                break;
            case R.id.btnShare: // 成功，分享+激活
                if (photoBean != null) {
                    // Share text, link and image all come from the share block of the loaded
                    // detail, passed to the base activity's share method.
                    share(photoBean.getShare().getShare_title(),
                            photoBean.getShare().getContent(),
                            photoBean.getShare().getShare_url(),
                            photoBean.getShare().getShare_image(),
                            new IShareResult() {
                                @Override
                                public void sharedComplete() {
                                    // Activation runs only for status 4, once the share has gone
                                    // through; a failed share leaves the post to be shared again.
                                    if (photoBean.getInfo().getStatus() == 4) {
                                        doActivate();
                                    }
                                }

                                @Override
                                public void sharedError() {
                                }

                                private void doActivate() {
                                    // 参数
                                    Map<String, String> params = new HashMap<>();
                                    params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
                                    params.put("token", String.valueOf(MyApplication.getUser_token()));
                                    // Activation is keyed by the info's id, not by the postId
                                    // field.
                                    params.put("post_id", String.valueOf(photoBean.getInfo().getId()));

                                    // 请求
                                    OkHttpUtils.post()
                                            .url(AppNetConstant.RED_ACTIVATE)
                                            .params(params)
                                            .build()
                                            .execute(new BaseStringCallback() {
                                                @Override
                                                public void onResponse(String response, int id) {
                                                    super.onResponse(response, id);
                                                    PhotoReApplyRedResponse bean = new Gson().fromJson(response, PhotoReApplyRedResponse.class);
                                                    // On success the photo's detail page opens, keyed by
                                                    // the postId from the launch bundle, and this screen
                                                    // closes without setting a result. On any other
                                                    // status the server's message is shown and the
                                                    // screen stays.
                                                    if (bean.getStatus() == 1) {
                                                        Bundle b = new Bundle();
                                                        b.putString("activity_detail_id", postId);
                                                        redirectTo(ActivityPhotoDetail.class, false, b);
                                                        back();
                                                    } else {
                                                        ToastUtil.show(bean.getMsg());
                                                    }
                                                }
                                            });
                                }
                            });
                }
                break;
            case R.id.tvCheck:
                Bundle b = new Bundle();
                b.putString("web_title", "关于粉我");
                // Opens the guide text from the loaded detail in the generic web page.
                b.putString("web_content", photoBean.getGuide());
                redirectTo(ActivityWebNormal.class, false, b);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the ivClose rule, so the system back key and the close icon return the same
        // code.
        if (photoBean != null && photoBean.getInfo().getStatus() == 3) {
            setResult(2);
        } else {
            setResult(1);
        }
        super.onBackPressed();
    }

    /**
     * Ids are passed in rather than read from fields: init passes the bundle's ids and btnReApply
     * passes the info's ids.
     */
    private void reApply(String postId, String redId) {
        // 参数
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", postId);
        params.put("red_id", redId);
        // 请求
        OkHttpUtils.post()
                .url(AppNetConstant.RED_REAPPLY)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        PhotoReApplyRedResponse bean = new Gson().fromJson(response, PhotoReApplyRedResponse.class);
                        // load runs after any delivered response, whatever its status, so the
                        // screen always shows the server's state after the attempt.
                        load();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
