/*
 * Signs a user in with a phone number and a password. A tap on the login control runs judge(),
 * which checks the two fields and shows a toast for the first problem it finds. Only when judge()
 * returns true does login() post both fields as form parameters to the password-login endpoint.
 * The JSON reply is parsed into a UserBean, and its status picks one of three outcomes: open the
 * main screen, open the topic screen, or show the server message. The back icon and the
 * verify-code login link both just call back().
 */
package com.px.fansme.View.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.SharedPreferencedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.CheckPhoneUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityLoginPwd extends BaseActivity {


    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edPwd)
    EditText edPwd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void init() {

    }

    /**
     * The phone and password are sent exactly as typed, while judge() tested their trimmed forms,
     * so any surrounding spaces reach the server.
     */
    private void login(){
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edPhone.getText().toString());
        params.put("password", edPwd.getText().toString());
        OkHttpUtils.post().url(AppNetConstant.LOGIN_PASSWORD)
                .params(params)
                .build().
                execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson maps the reply body straight onto UserBean, and its status field
                        // decides the branch below.
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        // Status 1 logs in fully. Status 3 stores the user, sets ISLOGIN as
                        // the code login does, and opens the topic screen with request code 100.
                        // Any other status shows the server message.
                        if (bean.getStatus() == 1) {
                            // With status 1 the parsed bean is stored in MyApplication first, then
                            // the redirect is called, and ISLOGIN is written only after that call.
                            MyApplication.setUserBean(bean);
                            redirectTo(MainActivity.class,true);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN,true);
                        }else if (bean.getStatus() == 3){ // 需要设置话题
                            MyApplication.setUserBean(bean);
                            SharedPreference.set(SharedPreferencedKeys.ISLOGIN,true);
                            redirectToForResult(ActivityAccountTopic.class,100);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.tvLogin, R.id.tvLoginVerify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvLogin:
                if (judge()) {
                    login();
                }
                break;
            // This link calls back() just as the back icon does, rather than opening another
            // screen.
            case R.id.tvLoginVerify:
                back();
                break;
        }
    }



    /**
     * The checks run in a fixed order and stop at the first failure, each showing its own toast.
     * An empty or all-space phone gets "phone number cannot be empty". A trimmed phone that
     * CheckPhoneUtil rejects gets "wrong phone format, please re-enter". An empty or all-space
     * password gets "please enter a password". For example, a phone of "   " fails the first
     * check, and the password is never looked at.
     */
    private boolean judge() {
        boolean result = false;
        if (TextUtils.isEmpty(edPhone.getText()) || "".equals(edPhone.getText().toString().trim())) {
            ToastUtil.show("电话号码不能为空");
        } else if (!CheckPhoneUtil.isPhone(edPhone.getText().toString().trim())) {
            ToastUtil.show("电话格式错误，请重新输入");
        }  else if (TextUtils.isEmpty(edPwd.getText()) || "".equals(edPwd.getText().toString().trim())) {
            ToastUtil.show("请输入密码");
        } else {
            result = true;
        }
        return result;
    }

}
