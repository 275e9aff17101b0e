/*
 * Withdraws red-packet money as cash, taking the maximum from the starting intent's bundle instead
 * of from a request. It otherwise works like the coin withdrawal, with a fixed one-to-one rate.
 * When a bundle is present, a text watcher keeps the amount to two decimals without leading zeros
 * and updates the payout estimate. The withdraw button posts the typed amount to the red-packet
 * endpoint and closes the screen on status 1. Network answers are dropped once the screen is
 * destroyed.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ActivityTixianRed extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.ivCheckWx)
    ImageView ivCheckWx;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.edHighest)
    EditText edHighest;

    /**
     * Maximum withdrawable amount as text. It is read once in init and copied into the field by
     * the withdraw-all button.
     */
    private String highestCoin = "0";
    // Red-packet money is already in yuan, so it is paid out one to one.
    private String capital = "1";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tixian_red;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("红包提现");

        // The bundle's "red_money" sets the upper limit shown in the hint. If there is no bundle,
        // highestCoin stays "0" and no input watcher is attached; a bundle whose balance has not
        // loaded yet (null) also leaves it "0".
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            highestCoin = b.getString("red_money", highestCoin);
            // The hint shows the limit in yuan. Without a bundle the hint keeps the layout's
            // value.
            edHighest.setHint("最高可提现" + (highestCoin) + "元");
            edHighest.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same trimming as in the coin screen. "3.999" has its point at index 1 and
                    // 5-1-1=3 digits after it, so the first 4 characters, "3.99", are kept.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            edHighest.setText(s);
                            edHighest.setSelection(s.length());
                        }
                    }
                    // A lone point is completed to "0." and the cursor is placed after it.
                    if (".".equals(s.toString().trim().substring(0))) {
                        s = "0" + s;
                        edHighest.setText(s);
                        edHighest.setSelection(2);
                    }

                    // After a leading zero only a point may follow, so "007" is reduced to "0".
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            edHighest.setText(s.subSequence(0, 1));
                            edHighest.setSelection(1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Zero or empty input shows the rate line with the fixed rate of 1.
                    if (TextUtils.isEmpty(edHighest.getText())
                            || "".equals(edHighest.getText().toString())
                            || "0".equals(edHighest.getText().toString())
                            || "0.0".equals(edHighest.getText().toString())
                    ) {
                        tvNotice.setText("当前粉我币价值：1粉我币等值 " + capital + " 人民币");
                    } else {
                        // Because capital is "1", the estimate equals the typed amount as a
                        // double. For example, "12.5" gives 12.5.
                        if (Double.valueOf(edHighest.getText().toString()) > Double.valueOf(highestCoin)) {
                            tvNotice.setText("根据当前粉我币价值，提现成功将到账 " + Double.valueOf(capital) * Double.valueOf(edHighest.getText().toString()) + " 人民币");
                        } else {
                            tvNotice.setText("根据当前粉我币价值，提现成功将到账 " + Double.valueOf(capital) * Double.valueOf(edHighest.getText().toString()) + " 人民币");
                        }

                    }
                }
            });
        }
    }

    @OnClick({R.id.ivBack, R.id.tvTixian, R.id.tvTixianAll, R.id.llWx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Unlike the coin screen, going back here closes without setting a result.
                back();
                break;
            case R.id.tvTixian:
                tixian();
                break;
            case R.id.tvTixianAll:
                // Copies the full red-packet amount into the field. If the intent had no bundle,
                // or its balance had not loaded, this is "0".
                edHighest.setText(highestCoin);
                break;
            // llWx has no case, so its clicks do nothing.
            default:
                break;
        }
    }

    /**
     * Only an empty field is rejected. Other text, including amounts above the limit, is posted as
     * typed.
     */
    private void tixian() {
        if (TextUtils.isEmpty(edHighest.getText())
                || "".equals(edHighest.getText().toString())) {
            ToastUtil.show("请输入提现金额");
            return;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
            params.put("token", String.valueOf(MyApplication.getUser_token()));
            params.put("money", edHighest.getText().toString());
            OkHttpUtils
                    .post()
                    .url(AppNetConstant.RED_TAKE_MONEY)
                    .params(params)
                    .build()
                    .execute(new BaseStringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            // A screen left before the answer has released its views.
                            if (isDestroyed()) {
                                return;
                            }
                            EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                            if (bean.getStatus() == 1) {
                                // Clearing the field before closing runs the watcher once more,
                                // which resets the notice.
                                edHighest.setText("");
                                ToastUtil.show("提现成功！");
                                back();
                            } else {
                                ToastUtil.show(bean.getMsg());
                            }
                        }
                    });
        }
    }
}
