/*
 * Collects the fields of an expert application form (name, birth date, sex, contact, type and
 * school) and passes them on to the verification screen. If the launching bundle carries
 * daren_status 4, init fetches the earlier submission and fills the form, including the type and
 * school ids that are not shown. Each row opens an editor screen or a dialog. For the screens,
 * onActivityResult writes the returned text back under request codes 100 to 103, and for type and
 * school it also stores the returned id. The Next button runs judgeEmpty and then starts the
 * verification screen with code 104; a result of 1 from that screen closes this one as well.
 */
package com.px.fansme.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorverel.app.common_util.util.TimeUtils;
import com.google.gson.Gson;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.DarenReloadResponse;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Dialog.DialogSexChoose;
import com.px.fansme.View.Dialog.IChooseSex;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ActivityPersonalDarenApply extends BaseActivity  {
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    /**
     * Id of the chosen expert type. tvType holds only its display name, so this value is what gets
     * forwarded. It is set by the reload response or by request 102.
     */
    private String typeId;
    /**
     * Id of the chosen school, set the same way as typeId but by request 103.
     */
    private String schoolId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_daren_apply;
    }


    @Override
    protected void init() {
        // The title bar's right text becomes the "下一步" (Next) button that validates the form and
        // forwards it.
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("下一步");
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("申请资料");
        // Launch extras are read from a Bundle nested under the key "bundle". Without it, the form
        // starts blank.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            int daren_status=b.getInt("daren_status");
            // Status 4 is the only value that prefills the form from the server.
            if(daren_status==4) {
                reload();
            }
        }

    }

    private void reload() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils
                .post()
                .url(AppNetConstant.DAREN_RELOAD)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Fields are filled only when status is 1 and data is present. Any other
                        // response leaves the form as it was.
                        DarenReloadResponse bean = new Gson().fromJson(response, DarenReloadResponse.class);
                        if (bean.getStatus() == 1&&bean.getData()!=null) {
                            typeId= bean.getData().getDaren_types();
                            schoolId=bean.getData().getSchool_id();
                            tvName.setText(bean.getData().getTrue_name());
                            tvBirth.setText(bean.getData().getBirthday());
                            // Server sex code 1 shows as 男 (male) and any other code as 女
                            // (female). The Next button reverses this: 男 becomes "1" and anything
                            // else becomes "2".
                            tvSex.setText(bean.getData().getDaren_sex()==1?"男":"女");
                            tvTel.setText(bean.getData().getContact());
                            tvType.setText(bean.getData().getType_name());
                            tvSchool.setText(bean.getData().getSchool_name());
                        }

                    }
                });
    }


    @OnClick({R.id.ivBack, R.id.tvRightText, R.id.rlName, R.id.rlSex, R.id.rlBirth, R.id.rlTel,R.id.rlType,R.id.rlSchool})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.tvRightText:
                // Nothing is sent until every field has text. judgeEmpty shows the prompt for the
                // first empty field.
                if(judgeEmpty()) {
                    Bundle b = new Bundle();
                    b.putString("name", tvName.getText().toString());
                    b.putString("tel", tvTel.getText().toString());
                    b.putString("birth", tvBirth.getText().toString());
                    b.putString("sex", "男".equals(tvSex.getText().toString())?"1":"2");
                    b.putString("type", typeId);
                    b.putString("school",schoolId);
                    // Request 104. The verification screen returns result 1 after a successful
                    // submit, which onActivityResult uses to close this form.
                    redirectToForResult(ActivityPersonalDarenVerify.class, b, 104);
                }
                break;
            case R.id.rlName:
                Bundle b1 = new Bundle();
                b1.putString("person_change_way", "name");
                // Name and tel share one edit screen, which learns from person_change_way which
                // field to edit. Requests 100 and 101 route its answer back to the matching view.
                b1.putInt("person_change_from",DefinedKeys.CHANGE_FROM_DAREN);
                redirectToForResult(ActivityPersonDetailChange.class, b1, 100);
                break;
            case R.id.rlSex:
                DialogSexChoose dialog = new DialogSexChoose(this);
                dialog.setChooseSex(new IChooseSex() {
                    @Override
                    public void setText(String sex) {
                        tvSex.setText(sex);
                    }
                });
                dialog.show();
                break;
            case R.id.rlBirth:
                // tvBirth is handed to the picker, and the completion callback does nothing more.
                // The text in tvBirth is therefore what judgeEmpty checks and what is forwarded as
                // "birth".
                TimeUtils.showDatePickerDialog(this,3, tvBirth, Calendar.getInstance(),new TimeUtils.PickDateComplete() {
                    @Override
                    public void complete() {
                        
                    }
                });
                break;
            case R.id.rlTel:
                Bundle b2 = new Bundle();
                b2.putString("person_change_way", "tel");
                b2.putInt("person_change_from",DefinedKeys.CHANGE_FROM_DAREN);
                redirectToForResult(ActivityPersonDetailChange.class, b2, 101);
                break;
            case R.id.rlType:
                Bundle b3 = new Bundle();
                // Type and school share one chooser screen, told apart by daren_choose_from. Its
                // result carries both an "id" and a "name".
                b3.putInt("daren_choose_from", DefinedKeys.DAREN_CHOOSE_TYPE);
                redirectToForResult(ActivityDarenChoose.class, b3, 102);
                break;
            case R.id.rlSchool:
                Bundle b4 = new Bundle();
                b4.putInt("daren_choose_from", DefinedKeys.DAREN_CHOOSE_SCHOOL);
                redirectToForResult(ActivityDarenChoose.class, b4, 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is accepted. Any other result, such as a cancel (0), leaves the form
        // unchanged.
        if (requestCode == 100 && resultCode == 1) {
            tvName.setText(data.getStringExtra("name"));
        } else if (requestCode == 101 && resultCode == 1) {
            // The tel editor returns its value under the key "name" as well.
            tvTel.setText(data.getStringExtra("name"));
        } else if (requestCode == 102 && resultCode == 1) {
            typeId = data.getStringExtra("id");
            tvType.setText(data.getStringExtra("name"));
        } else if (requestCode == 103 && resultCode == 1) {
            schoolId = data.getStringExtra("id");
            tvSchool.setText(data.getStringExtra("name"));
        } else if (requestCode == 104 && resultCode == 1) {
            // Result 1 on request 104 means the application went through, so this form closes too.
            back();
        }
    }

    /**
     * Checks the fields in a fixed order: name, birth, sex, tel, type, school. The first empty one
     * shows its prompt and returns false, so each tap gives at most one toast. The method returns
     * true only when all six views have text. Type and school are judged by their label text, not
     * by typeId or schoolId.
     */
    private boolean judgeEmpty() {
        if (TextUtils.isEmpty(tvName.getText()) || "".equals(tvName.getText().toString())) {
            ToastUtil.show("请填写姓名");
            return false;
        }else
        if (TextUtils.isEmpty(tvBirth.getText()) || "".equals(tvBirth.getText().toString())) {
                ToastUtil.show("请选择出生日期");
                return false;
            
        }else
        if (TextUtils.isEmpty(tvSex.getText()) || "".equals(tvSex.getText().toString())) {
            ToastUtil.show("请选择性别");
            return false;
        }else
        if (TextUtils.isEmpty(tvTel.getText()) || "".equals(tvTel.getText().toString())) {
            ToastUtil.show("请填写联系方式");
            return false;
        }else
        if (TextUtils.isEmpty(tvType.getText().toString()) || "".equals(tvType.getText().toString())) {
            ToastUtil.show("请选择达人类别");
            return false;
        }        else
        if (TextUtils.isEmpty(tvSchool.getText().toString()) || "".equals(tvSchool.getText().toString())) {
            ToastUtil.show("请选择所在学校");
            return false;
        } else {
            return true;
        }
    }
}
