/*
 * Runs the login screen, which signs a user in with a phone number plus a password, with a phone
 * number plus an SMS code, or through a third-party account via UMShareAPI. The selected state of
 * tvLoginChange is the mode flag: selected means password mode, and judge, the login button,
 * initEditListener and every text watcher read it. The code countdown lives in the application
 * object, so init restores the disabled button and onResume registers a callback that relabels it
 * on each tick. Every login path sends form parameters with OkHttpUtils and parses the reply into
 * UserBean with Gson. On success it stores the user in MyApplication, sets the ISLOGIN preference
 * and moves on to MainActivity or to the nickname screen.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.LogUtil;
import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.SharedPreferencedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.CheckPhoneUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*****************
 * 登录
 */
public class ActivityLogin extends BaseActivity {
    /**
     * ButterKnife fills these from activity_login; llPwd with vPwdLine and llVerify with
     * vVerifyLine are the two input rows that tvLoginChange swaps between.
     */
    @BindView(R.id.tvLoginChange)
    TextView tvLoginChange;
    @BindView(R.id.llPwd)
    LinearLayout llPwd;
    @BindView(R.id.vPwdLine)
    View vPwdLine;
    @BindView(R.id.llVerify)
    LinearLayout llVerify;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.vVerifyLine)
    View vVerifyLine;
    @BindView(R.id.tvGetVerify)
    TextView tvGetVerify;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.edPwd)
    EditText edPwd;
    @BindView(R.id.edPhone)
    EditText edPhone;

    /**
     * Set before a code request is sent and cleared in both the error and the response callbacks,
     * so taps on tvGetVerify are ignored while a request is pending.
     */
    private boolean lockClick;//防止快速点击


    /**
     * Forwarded every activity result in onActivityResult so the third-party authorization can
     * report back; thirdLogin itself calls UMShareAPI.get(this) rather than this field.
     */
    private UMShareAPI umShareAPI;
    /**
     * Read from "login_from" in the intent's "bundle" extra; the value "from_token" changes what
     * the back key does.
     */
    private String loginFrom;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be switched back
        // on after the underline flag is set.
        tvLoginChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLoginChange.getPaint().setAntiAlias(true);

        // The caller may start this screen without the extra; loginFrom then stays null and the
        // back key behaves normally.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            loginFrom = b.getString("login_from");

        }
        // Sets up the share SDK before thirdLogin calls getPlatformInfo; the flag set here applies
        // to that user-info request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(config);
        // A countdown started on an earlier visit may still be running in the application object,
        // so the button starts disabled; its text is only refreshed when the next tick reaches the
        // callback registered in onResume.
        if (getMyApp().isVerifyCountDowning()) {
            tvGetVerify.setSelected(true);
            tvGetVerify.setEnabled(false);
        }
        // Sets tvLogin's initial selected state and attaches text watchers for whichever mode
        // tvLoginChange currently shows.
        initEditListener();
    }

    /**
     * 监听倒计时
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen as the countdown listener on every resume; each tick and the
        // finish event are posted through runOnUiThread because views may only be touched on the
        // main thread.
        getMyApp().setCallBack(new MyApplication.IVerifyCountDown() {
            @Override
            public void countingDown(final int count) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick can arrive after finish() was called, so views are left alone
                        // once the activity is closing.
                        if (!isFinishing()) {
                            setRegCount(count);

                            // Re-disabling on every tick keeps the button locked even when this
                            // screen was resumed partway through a countdown.
                            tvGetVerify.setSelected(true);
                            tvGetVerify.setEnabled(false);
                        }
                    }
                });
            }

            @Override
            public void countDownFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Restores the "get code" label and re-enables the button so a new
                            // code can be requested.
                            tvGetVerify.setText("获取验证码");

                            tvGetVerify.setEnabled(true);
                            tvGetVerify.setSelected(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With login_from "from_token", back ends the whole process through System.exit(0), so the
        // lines after it are not reached in that case.
        if ("from_token".equals(loginFrom)) {
            System.exit(0);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Builds the countdown label from the remaining seconds; for example, count 45 gives
     * "剩余(45)秒".
     */
    private void setRegCount(int count) {
        tvGetVerify.setText("剩余(" + count + ")秒");
    }


    /**
     * One handler for every clickable view; the QQ icon only shows a not-yet-available toast,
     * while the WeChat and Sina icons start thirdLogin.
     */
    @OnClick({R.id.ivQQ, R.id.ivWx, R.id.tvLoginChange, R.id.tvGetVerify, R.id.tvLogin, R.id.tvSecret, R.id.tvProtocol, R.id.ivSina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivWx:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivQQ:
                ToastUtil.show("暂未开放");
                break;
            case R.id.ivSina:
                thirdLogin(SHARE_MEDIA.SINA);
                break;
            case R.id.tvProtocol://协议
                Bundle b = new Bundle();
                // The agreement and privacy pages open in ActivityWebNormal, which receives the
                // full URL under the "web_path" key.
                b.putString("web_path", AppConfig.BASE_URL + "/eula.html");
                redirectTo(ActivityWebNormal.class, false, b);
                break;
            case R.id.tvSecret://隐私
                Bundle bundle = new Bundle();
                bundle.putString("web_path", AppConfig.BASE_URL + "/privacy.html");
                redirectTo(ActivityWebNormal.class, false, bundle);
                break;
            case R.id.tvLogin:
                // judge validates the fields for the current mode first; a selected tvLoginChange
                // then means password login, and otherwise code login.
                if (judge()) {
                    if (tvLoginChange.isSelected()) {
                        loginByPwd();
                    } else {
                        loginByVerify();
                    }
                }
                break;
            case R.id.tvGetVerify:
                // Applies the same phone checks as judge: input made only of spaces trims to ""
                // and is rejected as empty, and the trimmed text must then pass
                // CheckPhoneUtil.isPhone.
                if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString().trim())) {
                    ToastUtil.show("电话号码不能为空");
                } else {
                    if (!CheckPhoneUtil.isPhone(edPhone.getText().toString().trim())) {
                        ToastUtil.show("电话格式错误，请重新输入");
                    } else {
                        // While lockClick is set, a request is already in flight and the tap does
                        // nothing.
                        if (!lockClick) {
                            getCode();
                        }
                    }
                }
                break;
            case R.id.tvLoginChange:
                // The link text names the mode the user can switch to, not the current one:
                // leaving password mode shows the code row and labels the link for password login.
                // Each branch calls initEditListener so tvLogin's state is recomputed for the new
                // mode.
                if (tvLoginChange.isSelected()) {
                    tvLoginChange.setText("账号密码登录");
                    llPwd.setVisibility(View.GONE);
                    vPwdLine.setVisibility(View.GONE);
                    llVerify.setVisibility(View.VISIBLE);
                    vVerifyLine.setVisibility(View.VISIBLE);

                    tvLoginChange.setSelected(false);
                    initEditListener();
                } else {
                    tvLoginChange.setText("验证码登录");
                    llPwd.setVisibility(View.VISIBLE);
                    vPwdLine.setVisibility(View.VISIBLE);
                    llVerify.setVisibility(View.GONE);
                    vVerifyLine.setVisibility(View.GONE);

                    tvLoginChange.setSelected(true);
                    initEditListener();
                }
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // Locks the button until the server replies; mobile is sent together with the fixed type
        // parameter.
        lockClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edPhone.getText().toString());
        params.put("type", "0");
        OkHttpUtils.post().url(AppNetConstant.GET_CODE)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Clearing the lock on error lets the user tap again to retry.
                        lockClick = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        // On status 1 the button is disabled and the application-level countdown
                        // starts, whose ticks reach the callback set in onResume; any other status
                        // shows the server's message, and the lock is released in both cases.
                        if (bean.getStatus() == 1) {
                            tvGetVerify.setSelected(true);
                            tvGetVerify.setEnabled(false);
                            getMyApp().startCountDown();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                        lockClick = false;
                    }
                });
    }


    /**
     * 登录
     */
    private void loginByPwd() {
        // Sends mobile and password to the password login endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edPhone.getText().toString());
        params.put("password", edPwd.getText().toString());
        OkHttpUtils.post().url(AppNetConstant.LOGIN_PASSWORD)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        // Status 1 stores the user, sets ISLOGIN and opens MainActivity. Status 3
                        // also stores the user and sets ISLOGIN, but opens the nickname screen
                        // with an empty nick_name and request code 100. Any other status shows the
                        // server's message.
                        if (bean.getStatus() == 1) {
                            MyApplication.setUserBean(bean);
                            redirectTo(MainActivity.class, true);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                        } else if (bean.getStatus() == 3) {
                            MyApplication.setUserBean(bean);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                            Bundle b = new Bundle();
                            b.putString("nick_name", "");
                            // When the nickname screen returns result 1 for request 100,
                            // onActivityResult closes this screen.
                            redirectToForResult(ActivityAccountNickName.class, b, 100);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void loginByVerify() {
        // Same flow as loginByPwd, but sends the SMS code in place of the password and uses the
        // code login endpoint; statuses 1 and 3 are handled the same way.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edPhone.getText().toString());
        params.put("code", edCode.getText().toString());
        OkHttpUtils.post().url(AppNetConstant.LOGIN_VERIFY)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        if (bean.getStatus() == 1) {
                            MyApplication.setUserBean(bean);
                            redirectTo(MainActivity.class, true);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                        } else if (bean.getStatus() == 3) {
                            MyApplication.setUserBean(bean);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                            Bundle b = new Bundle();
                            b.putString("nick_name", "");
                            redirectToForResult(ActivityAccountNickName.class, b, 100);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    //第三方登录
    private void thirdLogin(SHARE_MEDIA mMedia) {
        // Starts third-party authorization and a user-info fetch; the outcome arrives in the
        // listener below once the SDK has seen the result forwarded by onActivityResult.
        UMShareAPI.get(this).getPlatformInfo(ActivityLogin.this, mMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(AppConfig.LOG_TAG + "au", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.e(AppConfig.LOG_TAG + "au", "onComplete 授权完成");
                // For WEIXIN, each key in the returned map is checked against nine known names and
                // its value copied into the matching local; a key that is missing leaves its ""
                // default, which is then sent unchanged.
                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    String openId = "";
                    String headImg = "";
                    String nickname = "";
                    String sex = "";
                    String language = "";
                    String city = "";
                    String province = "";
                    String country = "";
                    String headimgurl = "";
                    for (int k = 0; k < map.size(); k++) {
                        if (map.keySet().toArray()[k].equals("openid")) {
                            openId = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("profile_image_url")) {
                            headImg = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("screen_name")) {
                            nickname = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("gender")) {
                            sex = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("language")) {
                            language = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("city")) {
                            city = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("province")) {
                            province = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("country")) {
                            country = map.get(map.keySet().toArray()[k]);
                        }
                        if (map.keySet().toArray()[k].equals("iconurl")) {
                            headimgurl = map.get(map.keySet().toArray()[k]);
                        }
                        // only the key is logged, the values may hold access tokens
                        Log.e(AppConfig.LOG_TAG + "获取微信用户信息回调信息", String.valueOf(map.keySet().toArray()[k]));
                    }

                    // The value under "iconurl" is sent as headimgurl; headImg, read from
                    // "profile_image_url", is not passed on.
                    thirdLoginNet(openId, nickname, sex, language, city, province, country, headimgurl, SHARE_MEDIA.WEIXIN);
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    String openId = map.get("id");
                    String nickname = map.get("name");
                    String headImg = map.get("iconurl");
                }


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // For WEIXIN with error code 2008, a notice dialog asks the user to install the
                // app; any other WEIXIN error, and any error on another platform, shows the
                // authorization-failed toast.
                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    if (i == 2008) {
                        DialogCommonNoticeSingle single = new DialogCommonNoticeSingle(ActivityLogin.this);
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
                // Cancelling authorization only shows a toast and sends nothing to the server.
                ToastUtil.show("授权取消");
            }
        });

    }

    /*****************
     * 第三方登录  暂支持微信
     *****************/
    private void thirdLoginNet(String openid,
                               String nickname,
                               String sex,
                               String language,
                               String city,
                               String province,
                               String country,
                               String headimgurl,
                               final SHARE_MEDIA loginType) {
        // Sends the third-party profile as query parameters of a GET request, after logging them
        // as JSON.
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);//用户
        params.put("nickname", nickname);
        // Converts the gender text into a server code: "男" gives "1", "女" gives "2", and anything
        // else, including "", gives "0".
        if ("男".equals(sex)) {
            params.put("sex", "1");
        } else if ("女".equals(sex)) {
            params.put("sex", "2");
        } else {
            params.put("sex", "0");
        }

        params.put("language", language);
        params.put("city", city);
        params.put("province", province);
        params.put("country", country);
        params.put("headimgurl", headimgurl);


        Gson gson = new Gson();
        LogUtil.i(AppConfig.LOG_TAG, gson.toJson(params));
        OkHttpUtils.get().url(AppNetConstant.LOGIN_WX)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        // Handles statuses like the phone logins, except that status 3 passes the
                        // third-party nickname to the nickname screen so it can be filled in
                        // beforehand.
                        if (bean.getStatus() == 1) {
                            MyApplication.setUserBean(bean);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                            redirectTo(MainActivity.class, true);
                        } else if (bean.getStatus() == 3) {
                            MyApplication.setUserBean(bean);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                            Bundle b = new Bundle();
                            b.putString("nick_name", nickname);
                            redirectToForResult(ActivityAccountNickName.class, b, 100);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });


    }


    /**
     * 判断是否空
     */
    private boolean judge() {
        // Checks run in order and stop at the first failure, so only one toast appears; for
        // example, a valid phone in password mode with a password of only spaces shows "请输入密码".
        if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString().trim())) {
            ToastUtil.show("电话号码不能为空");
            return false;
        } else if (!CheckPhoneUtil.isPhone(edPhone.getText().toString().trim())) {
            ToastUtil.show("电话格式错误，请重新输入");
            return false;
        }
        // Only the field of the active mode is checked; the hidden field may hold anything.
        if (tvLoginChange.isSelected()) {

            if (TextUtils.isEmpty(edPwd.getText()) || "".equals(edPwd.getText().toString().trim())) {
                ToastUtil.show("请输入密码");
                return false;
            }
        } else {//判断验证码
            if (TextUtils.isEmpty(edCode.getText()) || "".equals(edCode.getText().toString().trim())) {
                ToastUtil.show("请输入验证码");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first so authorization can finish. Result 1 for request
        // codes 100, 101 or 102 closes this screen; 100 is the nickname screen started by the
        // login callbacks.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1) {
            finish();
        } else if (requestCode == 101 && resultCode == 1) {
            finish();
        } else if (requestCode == 102 && resultCode == 1) {
            finish();
        }

    }


    /**
     * First sets tvLogin selected only when the phone field and the active mode's secret field are
     * both non-empty, then attaches a watcher to that secret field and one to the phone field.
     * These checks do not trim, so text made only of spaces marks the button selected, though
     * judge still rejects it on tap.
     */
    private void initEditListener() {

        //当前为验证码模式
        if (!tvLoginChange.isSelected()) {
            if (!TextUtils.isEmpty(edCode.getText()) && !"".equals(edCode.getText().toString()) &&
                    !TextUtils.isEmpty(edPhone.getText()) && !"".equals(edPhone.getText().toString())) {
                tvLogin.setSelected(true);
            } else {
                tvLogin.setSelected(false);
            }
            edCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher compares its own new text s with the current phone text; an
                    // empty phone always clears the button.
                    if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString())) {
                        tvLogin.setSelected(false);
                    } else {
                        if (!TextUtils.isEmpty(s) && !"".equals(s.toString())) {
                            tvLogin.setSelected(true);
                        } else {
                            tvLogin.setSelected(false);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            if (!TextUtils.isEmpty(edPwd.getText()) && !"".equals(edPwd.getText().toString()) &&
                    !TextUtils.isEmpty(edPhone.getText()) && !"".equals(edPhone.getText().toString())) {
                tvLogin.setSelected(true);
            } else {
                tvLogin.setSelected(false);
            }
            edPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same rule as the code watcher, applied to the password field in password
                    // mode.
                    if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString())) {
                        tvLogin.setSelected(false);
                    } else {
                        if (!TextUtils.isEmpty(s) && !"".equals(s.toString())) {
                            tvLogin.setSelected(true);
                        } else {
                            tvLogin.setSelected(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads tvLoginChange at the time of each edit, so this watcher follows mode
                // switches and pairs the phone with the code field or the password field as
                // needed.
                if (!tvLoginChange.isSelected()) {
                    if (TextUtils.isEmpty(edCode.getText()) || "".equals(edCode.getText().toString())) {
                        tvLogin.setSelected(false);
                    } else {
                        if (!TextUtils.isEmpty(s) && !"".equals(s.toString())) {
                            tvLogin.setSelected(true);
                        } else {
                            tvLogin.setSelected(false);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(edPwd.getText()) || "".equals(edPwd.getText().toString())) {
                        tvLogin.setSelected(false);
                    } else {
                        if (!TextUtils.isEmpty(s) && !"".equals(s.toString())) {
                            tvLogin.setSelected(true);
                        } else {
                            tvLogin.setSelected(false);

                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
