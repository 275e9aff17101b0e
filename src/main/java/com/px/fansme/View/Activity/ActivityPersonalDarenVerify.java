/*
 * Second step of the expert application: the user supplies photos of the front and back of an ID
 * card, which are submitted together with the form values passed in from the previous screen.
 * Tapping a card area stores the side in currentImgId, checks permissions and shows a dialog
 * offering camera or gallery. Either source goes through the system crop activity, and the cropped
 * bitmap is compressed, saved and uploaded to OSS. When an upload completes, its URL becomes
 * frontPath or backPath and the image is displayed. Submit posts everything only once both URLs
 * exist; on success it returns result 1 to the caller and closes.
 */
package com.px.fansme.View.Activity;

import android.Manifest;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.EmptyResponseBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ActivityPersonalDarenVerify extends BaseActivity implements IPhotoDialog {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNormalTitle)
    TextView tvNormalTitle;
    @BindView(R.id.rlVerifyPos)
    RelativeLayout rlVerifyPos;
    @BindView(R.id.icVerifyPos)
    ImageView icVerifyPos;
    @BindView(R.id.imgVerifyPos)
    RoundedImageView imgVerifyPos;
    @BindView(R.id.rlVerifyNeg)
    RelativeLayout rlVerifyNeg;
    @BindView(R.id.icVerifyNeg)
    ImageView icVerifyNeg;
    @BindView(R.id.imgVerifyNeg)
    RoundedImageView imgVerifyNeg;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * URL of the uploaded front image. It stays null until that upload completes, and submit
     * refuses to send while either path is null.
     */
    private String frontPath;
    /**
     * URL of the uploaded back image, filled in the same way as frontPath.
     */
    private String backPath;
    /**
     * This and the following form values are copied from the launch bundle in init and sent
     * unchanged, apart from the birthday format.
     */
    private String name;
    private String sex;
    private String birthday;
    private String tel;
    private String typeId;
    private String schoolId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_verify;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvNormalTitle.setText("身份认证");
        // Gives both card areas a height of 0.63 of the usable width. For example, with a 1080 px
        // screen and x50 resolving to 50 px, (1080 − 50) × 0.63 = 648.9, which the int cast
        // truncates to 648. Both areas get the same height.
        rlVerifyPos.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x50)) * 0.63);
        rlVerifyNeg.getLayoutParams().height = (int) ((MyApplication.getScreenWidth() - getResources().getDimension(R.dimen.x50)) * 0.63);
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            name = b.getString("name");
            birthday = b.getString("birth");
            sex = b.getString("sex");
            tel = b.getString("tel");
            typeId = b.getString("type");
            schoolId = b.getString("school");
        } else {
            // With no bundle there is nothing to submit, so the screen closes immediately.
            ToastUtil.show("加载失败");
            back();
        }
    }


    @OnClick({R.id.ivBack, R.id.rlVerifyPos, R.id.rlVerifyNeg,R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.rlVerifyPos:
                // The picker opens only while the image view has no tag.
                if (imgVerifyPos.getTag() == null) {
                    // Records which side is being filled. The upload callback reads this to decide
                    // whether the result goes to the front or the back.
                    currentImgId = R.id.imgVerifyPos;
                    checkPermission();
                }
                break;
            case R.id.rlVerifyNeg:
                if (imgVerifyNeg.getTag() == null) {
                    currentImgId = R.id.imgVerifyNeg;
                    checkPermission();
                }
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    private void submit() {
        // Both card images must have finished uploading. Otherwise only the "请完善身份证信息" prompt is
        // shown.
        if (backPath != null&&frontPath!=null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
            params.put("token", String.valueOf(MyApplication.getUser_token()));
            params.put("daren_idcard_front", frontPath);
            params.put("daren_idcard_back", backPath);
            params.put("true_name", name);
            // The birthday is sent with dashes instead of dots, so yyyy.MM.dd becomes yyyy-MM-dd.
            params.put("birthday", birthday.replace(".", "-"));
            params.put("daren_sex", sex);
            params.put("contact", tel);
            params.put("daren_types", typeId);
            params.put("school_id", schoolId);
            // 日志中不输出token
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("token");
            LogUtil.i(AppConfig.LOG_TAG, new Gson().toJson(logParams));
            OkHttpUtils
                    .post()
                    .url(AppNetConstant.DAREN_APPLY)
                    .params(params)
                    .build()
                    .execute(new BaseStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            EmptyResponseBean bean = new Gson().fromJson(response, EmptyResponseBean.class);
                            if (bean.getStatus() == 1) {
                                ToastUtil.show("修改成功");
                                // Result 1 is what the application screen checks under request 104
                                // to close itself as well.
                                setResult(1);
                                back();
                            } else {
                                // On any other status, the server's message is shown and the
                                // screen stays open for another try.
                                ToastUtil.show(bean.getMsg());
                            }

                        }
                    });
            ToastUtil.show("上传成功");
        } else {
            ToastUtil.show("请完善身份证信息");
        }
    }

    /**
     * 压缩保存图片后上传到OSS，完成后显示图片并记录地址
     */
    private void submitOss(Bitmap bm) {
        // A local copy is written to the app's own external DCIM directory, named by the current
        // time in milliseconds.
        String img_path = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()+ File.separator+System.currentTimeMillis()+".jpeg";
        BitmapUtil.saveJPGE_After(this,bm,img_path,50);
        // A random UUID gives each upload a distinct object name. The same name is used to build
        // the public URL after the upload completes.
        String imgName=UUID.randomUUID().toString()+".png";
        OssService ossService = new OssService(this, AppConfig.OSS_KEY, AppConfig.OSS_SECERT_KEY, AppConfig.OSS_ENDPOINT,AppConfig.OSS_TEST_BUCKET);
        ossService.initOSSClient();
        ossService.beginupload(this, imgName, img_path);

        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                LogUtil.d("上传进度："+progress);
            }

            @Override
            public void onCompleteCallback() {
                // The displayed and submitted address is the configured OSS base URL followed by
                // the object name.
                final String ossPath= AppConfig.OSS_URL+imgName;
                // The views and path fields are updated on the UI thread via runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // currentImgId picks the target side. Any value other than the front image
                        // id is treated as the back.
                        if(currentImgId==R.id.imgVerifyPos) {
                            // Glide cannot load into a destroyed activity, so the image load is
                            // skipped then. The path is still recorded and the placeholder icon
                            // hidden.
                            if(!isDestroyed())
                            Glide.with(ActivityPersonalDarenVerify.this).load(ossPath).error(R.drawable.default_head).into(imgVerifyPos);
                            icVerifyPos.setVisibility(View.GONE);
                            frontPath=ossPath;
                        }else{
                            if(!isDestroyed())
                            Glide.with(ActivityPersonalDarenVerify.this).load(ossPath).error(R.drawable.default_head).into(imgVerifyNeg);
                            icVerifyNeg.setVisibility(View.GONE);
                            backPath=ossPath;
                        }
                        // Removes the file named by mOutputFile after the upload completes.
                        if(mOutputFile!=null){
                            mOutputFile.delete();
                        }
                    }
                });
            }

            @Override
            public void onErr(String errInfo) {

            }
        });
    }


    private void sendUpdateImg(Bitmap bm) {
        if (bm != null) {
            submitOss(bm);
        } else {
            // A null bitmap, for example when the crop output could not be decoded, is reported
            // and no upload starts.
            ToastUtil.show("图片转换异常，无法上传");
        }
    }

    /**
     * 裁剪 相机返回 原始图片路径
     */
    private File mOutputFile;
    /**
     * 权限申请
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Permissions still missing. The list is cleared and rebuilt on each checkPermission call.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * 调用相机
     */
    private final int TAKE_PHOTO = 1001;
    /* 用来识别裁剪请求的 */
    private final int TAKE_PHOTO_CROP = 1002;
    /* 用来识别相册请求的 */
    private final int TAKE_LOCAL_PIC = 2001;

    /**
     * The most recent photo dialog, kept so onActivityResult can dismiss it after a picture comes
     * back.
     */
    private DialogSelfPhoto dialog;
    private final String IMAGE_UNSPECIFIED = "image/*";
    private String head64Code = "";


    //接口中已封装，不需要在Dialog中继续处理
    @Override
    public void takePhoto() {
        // The camera writes the full-size photo to a timestamped .tmp file in the external storage
        // root. The crop step then reads that file.
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        mOutputFile = new File(sdPath, System.currentTimeMillis() + ".tmp");
        Uri uri = Uri.fromFile(mOutputFile);      //set the output save the origin picture path
        Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        newIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(newIntent, TAKE_PHOTO);

    }

    @Override
    public void takeLocalPic() {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // mOutputFile is also set for gallery picks, because clipPhoto derives the crop output
        // path from it.
        mOutputFile = new File(sdPath, System.currentTimeMillis() + ".tmp");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(IMAGE_UNSPECIFIED);
        startActivityForResult(intent, TAKE_LOCAL_PIC);
    }

    /**
     * @param uri 需要截图的地址
     */
    private void clipPhoto(Uri uri) {
        //调用系统裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");    //set crop property
        // Crops to a 4:3 frame and scales the result to 400 × 300 px.
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true); //return the cropped bitmap,don't return uri
        //save path of cropped bitmap
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mOutputFile.getAbsoluteFile() + "tmp")));
        startActivityForResult(intent, TAKE_PHOTO_CROP);
    }

    /**
     * 总入口 检查权限 进入申请图片界面
     */
    private void checkPermission() {
        // Cleared first so permissions found missing on an earlier tap are not requested again
        // once granted.
        mPermissionList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果是android6.0以上的
            for (int i = 0; i < permissions.length; i++) {
                if (!PermissionUtil.checkPermission(this, permissions[i])) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                showPhotoDialog();
            } else {
                String[] needPermission = mPermissionList.toArray(new String[mPermissionList.size()]);
                // Missing permissions are always requested under code 100.
                PermissionUtil.startRequestPermision(100, needPermission, this);
            }
        } else {  //如果是android6.0以下的
            showPhotoDialog();
        }
    }


    private int currentImgId;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//授权申请返回
        switch (requestCode) {
            // Code 100 means the request made by checkPermission. If every permission is granted,
            // the camera opens directly without showing the choice dialog.
            case 100:
                boolean isAllGranted = true;
                //判断是否拥有全部权限
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {//如果什么都授权到了
                    ToastUtil.show(String.valueOf(isAllGranted));
                    takePhoto();
                } else {
                    PermissionUtil.showTipGoSetting("需要设置开启相机权限", this);
                }
                break;
            case 101://获取读写权限的回复
                isAllGranted = true;//重置
                //判断是否拥有全部权限
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {//如果什么都授权到了
                    ToastUtil.show(String.valueOf(isAllGranted));
                    takeLocalPic();
                } else {
                    PermissionUtil.showTipGoSetting("需要获取读取sd卡权限", this);
                }
                break;
        }
        // The superclass is still given the result after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the dialog stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO://调用相机后返回
                    // Cropping needs both a camera and an SD card. If either is missing, the
                    // method returns before the dialog is dismissed.
                    if (Tools.hasCarema()) {
                        if (Tools.ExistSDCard()) {//sd卡是否存在
                            clipPhoto(Uri.fromFile(mOutputFile));
                        } else {
                            ToastUtil.show("未发现SD卡，无法储存照片！");
                            return;
                        }
                    } else {
                        ToastUtil.show("无法打开相机拍照！");
                        return;
                    }
                    break;
                case TAKE_LOCAL_PIC://从相册返回
                    // The gallery returns a content Uri, which is passed straight to the crop
                    // activity.
                    clipPhoto(data.getData());
                    break;
                case TAKE_PHOTO_CROP://调用裁剪后返回
                    //将导入的图片转换成bitmap
                    Bitmap bm = BitmapFactory.decodeFile(mOutputFile.getAbsolutePath() + "tmp");
                    sendUpdateImg(bm);
                    break;
            }

            if (dialog != null) {   //当打开对话框返回时，dialog肯定是新生成的，dialog无法消失，需要主动消失,相册、相机是不会消失的
                dialog.dismiss();
            }
        }
    }


    /**
     * 显示选择拍照或相册的对话框
     */
    public void showPhotoDialog() {
        // A new dialog is built on each call, with this activity as its listener, so the dialog's
        // choices arrive in takePhoto and takeLocalPic here.
        dialog = new DialogSelfPhoto(this);
        dialog.setIPhotoDialog(this);
        dialog.show();
    }


}
