/*
 * A one-field text editor that works in two modes, chosen by person_change_from in the intent
 * bundle. From the personal profile it edits the nickname or intro and saves through
 * USER_SET_INFO, resending the cached head image, birthday and the unchanged other field. From the
 * CHANGE_FROM_DAREN path it collects a name or phone number and returns it to the caller with
 * result code 1, with no request. init sets the title, hint, line count and length limit from
 * person_change_way, and the save button checks for non-blank input first.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityPersonDetailChange extends BaseActivity {
    @BindView(R.id.com_back)
    ImageView comBack;
    @BindView(R.id.com_title)
    TextView comTitle;
    @BindView(R.id.com_btn)
    TextView comBtn;
    @BindView(R.id.edInput)
    EditText edInput;
    /**
     * Stays -1 if there is no bundle; getInt returns 0 when the key is absent. A value matching
     * neither key makes save do nothing once the input passes the check.
     */
    private int changeFrom = -1;
    /**
     * name, intro or tel. Any other value leaves the editor without a custom hint or length
     * filter, and submitChange then adds neither user_name nor autograph.
     */
    private String changeWay;
    private String content;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_person_detail_change;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        comBtn.setText("保存");
        comBtn.setVisibility(View.VISIBLE);
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            changeFrom = b.getInt("person_change_from");
            // Length limits are 10 for a nickname and 20 for an intro (up to 5 lines). The other
            // path allows 8 for a name and 11 digits for a phone number.
            if (changeFrom == DefinedKeys.CHANGE_FROM_PERSON) {
                changeWay = b.getString("person_change_way");
                if ("name".equals(changeWay)) {
                    comTitle.setText("修改昵称");
                    edInput.setHint("请输入昵称");
                    edInput.setMaxLines(1);
                    edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else if ("intro".equals(changeWay)) {
                    comTitle.setText("修改个人简介");
                    edInput.setHint("请输入个人简介");
                    edInput.setMaxLines(5);
                    edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                // Existing text is prefilled only on the profile path, and only when it is
                // non-empty.
                content = b.getString("person_content");
                if (content != null && !"".equals(content)) {
                    edInput.setText(content);
                }
            } else if (changeFrom == DefinedKeys.CHANGE_FROM_DAREN) {
                changeWay = b.getString("person_change_way");
                if ("name".equals(changeWay)) {
                    comTitle.setText("填写姓名");
                    edInput.setHint("请输入姓名");
                    edInput.setMaxLines(1);
                    edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else if ("tel".equals(changeWay)) {
                    comTitle.setText("填写联系方式");
                    edInput.setHint("请输入联系方式");
                    edInput.setMaxLines(1);
                    edInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                }
            }
        } else {
            // With no bundle the screen toasts a load failure and leaves.
            ToastUtil.show("加载失败");
            back();
        }
    }

    @OnClick({R.id.com_back, R.id.com_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.com_back:
                back();
                break;
            case R.id.com_btn:
                // Empty or whitespace-only input shows the field's hint as the toast, and nothing
                // is saved or returned.
                if (TextUtils.isEmpty(edInput.getText()) || "".equals(edInput.getText().toString().trim())) {
                    ToastUtil.show(edInput.getHint().toString());
                } else {
                    if (changeFrom == DefinedKeys.CHANGE_FROM_PERSON) {
                        submitChange();
                    } else if (changeFrom == DefinedKeys.CHANGE_FROM_DAREN) {
                        Intent intent = new Intent();
                        // The entered text comes back under the name extra in both the name and
                        // tel modes, with result code 1.
                        intent.putExtra("name", edInput.getText().toString());
                        setResult(1, intent);
                        back();
                    }
                }
                break;
        }
    }

    /**
     * Sends the full profile each time: headerimg and birthday from the cached user, plus both
     * user_name and autograph. One of those two comes from the input and the other from the cached
     * user, with null turned into an empty string. For example, editing the intro sends the cached
     * user_name unchanged and autograph set to the new text.
     */
    private void submitChange() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("headerimg", MyApplication.getUserBean().getData().getHeaderimg());
        params.put("birthday", MyApplication.getUserBean().getData().getBirthday() == null ? "" : MyApplication.getUserBean().getData().getBirthday());
        if ("name".equals(changeWay)) {
            params.put("user_name", edInput.getText().toString());
            params.put("autograph", MyApplication.getUserBean().getData().getAutograph() == null ? "" : MyApplication.getUserBean().getData().getAutograph());
        } else if ("intro".equals(changeWay)) {
            params.put("user_name", MyApplication.getUserBean().getData().getUser_name() == null ? "" : MyApplication.getUserBean().getData().getUser_name());
            params.put("autograph", edInput.getText().toString());
        }
        // A copy used only for logging, so the token stays out of the log.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils
                .post()
                .url(AppNetConstant.USER_SET_INFO)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        // Status 1 toasts success and closes the screen. Any other status toasts
                        // the server's msg and keeps the screen open for another try.
                        if (bean.getStatus() == 1) {
                            ToastUtil.show("修改成功");
                            back();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }
}
