/*
 * Shows the personal settings screen: a white status bar and a title, rows that open sub-screens,
 * and a logout that asks for confirmation first. Logout posts the logged-in user's id and token to
 * the logout endpoint. When the server replies, whatever its status, all stored preferences are
 * cleared, result code 10 is set and the screen closes. ButterKnife binds taps to onViewClicked,
 * which dispatches on the view id.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.view.View;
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
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogCommonNotice;
import com.px.fansme.View.Dialog.ICommonDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityPersonalCenter extends BaseActivity {

    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("个人中心");
    }

    private void logout() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.LOGOUT).params(params).build().execute(new BaseStringCallback() {
            // On a network failure the base toast shows, the preferences are kept and the screen
            // stays open.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                EmptyResponseBean emptyResponseBean = new Gson().fromJson(response, EmptyResponseBean.class);
                // Status 1 is only logged, and any other status shows the server's message; in
                // both cases the lines below still run, so the user is logged out locally even
                // when the server refuses.
                if(emptyResponseBean.getStatus() == 1) {
                    LogUtil.i(AppConfig.LOG_TAG, emptyResponseBean.getMsg());
                }else {
                    ToastUtil.show(emptyResponseBean.getMsg());
                }
                // Clears every stored preference, then gives result code 10 to the activity that
                // started this one before closing.
                SharedPreference.clear();
                setResult(10);
                back();
            }
        });
    }

    /**
     * Listed ids that match no case below fall through the switch and do nothing.
     */
    @OnClick({2131296521, 2131296962, 2131296944, 2131296960, 2131296948, 2131296968, 2131296982, 2131296955,
            2131296311})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.rlAccountSafe:
                redirectTo(ActivityPersonalSecurity.class);
                break;
            case R.id.rlSecret:
                redirectTo(ActivityPersonalPrivacy.class);
                break;
            case R.id.rlCommonUser:
                redirectTo(ActivityPersonCommonSetting.class);
                break;
            case R.id.rlBlack:
                redirectTo(ActivityBlackManage.class);
                break;
            case R.id.rlInformation:
                redirectTo(ActivityPersonalCenterDetail.class);
                break;
            case R.id.btnLogout:
                // A new dialog is built on each tap; logout runs only from its confirm button, and
                // its cancel callback is left empty.
                final DialogCommonNotice dialog = new DialogCommonNotice(this);
                dialog.setCancelTxt("取消");
                dialog.setMsgTxt("确定要退出登录吗？");
                dialog.setSureTxt("确定");
                dialog.setICommonDialog(new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        logout();
                    }
                    @Override
                    public void onCancelPressed() {
                    }
                });
                dialog.show();
                break;
        }
    }
}
