/*
 * Collects a new user's nickname. init pre-fills the field from the "nick_name" entry of the
 * "bundle" extra when it is non-empty. The complete button checks for a length of 2 to 8 and posts
 * the name with user_id and token. On status 1 it opens ActivityAccountTopic with request code
 * 100. When that screen returns result 1, this one also sets 1 and finishes, passing the signal
 * back up the chain.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityAccountNickName extends BaseActivity {
    @BindView(R.id.com_next)
    TextView comNext;
    @BindView(R.id.edNickName)
    EditText edNickName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_nick_name;
    }

    @Override
    protected void init() {
        comNext.setVisibility(View.GONE);
        // The caller puts the nickname inside a Bundle stored under the key "bundle", not as a
        // direct extra; a missing bundle leaves the field empty.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            String nickName = b.getString("nick_name");
            if (nickName != null && !"".equals(nickName)) {
                edNickName.setText(nickName);
            }
        }
    }

    @OnClick({R.id.com_pre, R.id.pre_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.com_pre:
                back();
                break;
            case R.id.pre_complete:
                // TextUtils.isEmpty covers both null and zero-length text, so an empty field stops
                // here with a toast and no request.
                if (TextUtils.isEmpty(edNickName.getText()) || "".equals(edNickName.getText().toString())) {
                    ToastUtil.show("请输入昵称");
                    break;
                }
                // Length counts UTF-16 chars, spaces included. "ab" and "abcdefgh" pass, while "a"
                // and any 9-char name are rejected; "  " (two spaces) passes as well.
                if (edNickName.getText().length() < 2 || edNickName.getText().length() > 8) {
                    ToastUtil.show("请输入2-8个字符的昵称");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
                    params.put("token", String.valueOf(MyApplication.getUser_token()));
                    params.put("user_name", edNickName.getText().toString());
                    OkHttpUtils.post().url(AppNetConstant.LOGIN_SET_NICK_NAME).params(params).build().execute(new BaseStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                            // Status 1 moves on to the next setup step; any other status shows the
                            // server's msg and stays here.
                            if (bean.getStatus() == 1) {
                                LogUtil.i(AppConfig.LOG_TAG, "新用户设置昵称成功");
                                redirectToForResult(ActivityAccountTopic.class, 100);
                            } else {
                                ToastUtil.show(bean.getMsg());
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 1 ends this screen. Any other result, such as the user
        // backing out, leaves the user here to retry.
        if (requestCode == 100) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
    }
}
