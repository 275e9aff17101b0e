/*
 * Shows the logged-in user's profile (avatar, signature, nickname, birthday) and lets the user
 * change each field. Every resume fetches the user from the server, fills the views and caches the
 * result in MyApplication. Signature and nickname edits are handed to another screen, while
 * birthday and avatar are saved here through updateUser, which resends every cached field together
 * with the changed one. The avatar path runs permission check, photo dialog, camera or gallery, a
 * crop step, then an OSS upload whose completion calls updateUser with the new URL. mOutputFile is
 * shared by these steps and must be set by takePhoto or takeLocalPic before cropping reads it.
 */
package com.px.fansme.View.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.util.LogUtil;
import com.dorverel.app.common_util.util.TimeUtils;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Service.OssService;
import com.px.fansme.Utils.BitmapUtil;
import com.px.fansme.Utils.Permission.PermissionUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.Utils.Tools;
import com.px.fansme.View.Dialog.DialogSelfPhoto;
import com.px.fansme.View.Dialog.IPhotoDialog;
import com.px.fansme.Widget.roundimage.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements IPhotoDialog so the DialogSelfPhoto shown by showPhotoDialog can call back into
 * takePhoto or takeLocalPic.
 */
public class ActivityPersonalCenterDetail extends BaseActivity implements IPhotoDialog {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.rlSignatureTitle)
    RelativeLayout rlSignatureTitle;
    @BindView(R.id.rlNickName)
    RelativeLayout rlNickName;
    @BindView(R.id.rlBirth)
    RelativeLayout rlBirth;
    @BindView(R.id.tvSignatureTitle)
    TextView tvSignatureTitle;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.ivHeadGo)
    ImageView ivHeadGo;
    @BindView(R.id.ac_head)
    RoundedImageView acHead;
    private DialogSelfPhoto dialog;
    /**
     * Storage and camera permissions are checked together before the photo dialog opens;
     * checkPermission collects the ones not yet granted.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Rebuilt on each checkPermission call from the permissions still missing at that moment.
     */
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * Request codes matched in onActivityResult to route camera, crop and gallery results.
     */
    private final int TAKE_PHOTO = 1001;// 拍照
    private final int TAKE_PHOTO_CROP = 1002;// 裁剪
    private final int TAKE_LOCAL_PIC = 2001;// 本地相册
    private final String IMAGE_UNSPECIFIED = "image/*";
    private String head64Code = "";
    /**
     * Temporary file named by the current millis, e.g. "123.tmp"; the crop step writes its result
     * beside it as "123.tmptmp", which onActivityResult decodes.
     */
    private File mOutputFile;
    /**
     * Set when the OSS upload completes to AppConfig.OSS_URL plus the uploaded object name.
     */
    private String ossHeadPath;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_center_detail;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("个人中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows changes made in ActivityPersonDetailChange on return and
        // keeps the cached bean that updateUser resends up to date.
        loadUser();
    }


    /**
     * Posts user_id and token to GET_USER; status 1 fills the views and caches the bean, any other
     * status shows the server message.
     */
    private void loadUser() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post()
                .url(AppNetConstant.GET_USER)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        UserBean bean = new Gson().fromJson(response, UserBean.class);
                        if (bean.getStatus() == 1) {
                            // Glide refuses loads for a destroyed activity, and the response can
                            // arrive after the screen has closed.
                            if (!isDestroyed()) {
                                Glide.with(ActivityPersonalCenterDetail.this).load(bean.getData().getHeaderimg())
                                        .error(R.drawable.default_head)
                                        .into(acHead);
                            }
                            // A null or empty signature shows as a blank line.
                            if (bean.getData().getAutograph() != null &&
                                    !"".equals(bean.getData().getAutograph())) {
                                tvSignatureTitle.setText(bean.getData().getAutograph());
                            } else {
                                tvSignatureTitle.setText("");
                            }
                            tvNickName.setText(bean.getData().getUser_name());
                            tvBirth.setText(bean.getData().getBirthday());
                            // This cache is what onViewClicked and updateUser read from.
                            MyApplication.setUserBean(bean);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }


                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.rlHead, R.id.rlSignatureTitle, R.id.rlNickName, R.id.rlBirth})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.rlHead:
                checkPermission();
                break;
            case R.id.rlSignatureTitle:
                Bundle b = new Bundle();
                // Reads the bean cached by loadUser, so it relies on a successful load having
                // happened first.
                b.putString("person_content", MyApplication.getUserBean().getData().getAutograph());
                b.putString("person_change_way", "intro");
                b.putInt("person_change_from", DefinedKeys.CHANGE_FROM_PERSON);
                redirectTo(ActivityPersonDetailChange.class, false, b);
                break;
            case R.id.rlNickName:
                Bundle b2 = new Bundle();
                b2.putString("person_content", MyApplication.getUserBean().getData().getUser_name());
                b2.putString("person_change_way", "name");
                b2.putInt("person_change_from", DefinedKeys.CHANGE_FROM_PERSON);
                redirectTo(ActivityPersonDetailChange.class, false, b2);
                break;
            case R.id.rlBirth:
                // The picker writes the chosen date into tvBirth itself; the callback reads it
                // back and saves it, with a null path so the cached avatar is kept.
                TimeUtils.showDatePickerDialog(ActivityPersonalCenterDetail.this, 3, tvBirth, Calendar.getInstance(), new TimeUtils.PickDateComplete() {
                    @Override
                    public void complete() {
                        updateUser(null, tvBirth.getText().toString());
                    }
                });
                break;
        }
    }

    /**
     * Sends all profile fields in one request; a null argument means keep the cached value.
     * Example: updateUser(null, "1990-01-01") sends the cached headerimg, the new birthday, and
     * the cached name and signature. Null cached birthday or signature are sent as empty strings.
     */
    private void updateUser(String path, String birthday) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        if (path != null) {
            params.put("headerimg", path);
        } else {
            params.put("headerimg", MyApplication.getUserBean().getData().getHeaderimg());
        }
        if (birthday != null) {
            params.put("birthday", birthday);
        } else {
            params.put("birthday", MyApplication.getUserBean().getData().getBirthday() == null ? "" : MyApplication.getUserBean().getData().getBirthday());
        }
        params.put("user_name", MyApplication.getUserBean().getData().getUser_name());
        params.put("autograph", MyApplication.getUserBean().getData().getAutograph() == null ? "" : MyApplication.getUserBean().getData().getAutograph());

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        // Only the logged copy loses the token; params still carries it to the server.
        logParams.remove("token");
        LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
        OkHttpUtils.post()
                .url(AppNetConstant.USER_SET_INFO)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                        if (bean.getStatus() == 1) {
                            ToastUtil.show("修改成功");
                            // The next update resends the cached fields, so the cache is refetched.
                            loadUser();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }


                    }
                });
    }

    /**
     * A null bitmap means the crop output could not be decoded; the temporary capture file is then
     * deleted instead of uploading.
     */
    private void sendUpdateImg(Bitmap bm) {
        if (bm != null) {
            submitOss(bm);
        } else {
            ToastUtil.show("图片转换异常，无法上传");
            mOutputFile.delete();
        }
    }

    /**
     * oss 上传用户头像
     *
     * @param bm 图片的Bitmap
     */
    private void submitOss(Bitmap bm) {
        // Saves the bitmap as a JPEG at quality 50 in the app's DCIM folder, named by current
        // millis, and uploads that file.
        String img_path = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()
                + File.separator + System.currentTimeMillis() + ".jpeg";
        BitmapUtil.saveJPGE_After(ActivityPersonalCenterDetail.this, bm, img_path, 50);
        // A fresh UUID per upload gives each new avatar its own object key and therefore its own
        // URL.
        String imgName = UUID.randomUUID().toString() + ".png";
        OssService ossService = new OssService(ActivityPersonalCenterDetail.this,
                AppConfig.OSS_KEY,
                AppConfig.OSS_SECERT_KEY,
                AppConfig.OSS_ENDPOINT,
                AppConfig.OSS_TEST_BUCKET);
        // The OSS client is initialised before beginupload starts the transfer.
        ossService.initOSSClient();
        ossService.beginupload(ActivityPersonalCenterDetail.this, imgName, img_path);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                LogUtil.d("上传进度：" + progress);
            }

            @Override
            public void onCompleteCallback() {
                // The avatar view is updated through runOnUiThread, and the server save runs on a
                // new thread, so the new URL is shown and stored independently.
                ossHeadPath = AppConfig.OSS_URL + imgName;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            Glide.with(ActivityPersonalCenterDetail.this).load(ossHeadPath)
                                    .error(R.drawable.default_head)
                                    .into(acHead);
                        }
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Null birthday keeps the cached birthday while the new avatar URL is
                        // saved.
                        updateUser(ossHeadPath, null);
                    }
                }).start();
            }

            @Override
            public void onErr(String errInfo) {

            }
        });
    }

    @Override
    public void takePhoto() {
        // The camera writes the full image to a timestamp-named .tmp file in external storage;
        // onActivityResult then crops that file.
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        mOutputFile = new File(sdPath, System.currentTimeMillis() + ".tmp");   //临时图片文件
        // 调用系统拍照功能
        Uri uri = Uri.fromFile(mOutputFile);
        Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        newIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(newIntent, TAKE_PHOTO);

    }

    @Override
    public void takeLocalPic() {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The gallery returns its own Uri, but mOutputFile is still set because the crop output
        // path is derived from it.
        mOutputFile = new File(sdPath, System.currentTimeMillis() + ".tmp");   //临时图片文件

        // 调用图库
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType(IMAGE_UNSPECIFIED); // 获取时mime type
        startActivityForResult(i, TAKE_LOCAL_PIC);

    }

    /**
     * Asks the system crop activity for a square 1:1 crop scaled to 300x300, written to
     * mOutputFile's path plus "tmp" and delivered under TAKE_PHOTO_CROP.
     */
    private void clipPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // crop=true时裁剪框宽比例  
        intent.putExtra("aspectY", 1); // crop=true时裁剪框高比例  
        intent.putExtra("outputX", 300); // 返回图片宽  
        intent.putExtra("outputY", 300); // 返回图片高  
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mOutputFile.getAbsoluteFile() + "tmp")));

        startActivityForResult(intent, TAKE_PHOTO_CROP);
    }

    /**
     * 检查权限，6.0以上需动态申请
     */
    private void checkPermission() {
        mPermissionList.clear();
        // Runtime permission requests exist only from API 23; older versions granted them at
        // install, so the dialog opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            for (int i = 0; i < permissions.length; i++) {
                if (!PermissionUtil.checkPermission(this, permissions[i])) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                //选择拍照或相册的dialog
                showPhotoDialog();
            } else {//请求权限方法
                // This local array shadows the permissions field and holds only the missing ones.
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                // Request code 100 is handled in onRequestPermissionsResult.
                PermissionUtil.startRequestPermision(100, permissions, this);
            }
        } else {//API 版本在23以下
            showPhotoDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts true and turns false at the first denied entry; an empty grantResults array
        // leaves it true.
        boolean isAllGranted = true;

        // 判断是否所有的权限都已经授予了
        switch (requestCode) {
            // On code 100 a full grant goes straight to the camera rather than reopening the
            // dialog; any denial shows a tip pointing to settings.
            case 100:
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    // 如果所有的权限都授予了, 则打开相机
                    ToastUtil.show(String.valueOf(isAllGranted));
                    takePhoto();
                } else {
                    // 弹出对话框告诉用户需要开启相机权限
                    PermissionUtil.showTipGoSetting("需要设置开启相机权限", this);
                }
                break;
            // Code 101 mirrors 100 but opens the gallery on a full grant.
            case 101:
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    // 如果所有的权限都授予了, 则打开相册
                    ToastUtil.show(String.valueOf(isAllGranted));
                    takeLocalPic();
                } else {
                    // 弹出对话框告诉用户需要开启读取sd卡权限
                    PermissionUtil.showTipGoSetting("需要获取读取sd卡权限", this);
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, leaving the dialog open.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case TAKE_LOCAL_PIC:
                    // A gallery pick goes straight to cropping with the Uri it returned.
                    clipPhoto(data.getData());
                    break;
                case TAKE_PHOTO:

                    // Camera and SD card are checked before the captured file is cropped; either
                    // failure stops with a toast.
                    if (!Tools.hasCarema()) {
                        ToastUtil.show("无法打开相机拍照！");
                        return;
                    }
                    if (!Tools.ExistSDCard()) {
                        ToastUtil.show("未发现SD卡，无法储存照片！");
                        return;
                    }
                    uri = Uri.fromFile(mOutputFile);
                    clipPhoto(uri);
                    break;
                case TAKE_PHOTO_CROP:

                    // Decodes the crop output written by clipPhoto at mOutputFile's path plus
                    // "tmp".
                    Bitmap bm = BitmapFactory.decodeFile(mOutputFile.getAbsolutePath() + "tmp");// 读取文件转换成bitmap
                    sendUpdateImg(bm);
                    break;
            }
            // Any successful result closes the photo dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds a new dialog each time and keeps it in the field so onActivityResult can dismiss it.
     */
    public void showPhotoDialog() {
        dialog = new DialogSelfPhoto(this);
        dialog.setIPhotoDialog(this);
        dialog.show();
    }

}
