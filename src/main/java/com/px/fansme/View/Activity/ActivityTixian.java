/*
 * Lets the user withdraw the app's coin as cash. On start it posts the user id and token to fetch
 * the coin's cash value and the user's withdrawable balance, then shows them in the notice and the
 * input hint. A text watcher keeps the amount field to at most two decimals with no leading zeros,
 * and it recomputes the cash estimate from the fetched rate on each edit. The withdraw button
 * posts the typed amount. Both network answers are ignored once the screen is destroyed. capital
 * and highestCoin are written only by the config answer and are read by the watcher and the
 * withdraw-all button.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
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
import com.px.fansme.Entity.CoinConfigResponse;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityTixian extends BaseActivity {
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
     * Withdrawable coin balance as text. It stays "0" until the config request succeeds, so
     * withdraw-all fills in "0" before then.
     */
    private String highestCoin = "0";
    /**
     * Cash value of one coin as text, multiplied by the typed amount for the estimate. It is "0"
     * until loaded, so an early estimate comes out as 0.0.
     */
    private String capital = "0";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("提现");
        // The request starts before the watcher is attached, but its answer arrives
        // asynchronously, so edits made before it use the initial rate of "0".
        load();
        edHighest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims to two decimals. "12.345" has its point at index 2 and 6-1-2=3 digits
                // after it, so it becomes the first 5 characters, "12.34". setText runs this
                // watcher again on the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edHighest.setText(s);
                        edHighest.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor placed after it.
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    edHighest.setText(s);
                    edHighest.setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" is cut back to "0", so
                // whole amounts cannot start with 0.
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
                // Empty or zero input shows the unit rate instead of an estimate.
                if (TextUtils.isEmpty(edHighest.getText())
                        || "".equals(edHighest.getText().toString())
                        || "0".equals(edHighest.getText().toString())
                        || "0.0".equals(edHighest.getText().toString())
                ) {
                    tvNotice.setText("当前粉我币价值：1粉我币等值 " + capital + " 人民币");
                } else {
                    // Otherwise the estimate is rate times amount, printed as a double. For
                    // example, rate "0.01" and amount "250" give 2.5.
                    if (Double.valueOf(edHighest.getText().toString()) > Double.valueOf(highestCoin)) {
                        tvNotice.setText("根据当前粉我币价值，提现成功将到账 " + Double.valueOf(capital) * Double.valueOf(edHighest.getText().toString()) + " 人民币");
                    } else {
                        tvNotice.setText("根据当前粉我币价值，提现成功将到账 " + Double.valueOf(capital) * Double.valueOf(edHighest.getText().toString()) + " 人民币");
                    }

                }
            }
        });
    }

    /**
     * Fetches the coin config for the logged-in user. On status 1 it fills the notice, the hint
     * and both fields; otherwise it shows the server message and leaves the screen.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.GET_COIN_CONFIG)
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
                        CoinConfigResponse bean = new Gson().fromJson(response, CoinConfigResponse.class);
                        if (bean.getStatus() == 1) {
                            tvNotice.setText("当前粉我币价值：1粉我币等值 " + bean.getData().getCapital() + " 人民币");
                            edHighest.setHint("最高可提现" + bean.getData().getMycapital() + "粉我币");
                            capital = bean.getData().getCapital();
                            highestCoin = bean.getData().getMycapital();
                        } else {
                            ToastUtil.show(bean.getMsg());
                            // A failed config answer closes the screen instead of leaving it open
                            // with the default zero values.
                            back();
                        }
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.tvTixian, R.id.tvTixianAll, R.id.llWx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Only the back icon sets result code 1 before closing; no other exit in this
                // class sets a result.
                setResult(1);
                back();
                break;
            case R.id.tvTixian:
                tixian();
                break;
            case R.id.tvTixianAll:
                // Fills the field with the loaded balance, which then passes through the watcher
                // like typed text.
                edHighest.setText(highestCoin);
                break;
            // llWx is bound for clicks but has no case, so its clicks land here and do nothing.
            default:
                break;
        }
    }

    /**
     * Only an empty field is rejected here. Any other text is posted as typed, and the answer's
     * status picks the branch.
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
                    .url(AppNetConstant.USER_TIXIAN)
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
                                // Clearing the field before leaving reruns the watcher, which
                                // resets the notice to the rate line.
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
