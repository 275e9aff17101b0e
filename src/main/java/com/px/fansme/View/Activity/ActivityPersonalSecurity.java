/*
 * Shows account-security rows: the bound phone number (masked) and whether WeChat is bound. Its
 * rows open password change, phone binding, or WeChat authorization. init configures the share SDK
 * for WeChat, then fills the labels from the cached user in MyApplication. A WeChat tap runs
 * thirdLogin, whose completion callback collects profile fields from the returned map and passes
 * them to bindWX. bindWX sends them with the login user id and token and, on status 1, marks the
 * cached user as WeChat-bound. Phone binding comes back through onActivityResult with request code
 * 101, which reloads the labels.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityPersonalSecurity extends BaseActivity {

    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.rlTel)
    RelativeLayout rlTel;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.rlWx)
    RelativeLayout rlWx;
    @BindView(R.id.tvQQ)
    LinearLayout tvQQ;
    @BindView(R.id.rlQQ)
    RelativeLayout rlQQ;
    @BindView(R.id.rlPwd)
    RelativeLayout rlPwd;

    private UMShareAPI umShareAPI;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_security;
    }

    @Override
    protected void init() {
        if (!(MyApplication.getUserBean().getData().getMobile() == null) && !"".equals(MyApplication.getUserBean().getData().getMobile()) && MyApplication.getUserBean().getData().getMobile().length() >= 11) {
            StatusBarUtil.setColor(this, Color.WHITE, 0);
        }
        tvNormalTitle.setText("账户安全");

        // The WeChat app id and secret are registered, and authorization is required on user-info
        // fetches, before the instance kept in umShareAPI receives this config.
        UMShareConfig config = new UMShareConfig();
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_SECRET);
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(config);
        load();

    }

    /**
     * Sets both labels from the cached user. is_wx 1 reads as bound and any other value as
     * unbound.
     */
    private void load() {
        tvWx.setText(MyApplication.getUserBean().getData().getIs_wx() == 1 ? "已绑定" : "未绑定");
        // A null or empty mobile shows the unbound label. Otherwise the first 3 and last 4 digits
        // of an 11-digit run are kept, e.g. 13812345678 becomes 138****5678. Text without 11
        // consecutive digits is shown unchanged.
        tvTel.setText(MyApplication.getUserBean().getData().getMobile() == null || "".equals(MyApplication.getUserBean().getData().getMobile()) ? "未绑定" : MyApplication.getUserBean().getData().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }


    @OnClick({R.id.ivBack, R.id.rlPwd, R.id.rlTel, R.id.rlWx, R.id.rlQQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.rlPwd:
                redirectTo(ActivityModifyPwd.class);
                break;
            case R.id.rlTel:
                // Opens phone binding only when no mobile is stored, so tapping a row with a bound
                // number does nothing.
                if (MyApplication.getUserBean().getData().getMobile() == null || "".equals(MyApplication.getUserBean().getData().getMobile())) {
                    redirectToForResult(ActivityBindPhone.class, 101);
                }
                break;
            case R.id.rlWx:
                // Starts authorization only while is_wx is 0, so an already bound account cannot
                // rebind from here.
                if (MyApplication.getUserBean().getData().getIs_wx() == 0) {
                    thirdLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.rlQQ:

                break;

        }
    }

    /**
     * 绑定微信
     */
    private void bindWX(String openid, String name, String gender, String language, String city, String provinc, String country, String head) {
        // Builds a GET request from the WeChat profile fields plus the login user id and token.
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", name);
        // The gender text maps to sex "1" or "2" for the two recognised labels. Anything else maps
        // to "0", including the empty string left when the map had no gender key.
        if ("男".equals(gender)) {
            params.put("sex", "1");
        } else if ("女".equals(gender)) {
            params.put("sex", "2");
        } else {
            params.put("sex", "0");
        }
        params.put("language", language);
        params.put("city", city);
        params.put("province", provinc);
        params.put("country", country);
        params.put("headimgurl", head);
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .get()
                .url(AppNetConstant.BIND_WX)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The answer is parsed as UserBean only for its status and msg; the
                        // returned user data is not read.
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        // The saved is_wx flag and the label only change on status 1. Both
                        // changes are posted to the UI thread.
                        if (bean.getStatus() == 1) {
                            ToastUtil.show(bean.getMsg());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvWx.setText("已绑定");
                                    UserBean user = MyApplication.getUserBean();
                                    user.getData().setIs_wx(1);
                                    MyApplication.setUserBean(user);
                                }
                            });
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == 1) {
                load();
            }
        }
    }


    private void thirdLogin(SHARE_MEDIA st) {
        // Uses a fresh UMShareAPI.get(this) rather than the umShareAPI field. The listener's four
        // callbacks decide what follows.
        UMShareAPI.get(this).getPlatformInfo(this, st, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e(AppConfig.LOG_TAG + "au", "onStart 授权开始");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Log.e(AppConfig.LOG_TAG + "au", "onComplete 授权完成");
                        // Only a WeChat completion leads to bindWX. A completion for any other
                        // platform is ignored.
                        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                            String openid = "";
                            String headimgurl = "";
                            String name = "";
                            String gender = "";
                            String language = "";
                            String city = "";
                            String provinc = "";
                            String country = "";
                            // Each key is compared with the expected names. A name that never
                            // appears leaves its variable as the empty string. The head image
                            // comes from iconurl, not profile_image_url.
                            for (int j = 0; j < map.size(); j++) {
                                if (map.keySet().toArray()[j].equals("openid")) {
                                    openid = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("profile_image_url")) {
                                    String profileImageUrl = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("screen_name")) {
                                    name = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("gender")) {
                                    gender = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("language")) {
                                    language = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("city")) {
                                    city = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("province")) {
                                    provinc = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("country")) {
                                    country = map.get(map.keySet().toArray()[j]);
                                }
                                if (map.keySet().toArray()[j].equals("iconurl")) {
                                    headimgurl = map.get(map.keySet().toArray()[j]);
                                }
                                // only the key is logged, the values may hold access tokens
                                Log.e(AppConfig.LOG_TAG + "获取微信用户信息回调信息", String.valueOf(map.keySet().toArray()[j]));
                            }
                            bindWX(openid, name, gender, language, city, provinc, country, headimgurl);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                            // Code 2008 from WeChat opens a single-button notice dialog. Every
                            // other code, and every other platform, gets the same failure toast.
                            if (i == 2008) {
                                DialogCommonNoticeSingle single = new DialogCommonNoticeSingle(ActivityPersonalSecurity.this);
                                single.setMsgTxt("未查找到微信程序，请安装微信正式版后再尝试");
                                single.show();
                            } else {
                                ToastUtil.show("授权失败，无法登录！");
                            }
                        } else {
                            ToastUtil.show("授权失败，无法登录！");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        ToastUtil.show("授权取消");
                    }
                }

        );
    }

}
