/*
 * Shows the logged-in user's account balance and red balance, and routes clicks to record screens
 * and two withdrawal paths. load fetches the user from the server every time the screen resumes
 * and fills both balance views. It also copies the red text into redMoney, which judgeRedTixian
 * later passes on in a Bundle. The regular withdrawal first asks the server whether the user may
 * withdraw. It opens the withdrawal screen only on status 1 and otherwise shows the server's
 * message.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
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
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivitySelfWallet extends BaseActivity {
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCountRed)
    TextView tvCountRed;
    @BindView(R.id.tvCoinDetail)
    TextView tvCoinDetail;
    @BindView(R.id.tvCoinRedDetail)
    TextView tvCoinRedDetail;
    /**
     * The red balance exactly as displayed, such as "0.00" for a missing value; it stays null
     * until a load succeeds.
     */
    private String redMoney;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_self_account;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in init, refreshes the balances each time the screen returns to the
        // front, for example after a withdrawal screen closes.
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.GET_USER).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserBean bean = new Gson().fromJson(response, UserBean.class);
                // The reply is parsed with Gson, and status 1 counts as success.
                if (bean.getStatus() == 1) {
                    //账户余额
                    tvCount.setText((bean.getData() == null || bean.getData().getCapital() == 0) ? "0.00" : String.valueOf(bean.getData().getCapital()));
                    // Missing data or a capital of 0 shows "0.00", otherwise the capital's
                    // String.valueOf form. For red money, a null or empty string shows "0.00",
                    // otherwise the server's text as is.
                    tvCountRed.setText((bean.getData() == null || bean.getData().getRed_menoy() == null || "".equals(bean.getData().getRed_menoy())) ? "0.00" : String.valueOf(bean.getData().getRed_menoy()));
                    // Reading back the view's text makes redMoney match what the user sees,
                    // including the "0.00" fallback.
                    redMoney = tvCountRed.getText().toString();
                } else {
                    // On any other status the balances keep their previous text.
                    ToastUtil.show("信息加载错误！");
                }
            }
        });
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // setFlags replaces every paint flag with the underline flag, which is why anti-aliasing
        // is switched back on right after.
        tvCoinDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCoinDetail.getPaint().setAntiAlias(true);//抗锯齿
        tvCoinRedDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCoinRedDetail.getPaint().setAntiAlias(true);//抗锯齿
        tvNormalTitle.setText("我的账户");
    }

    @OnClick({R.id.ivBack, R.id.tvCoinDetail, R.id.tvCoinRedDetail, R.id.tvTixian, R.id.tvTixianRed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvCoinDetail:
                redirectTo(ActivityIconRecord.class);
                break;
            case R.id.tvCoinRedDetail:
                redirectTo(ActivityIconRedRecord.class);
                break;
            case R.id.tvTixian:
                judgeTixian();
                break;
            case R.id.tvTixianRed:
                judgeRedTixian();
                break;
        }
    }

    /**
     * The server decides whether a withdrawal is allowed; only status 1 leads to ActivityTixian.
     */
    private void judgeTixian() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post().url(AppNetConstant.USER_CAN_TIXIAN).params(params).build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                if (bean.getStatus() == 1) {
                    redirectTo(ActivityTixian.class);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * Passes redMoney under "red_money" with no server check. If no load has succeeded yet, the
     * value passed is null.
     */
    private void judgeRedTixian() {
        Bundle b = new Bundle();
        b.putString("red_money", redMoney);
        redirectTo(ActivityTixianRed.class, false, b);
    }
}
