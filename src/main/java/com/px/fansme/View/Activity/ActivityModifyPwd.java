/*
 * Sets a new password for the logged-in user. A tap on the send control runs judge(), which
 * validates the two fields and shows a toast for the first problem. On success, submit() posts
 * both passwords, together with the stored user id and token, as form parameters. A reply with
 * status 1 clears both fields, shows the server message and closes the screen, while any other
 * status only shows the message.
 */
package com.px.fansme.View.Activity;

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
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityModifyPwd extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.edPwd)
    EditText edPwd;
    @BindView(R.id.edPwdConfirm)
    EditText edPwdConfirm;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init() {
        // The status bar is painted white, and the shared title reads "Set password".
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("设置密码");
    }

    @OnClick({R.id.ivBack, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvSend:
                if (judge()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // Both fields are sent untrimmed, so the server gets password and confirm_password exactly
        // as typed.
        params.put("password", edPwd.getText().toString());
        params.put("confirm_password", edPwdConfirm.getText().toString());
        OkHttpUtils.post().url(AppNetConstant.USER_SET_PWD)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        if (bean.getStatus() == 1) {
                            // Both fields are cleared before the success toast and back().
                            edPwd.setText("");
                            edPwdConfirm.setText("");
                            ToastUtil.show(bean.getMsg());
                            back();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The checks stop at the first failure: empty password, then empty confirmation, then a
     * password length outside 6 to 18 inclusive, then a mismatch. Nothing is trimmed, so spaces
     * count toward the length. Only edPwd's length is tested, but the equality check that follows
     * forces the confirmation to the same length. For example, "abc12" (5 characters) fails the
     * length check even when both fields match.
     */
    private boolean judge() {
        boolean result = false;
        if (TextUtils.isEmpty(edPwd.getText()) || "".equals(edPwd.getText().toString())) {
            ToastUtil.show("密码不能为空");
        } else if (TextUtils.isEmpty(edPwdConfirm.getText()) || "".equals(edPwdConfirm.getText().toString())) {
            ToastUtil.show("确认密码不能为空");
        } else if (edPwd.getText().length() < 6 || edPwd.getText().length() > 18) {
            ToastUtil.show("密码长度需设置为6-18位");
        } else if (!edPwd.getText().toString().equals(edPwdConfirm.getText().toString())) {
            ToastUtil.show("两次输入密码不一致");
        } else
            result = true;
        return result;
    }
}
