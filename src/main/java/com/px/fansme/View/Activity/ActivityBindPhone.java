/*
 * Binds a phone number to the logged-in account in two steps: getCode asks the server to send a
 * verification code to the typed number, then submit sends the number and code and, on success,
 * writes the number into the cached UserBean, sets result 1 and closes. The resend countdown is
 * held by the application object, not this screen, so it keeps running after leaving; init checks
 * it to start with the button disabled, onResume registers a callback that redraws the button on
 * each tick, and onPause removes that callback. lockClick stops a second code request while one is
 * in flight.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.CheckPhoneUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityBindPhone extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.tvGetVerify)
    TextView tvGetVerify;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.tvSend)
    TextView tvSend;
    /**
     * Set at the start of getCode and cleared when its request answers or fails; while true, taps
     * on the get-code button send nothing.
     */
    private boolean lockClick;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        tvNormalTitle.setText("绑定手机");
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // A countdown started on an earlier visit may still be running; the button is disabled now
        // and its text is filled in by the next tick through the callback set in onResume.
        if (getMyApp().isVerifyCountDowning()) {
            tvGetVerify.setSelected(true);
            tvGetVerify.setEnabled(false);
        }
    }

    /**
     * Called only after judge() has passed; sends the login id, token, typed number and typed code
     * to the bind endpoint.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        final String mobile = edPhone.getText().toString();
        params.put("mobile", mobile);
        params.put("code", edCode.getText().toString());

        OkHttpUtils
                .post()
                .url(AppNetConstant.BIND_PHONE)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        // Status 1 means the number was bound; any other status shows the server's
                        // message and leaves the screen open so the user can retry.
                        if (bean.getStatus() == 1) {
                            UserBean userBean = MyApplication.getUserBean();
                            // Without a cached user the local copy cannot be updated, so the
                            // failure toast is shown and the screen still closes, but without
                            // result 1.
                            if (userBean != null) {
                                // The number sent with the request, not the field as it is now.
                                userBean.getData().setMobile(mobile);
                                MyApplication.setUserBean(userBean);
                                ToastUtil.show("修改成功");
                                // Result 1 lets the calling screen know the number changed.
                                setResult(1);
                            } else {
                                ToastUtil.show("设置失败！");
                            }
                            back();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends the typed number with type "2"; whatever the outcome, lockClick is cleared again so
     * the button works after an error.
     */
    private void getCode() {
        lockClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edPhone.getText().toString());
        params.put("type", "2");

        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_CODE)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        if (bean.getStatus() == 1) {
                            tvGetVerify.setSelected(true);
                            tvGetVerify.setEnabled(false);
                            // Starts the app-wide countdown whose ticks reach the callback
                            // registered in onResume, which writes the seconds left on the button.
                            getMyApp().startCountDown();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                        lockClick = false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        lockClick = false;
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen opened with request code 100 that returns result 1 closes this screen as
        // well.
        if (requestCode==100&&resultCode==1){
            back();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each callback hops to the UI thread and skips the view work once the activity is
        // finishing; ticks keep the button disabled, and the finish call restores its label and
        // enables it.
        getMyApp().setCallBack(new MyApplication.IVerifyCountDown() {
            @Override
            public void countingDown(int count) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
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
    protected void onPause() {
        super.onPause();
        // The app-wide countdown drops this screen's callback; onResume sets it again.
        getMyApp().setCallBack(null);
    }

    /**
     * For example, a count of 45 shows "剩余(45)秒".
     */
    private void setRegCount(int count) {
        tvGetVerify.setText("剩余(" + count + ")秒");
    }


    @OnClick({R.id.ivBack, R.id.tvGetVerify, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvGetVerify:
                // A blank or whitespace-only number is rejected before the format check, and no
                // code request is sent.
                if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString().trim())) {
                    ToastUtil.show("电话号码不能为空");
                    return;
                }
                if (!CheckPhoneUtil.isPhone(edPhone.getText().toString().trim())) {
                    ToastUtil.show("电话格式错误，请重新输入");
                    return;
                }
                if (!lockClick) {
                    getCode();
                }
                break;
            case R.id.tvSend:
                if (judge()) submit();
                break;
        }
    }

    /**
     * Checks run in order (number not blank, number format, code not blank), and only the first
     * failure is shown; for example, a valid number with an empty code shows "请输入验证码" and returns
     * false.
     */
    private boolean judge() {
        boolean flag = false;//通过校验
        if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString().trim())) {
            ToastUtil.show("电话号码不能为空");
        } else if (!CheckPhoneUtil.isPhone(edPhone.getText().toString().trim())) {
            ToastUtil.show("电话格式错误，请重新输入");
        } else if (TextUtils.isEmpty(edCode.getText()) || "".equals(edCode.getText().toString().trim())) {
            ToastUtil.show("请输入验证码");
        } else {
            flag = true;
        }
        return flag;
    }
}
