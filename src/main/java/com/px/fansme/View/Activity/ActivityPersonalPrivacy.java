/*
 * Shows two per-user privacy switches, sent to the server as is_comment and is_coin, and lets the
 * user toggle them. onResume paints both switches from the cached user in MyApplication, or from
 * saved SharedPreference strings when no user is cached. A tap on either switch posts the opposite
 * of its current state with the login user id and token. The switch is only repainted from the
 * server's answer. The callbacks write the new flag back into the shared userBean and store it
 * again in MyApplication.
 */
package com.px.fansme.View.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityPersonalPrivacy extends BaseActivity {

    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.concernSwitch)
    ImageView concernSwitch;
    @BindView(R.id.fenwoSwitch)
    ImageView fenwoSwitch;

    /**
     * Snapshot taken in onResume. Null means no cached user, and the toggle callbacks then skip
     * updating user flags.
     */
    private UserBean userBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_privacy;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("隐私");

    }

    @Override
    protected void onResume() {
        super.onResume();
        userBean = MyApplication.getUserBean();
        if (userBean != null) {
            // Any non-zero flag counts as on, so a value of 2 would still show the switch as
            // selected.
            if (userBean.getData().getIs_comment() == 0) {
                concernSwitch.setSelected(false);
            } else {
                concernSwitch.setSelected(true);
            }
            if (userBean.getData().getIs_coin() == 0) {
                fenwoSwitch.setSelected(false);
            } else {
                fenwoSwitch.setSelected(true);
            }
        } else {
            // For the saved strings, "1" selects the switch and any other non-empty value clears
            // it. An empty or absent value seeds "0" without touching the switch, which keeps its
            // current state.
            String tempConcern = (String) SharedPreference.get(SharedPreferencedKeys.SET_CONCERN_SWITCH, "");
            if (!"".equals(tempConcern)) {
                if ("1".equals(tempConcern)) {
                    concernSwitch.setSelected(true);
                } else {
                    concernSwitch.setSelected(false);
                }
            } else {
                SharedPreference.set(SharedPreferencedKeys.SET_CONCERN_SWITCH, "0");
            }
            String tempFenwo = (String) SharedPreference.get(SharedPreferencedKeys.SET_FENWO_SWITCH, "");
            if (!"".equals(tempFenwo)) {
                if ("1".equals(tempFenwo)) {
                    fenwoSwitch.setSelected(true);
                } else {
                    fenwoSwitch.setSelected(false);
                }
            } else {
                SharedPreference.set(SharedPreferencedKeys.SET_FENWO_SWITCH, "0");
            }
        }

    }

    /**
     * Butterknife wires these three ids to this method.
     */
    @OnClick({R.id.ivBack, R.id.concernSwitch, R.id.fenwoSwitch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.concernSwitch:
                concern();
                break;
            case R.id.fenwoSwitch:
                fenwo();
                break;
        }
    }

    /**
     * 切换评论开关
     */
    private void concern() {
        // Sends the opposite of what the switch shows. The switch itself only takes the sent value
        // after the server answers with status 1.
        String concern;
        if (concernSwitch.isSelected()) {
            concern = "0";
        } else {
            concern = "1";
        }
        Map<String, String> params = new HashMap<>();
        // user_id and token go through String.valueOf, so a null token is sent as the text "null"
        // rather than throwing.
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("is_comment", concern);
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_SET_COMMENT)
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
                        // Parsed with a fresh Gson each time. Only status and msg are read, and
                        // status 1 is the only value treated as success.
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        if (bean.getStatus() == 1) {
                            // Shows the value that was sent, so a second tap before this answer
                            // cannot flip the switch away from what the server holds. The cached
                            // user flag, when there is a cached user, is updated to match.
                            if ("0".equals(concern)) {
                                concernSwitch.setSelected(false);
                            } else {
                                concernSwitch.setSelected(true);
                            }
                            if (userBean != null) {
                                userBean.getData().setIs_comment("0".equals(concern) ? 0 : 1);
                                MyApplication.setUserBean(userBean);
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                        // Saves whatever the switch now shows as "1" or "0". This also runs after
                        // a failed answer, when the unchanged state is written back.
                        SharedPreference.set(SharedPreferencedKeys.SET_CONCERN_SWITCH,concernSwitch.isSelected() ? "1" : "0");
                    }
                });
    }

    /**
     * 切换粉我开关
     */
    private void fenwo() {
        // Same send-opposite, show-on-success rule as the comment switch.
        String fenwo;
        if (fenwoSwitch.isSelected()) {
            fenwo = "0";
        } else {
            fenwo = "1";
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        // is_coin carries "1" to turn on and "0" to turn off. For example, tapping a selected
        // switch sends "0".
        params.put("is_coin", fenwo);
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_SET_CHATCOIN)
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
                            if ("0".equals(fenwo)) {
                                fenwoSwitch.setSelected(false);
                            } else {
                                fenwoSwitch.setSelected(true);
                            }
                            if (userBean != null) {
                                userBean.getData().setIs_coin("0".equals(fenwo) ? 0 : 1);
                                MyApplication.setUserBean(userBean);
                            }
                            // Unlike the comment switch, the saved string here is written only on
                            // success.
                            SharedPreference.set(SharedPreferencedKeys.SET_FENWO_SWITCH,fenwoSwitch.isSelected() ? "1" : "0");
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }
}
