/*
 * Registers a user by phone number and verification code. Tapping the get-code text validates the
 * phone and posts it with type 1. On success, the application object starts a countdown and
 * reports each tick back through a callback that relabels and disables the button until it
 * finishes. The submit tap validates phone and code, posts them, stores the returned user, sets
 * the login flag in shared preferences, and opens ActivityAccountTopic with request code 100. When
 * that screen returns result 1, this one passes result 1 on to its own caller and finishes.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityRegister extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    /**
     * Its selected and enabled states follow the countdown held by the application object.
     */
    @BindView(R.id.tvGetVerify)
    TextView tvGetVerify;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("");
        // The countdown is held by the application, not this screen. A screen opened mid-countdown
        // therefore starts with the button already disabled.
        if (getMyApp().isVerifyCountDowning()) {
            tvGetVerify.setSelected(true);
            tvGetVerify.setEnabled(false);
        }
        // Ticks arrive through this callback, and each method hops to the UI thread before
        // touching views.
        getMyApp().setCallBack(new MyApplication.IVerifyCountDown() {
            @Override
            public void countingDown(final int count) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick that arrives while the screen is finishing is dropped instead of
                        // touching its views.
                        if (!isFinishing()) {
                            // With 42 seconds left, the button reads 剩余(42)秒.
                            setRegCount(count);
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
                            // Restores the label and re-enables the button for a new request.
                            tvGetVerify.setText("获取验证码");
                            tvGetVerify.setEnabled(true);
                            tvGetVerify.setSelected(false);
                        }
                    }
                });
            }
        });
    }

    private void setRegCount(int count) {
        tvGetVerify.setText("剩余(" + count + ")秒");
    }

    @OnClick({R.id.ivBack, R.id.tvSend, R.id.tvGetVerify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvGetVerify:
                // isPhoneInvalid() returns true, after its own toast, when the phone is missing or
                // malformed. So a code is only requested for a valid-looking number.
                if (!isPhoneInvalid()) {
                    getVerifyCode();
                }
                break;
            case R.id.tvSend:
                // judge() shows a toast for at most one problem, so a tap with both fields blank
                // reports only the phone.
                if (judge()) {
                    register();
                }
                break;
            default:
                break;
        }
    }

    private void getVerifyCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("type", "1");
        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_CODE)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        // Only a status-1 reply starts the countdown. The button is disabled at
                        // once rather than waiting for the first tick.
                        if (bean.getStatus() == 1) {
                            getMyApp().startCountDown();
                            tvGetVerify.setSelected(true);
                            tvGetVerify.setEnabled(false);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        // Values are sent as typed. judge() has already rejected blank ones.
        params.put("code", etCode.getText().toString());
        OkHttpUtils
                .post()
                .url(AppNetConstant.REGISTER)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        if (bean.getStatus() == 1) {
                            // The user is stored before the next screen opens, and the login flag
                            // is written right after that screen is launched.
                            MyApplication.setUserBean(bean);
                            // Request code 100 is matched in onActivityResult.
                            redirectToForResult(ActivityAccountTopic.class, 100);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN, true);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, and this screen stays open.
        if (requestCode == 100 && resultCode == 1) {
            // Passes result 1 on to whichever screen opened registration.
            setResult(1);
            finish();
        }
    }

    /**
     * True only when isPhoneInvalid() is false and a non-blank code is entered. Only the first
     * problem found gets a toast.
     */
    private boolean judge() {
        boolean result = true;
        if (isPhoneInvalid()) {
            result = false;
        } else if (TextUtils.isEmpty(etCode.getText()) || "".equals(etCode.getText().toString().trim())) {
            ToastUtil.show("请输入验证码");
            result = false;
        }

        return result;
    }

    /**
     * Returns true when the phone is empty, whitespace-only or fails
     * CheckPhoneUtil.isPhone, and shows a toast in that case.
     */
    private boolean isPhoneInvalid() {
        boolean result = false;
        if (TextUtils.isEmpty(etPhone.getText()) || "".equals(etPhone.getText().toString().trim())) {
            result = true;
            ToastUtil.show("电话号码不能为空");
        } else if (!CheckPhoneUtil.isPhone(etPhone.getText().toString().trim())) {
            result = true;
            ToastUtil.show("手机号格式错误，请重新输入");
        }
        return result;
    }
}
