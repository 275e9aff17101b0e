/*
 * Collects up to nine photos with a description, topic, a tag on the first photo, location, an
 * online or offline choice and an optional red packet, then publishes them as one post. init reads
 * the launch bundle to pick a mode: topic, activity, or PHOTO_FROM_SELF, where a saved post is
 * shown read-only after loadTemp fetches it. Tapping complete checks the form and starts a chain:
 * submit2Oss uploads the chosen photos one at a time, indexed by currentNum, then submit2Server
 * posts their remote URLs as JSON, and onPosted handles the answer on the main thread. The
 * isUploading flag guards the chain. Request codes 100 to 104 bring the results of the tag, red
 * packet, red result, topic and photo picker screens back into photoList and the form.
 */
package com.px.fansme.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorverel.app.common_util.util.LogUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Entity.Event.EmptyEvent;
import com.px.fansme.Entity.Event.NewsReadEvent;
import com.px.fansme.Entity.Event.RedBagShareSuccess;
import com.px.fansme.Entity.PhotoGetRedDetailResponse;
import com.px.fansme.Entity.PhotoSubmitResponse;
import com.px.fansme.Entity.PhotoTopicBean;
import com.px.fansme.Entity.RedHasResponse;
import com.px.fansme.Entity.post.PhotoPostBean;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Service.OssService;
import com.px.fansme.Utils.Permission.PermissionUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Adapter.AdapterPhotoSubmit;
import com.px.fansme.View.Adapter.Interefaces.IPhotoSubmit;
import com.px.fansme.View.Dialog.DialogCommonNotice;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.px.fansme.View.Dialog.ICommonDialog;
import com.px.fansme.View.Dialog.ICommonDialogSingle;
import com.px.fansme.Widget.RecyclerViewNoScroll;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 照片提交
 */

public class ActivityPhotoSubmit extends BaseActivity {
    @BindView(R.id.rvPhoto)
    RecyclerViewNoScroll rvPhoto;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.rlTopic)
    RelativeLayout rlTopic;
    @BindView(R.id.rlTag)
    RelativeLayout rlTag;
    @BindView(R.id.llOnline)
    LinearLayout llOnline;
    @BindView(R.id.llUnderline)
    LinearLayout llUnderline;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.ivUnderline)
    ImageView ivUnderline;
    @BindView(R.id.ivOnline)
    ImageView ivOnline;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.rlEd)
    RelativeLayout rlEd;
    @BindView(R.id.edInfo)
    EditText edInfo;
    @BindView(R.id.tvTopicTxt)
    TextView tvTopicTxt;
    @BindView(R.id.ivTopic)
    ImageView ivTopic;
    @BindView(R.id.tvTagTxt)
    TextView tvTagTxt;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.rlRed)
    RelativeLayout rlRed;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.ivRed)
    ImageView ivRed;
    @BindView(R.id.tvRedTxt)
    TextView tvRedTxt;
    @BindView(R.id.pre_complete)
    TextView preComplete;
    /**
     * Topic chosen on the topic screen (request 103). Its id and type_id are checked before
     * submitting, and in topic mode they are sent as relation and type_id.
     */
    private PhotoTopicBean.DataBean.ThemesBean topicBean = new PhotoTopicBean.DataBean.ThemesBean();
    /**
     * Grid adapter over photoList. Its IPhotoSubmit callback is replaced with null or with no-ops
     * whenever the form becomes read-only.
     */
    private AdapterPhotoSubmit submitAdapter;
    //当前上传图片的位置，依次递增到上传图片数组的长度
    private int currentNum = 0;
    //上次话题选择对话框选择的position
    private int lastTopicPosition = 0;
    //图片链接
    private String currentPath;
    /**
     * Local source of the photo uploaded in the current step of submit2Oss. A value already
     * starting with AppConfig.OSS_URL marks a photo uploaded in an earlier run.
     */
    private String currentUploadPath;
    //照片来源
    private int photoFrom;
    //包含活动的那次请求的活动id（只有photoFrom == from activity的时候有值）
    private String activityId;
    //处于未提交红包阶段保存的照片id
    private String photoId;
    //权限
    private String[] localPicPermissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Checked in init with from 2 only when the bundle carries no discover_activity_id.
     */
    private String[] locationPermissions = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION};

    //完整照片信息
    private LinkedList<PhotoPostBean.PhotosBean> photoList = new LinkedList<>();
    //有内容的照片（待POST）
    private LinkedList<PhotoPostBean.PhotosBean> choosedPhotoList = new LinkedList<>();
    //所有需要的权限的list
    private List<String> mPermissionList = new ArrayList<>();
    //默认城市和省
    private String defaultProvince = "北京";
    /**
     * Sent with the post until takeLocation or the city picker replaces them. The picker resets
     * the area to empty because it supplies no district.
     */
    private String defaultCity = "北京";
    private String defaultArea = "";
    //红包id
    private String redId;
    //是否有红包
    private String isHasRed = "0";
    // 经纬度
    private double defaultLong = 0;
    /**
     * Coordinates stay 0 unless a location fix succeeds. Picking a city in the picker leaves them
     * unchanged.
     */
    private double defaultLat = 0;
    //当前比例
    private String currentProportion = "1";
    //是否正在上传
    private boolean isUploading = false;
    //添加图片的防重复点击
    private long mLastClickTime = 0L;
    /**
     * Minimum gap in milliseconds between accepted add-photo taps; see clickAdd.
     */
    private long TIME_INTERVAL = 2000L;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_submit;
    }

    /**
     * Registers for EventBus first so onEvent can close the screen. It then closes on a missing
     * bundle, or wires the grid, reads the mode and incoming photo, branches by mode, and seeds
     * photoList with nine slots.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(ActivityPhotoSubmit.this, Color.parseColor("#C4E2EC"), 0);
        // Online is the initial choice; submit2Server sends it as "0".
        ivOnline.setSelected(true);
        //接收intent
        Bundle b = this.getIntent().getBundleExtra("bundle");
        if (b == null) {
            ToastUtil.show("加载失败！");
            back();
        } else {
            //完成照片需要的列表
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            rvPhoto.setAdapter(submitAdapter = new AdapterPhotoSubmit(ActivityPhotoSubmit.this));
            // Grid callbacks. PHOTO_FROM_SELF mode replaces them with null right afterwards, so
            // photos of a saved post cannot be added or deleted.
            submitAdapter.setiPhotoSubmit(new IPhotoSubmit() {
                @Override
                public void clickPhoto(int position) {

                }

                @Override
                public void longClickPhoto(final int position) {
                    final DialogCommonNotice dialog = new DialogCommonNotice(ActivityPhotoSubmit.this);
                    dialog.setMsgTxt("确定要删除照片吗？");
                    dialog.setICommonDialog(new ICommonDialog() {
                        @Override
                        public void onSurePressed() {
                            // Only a position below the last slot is removed. The list then
                            // shrinks by one and later slots shift left. Deleting slot 0 also
                            // clears the shown tag, because tag data lives on the first photo
                            // object.
                            if(photoList.size()-1 > position){
                                photoList.remove(position);
                                if(position == 0){
                                    tvTag.setText("");
                                    tvTag.setVisibility(View.GONE);
                                    ivTag.setVisibility(View.VISIBLE);
                                }
                            }
                            submitAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelPressed() {

                        }
                    });
                    dialog.show();
                }

                @Override
                public void clickAdd() {

                    // A tap closer than TIME_INTERVAL to the last accepted one is dropped. With
                    // mLastClickTime at 10000, a tap at 11500 is ignored, while one at 12100 runs
                    // the permission check and becomes the new reference.
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - mLastClickTime > TIME_INTERVAL) {
                        checkPermission(localPicPermissions, 1);
                        mLastClickTime = nowTime;
                    }
                }
            });
            // photo_from selects the branch below. IS_SQUARE replaces the default proportion and
            // is applied to slot 0 and to later picked photos.
            photoFrom = b.getInt("photo_from");
            currentPath = b.getString("file_path");
            currentProportion = b.getString("IS_SQUARE");
            activityId = b.getString("discover_activity_id");
            // Location is looked up only for posts without an activity id. checkPermission with
            // from 2 ends in takeLocation once permission is held.
            if (null == activityId) checkPermission(locationPermissions, 2);
            // Topic mode shows the location and topic rows and asks whether a red packet can be
            // added. Activity mode only asks about the red packet.
            if (photoFrom == DefinedKeys.PHOTO_FROM_TOPIC) {
                //话题界面进入
                rlLocation.setVisibility(View.VISIBLE);
                rlTopic.setVisibility(View.VISIBLE);
                loadRed();
            } else if (photoFrom == DefinedKeys.PHOTO_FROM_ACTIVITY) {
                //活动提交
                loadRed();
            } else if (photoFrom == DefinedKeys.PHOTO_FROM_SELF) {
                // A saved post is reopened: every input is disabled, and loadTemp fetches the post
                // and fills the slots when it answers.
                photoId = b.getString("photo_id");
                submitAdapter.setiPhotoSubmit(null);
                llLocation.setOnClickListener(null);
                rlTopic.setOnClickListener(null);
                rlTag.setOnClickListener(null);
                llOnline.setOnClickListener(null);
                llUnderline.setOnClickListener(null);
                edInfo.setEnabled(false);
                edInfo.setFocusable(false);
                edInfo.setKeyListener(null);
                loadTemp(photoId);
            } else {
                ToastUtil.show("未知的查看方式");
                back();
            }
            //初始化一个有9个空位的链表
            for (int i = 0; i < 9; i++) {
                PhotoPostBean.PhotosBean photo = new PhotoPostBean.PhotosBean();
                if (i == 0) {
                    // Slot 0 holds the incoming file_path and proportion. Other slots get an empty
                    // src, which submit2Oss and the picker result both treat as a free slot.
                    photo.setSrc(currentPath);
                    photo.setProportion(currentProportion);
                } else {
                    photo.setSrc("");
                    photo.setProportion("1");
                }
                photo.setInfo("");
                photo.setX("");
                photo.setY("");
                photoList.add(photo);
            }
            submitAdapter.freshData(photoList);
        }
    }

    //地理位置
    private AMapLocationClient mLocationClient = null;

    //定位当前城市
    private void takeLocation() {
        //初始化客户端
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Requests a single fix. On success, every 市 is removed from the city and every 省 from the
        // province, so 杭州市 becomes 杭州. The city, province, district and coordinates are stored for
        // submit2Server, and the city is shown. The client is stopped whether or not the fix
        // succeeded, and a failed fix keeps the defaults.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    LogUtil.i(AppConfig.LOG_TAG, "省：" + aMapLocation.getProvince() + "市：" + aMapLocation.getCity());
                    defaultCity = aMapLocation.getCity().replace("市", "");
                    defaultProvince = aMapLocation.getProvince().replace("省", "");
                    defaultLong = aMapLocation.getLongitude();
                    defaultLat = aMapLocation.getLatitude();
                    defaultArea = aMapLocation.getDistrict();
                    tvLocation.setText(defaultCity);
                }
                mLocationClient.stopLocation();
            }
        });
        mLocationClient.startLocation();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //第四步：OSS轮询上传成功之后上传到服务器
    private void submit2Server() {
        // Runs on a new thread once every chosen photo holds an OSS URL. Each photo is copied into
        // a fresh bean, and the form state is gathered into a PhotoPostBean: relation carries the
        // topic id in topic mode and the activity id otherwise. The bean is sent as JSON to
        // RED_ADD_PHOTOS through OkHttpUtils' client with an asynchronous call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PhotoPostBean postBean = new PhotoPostBean();
                List<PhotoPostBean.PhotosBean> photosBeanList = new ArrayList<PhotoPostBean.PhotosBean>();
                for (int i = 0; i < choosedPhotoList.size(); i++) {
                    PhotoPostBean.PhotosBean photo = new PhotoPostBean.PhotosBean();
                    photo.setInfo(choosedPhotoList.get(i).getInfo());
                    photo.setSrc(choosedPhotoList.get(i).getSrc());
                    photo.setX(choosedPhotoList.get(i).getX());
                    photo.setY(choosedPhotoList.get(i).getY());
                    photo.setProportion(choosedPhotoList.get(i).getProportion());
                    photosBeanList.add(photo);
                }
                //online，1表示线下，0表示线上
                postBean.setUser_id(String.valueOf(MyApplication.getLoginUserId()));
                postBean.setToken(MyApplication.getUser_token());
                //话题id
                postBean.setType_id(photoFrom == DefinedKeys.PHOTO_FROM_TOPIC ? topicBean.getType_id() : "");
                //topic或者日常圈
                postBean.setRelation(photoFrom == DefinedKeys.PHOTO_FROM_TOPIC ? String.valueOf(topicBean.getId()) : activityId);
                //是否线上
                postBean.setOnline(ivOnline.isSelected() ? "0" : "1");
                //描述
                postBean.setDetail(!TextUtils.isEmpty(edInfo.getText()) ? edInfo.getText().toString() : "");
                //来源
                postBean.setType(String.valueOf(photoFrom));
                // Coordinates and place come from takeLocation, from the city picker or from the
                // field defaults.
                postBean.setLon(String.valueOf(defaultLong));
                postBean.setLat(String.valueOf(defaultLat));
                postBean.setProvince(defaultProvince);
                postBean.setCity(defaultCity);
                postBean.setArea(defaultArea);
                postBean.setPhotos(photosBeanList);
                postBean.setIs_red(isHasRed);
                // With isHasRed at "0", red_id is sent empty even if redId holds an earlier value.
                postBean.setRed_id("1".equals(isHasRed) ? redId : "");
                String param = new Gson().toJson(postBean);
                OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
                RequestBody body = RequestBody.create(MediaType.parse("application/json;"), param);
                Request request = new Request.Builder().url(AppNetConstant.RED_ADD_PHOTOS).post(body).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Back on the main thread: cleared on failure, as it is on any response,
                        // so complete can start a new run.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isUploading = false;
                                SYSDiaLogUtils.dismissProgress();
                                ToastUtil.show(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on OkHttp's callback thread because reading it is
                        // network I/O that must stay off the main thread. A non-2xx status or a
                        // missing body becomes null, which onPosted reports as an error.
                        final String answer = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onPosted(answer);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /** The answer of RED_ADD_PHOTOS on the main thread; null when the call did not succeed. */
    private void onPosted(String answer) {
        // Clears isUploading first, so another run can start after any outcome. A non-null answer
        // posts NewsReadEvent before parsing, even when the status later fails, and is URL-decoded
        // before Gson reads it.
        isUploading = false;
        if (answer != null) {
            try {
                EventBus.getDefault().post(new NewsReadEvent());
                String body = URLDecoder.decode(answer, "UTF-8");
                LogUtil.i(AppConfig.LOG_TAG, body);
                final PhotoSubmitResponse bean = new Gson().fromJson(body, PhotoSubmitResponse.class);
                if (bean.getStatus() == 1) {
                    SYSDiaLogUtils.dismissProgress();
                    ToastUtil.show("上传成功");
                    // With a red packet, the post id is kept in photoId, so a failed red result
                    // (code 2) can reopen it from the complete button.
                    if (isHasRed != null && "1".equals(isHasRed)) {
                        photoId = bean.getData().getPost_id();
                        //生成了红包
                        Bundle b = new Bundle();
                        b.putString("photo_id", bean.getData().getPost_id());
                        redirectToForResult(ActivityPhotoRedResult.class, b, 102);
                    } else {
                        // This activity is registered too, so the EmptyEvent also reaches its own
                        // onEvent, which empties the lists and calls back.
                        EventBus.getDefault().post(new EmptyEvent());
                        setResult(1);
                        //没有生成红包，直接跳转至详情页
                        Bundle b = new Bundle();
                        b.putString("activity_detail_id", bean.getData().getPost_id());
                        redirectTo(ActivityPhotoDetail.class, false, b);
                        back();
                    }
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    ToastUtil.show(bean.getMsg());
                }

            } catch (Exception e) {
                // A parse error or missing data only ends up in this log line.
                LogUtil.e(AppConfig.LOG_TAG, e.getMessage());
            }
        } else {
            SYSDiaLogUtils.dismissProgress();
            ToastUtil.show("出意外了，错误");
        }
    }

    //第三步：提交
    private void submit2Oss() {
        // Uploads one photo per call, then calls itself with currentNum increased until the last
        // photo, after which submit2Server runs. choosedPhotoList is rebuilt from the non-empty
        // slots on every call. It holds the same objects as photoList, so a src replaced by its
        // OSS URL survives a failed run. Example with three photos where the second fails: on
        // retry the first already has an OSS URL and is skipped at currentNum 0, then the other
        // two are uploaded.
        choosedPhotoList.clear();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).getSrc() != null && !"".equals(photoList.get(i).getSrc())) {
                choosedPhotoList.add(photoList.get(i));
            }
        }
        // When no slot has a source, size minus one is -1, so only the log line in the else branch
        // runs.
        if (choosedPhotoList.size() - 1 >= currentNum) {
            currentUploadPath = choosedPhotoList.get(currentNum).getSrc();
            // A photo sent in an earlier run whose post failed already holds its remote URL; it is
            // not sent again, the run goes on as if it had just been sent.
            if (currentUploadPath.startsWith(AppConfig.OSS_URL)) {
                if (currentNum + 1 == choosedPhotoList.size()) {
                    submit2Server();
                } else {
                    currentNum++;
                    submit2Oss();
                }
                return;
            }
            //初始化各个参数
            final String imgName = UUID.randomUUID().toString() + ".png";
            OssService ossService = new OssService(ActivityPhotoSubmit.this, AppConfig.OSS_KEY, AppConfig.OSS_SECERT_KEY, AppConfig.OSS_ENDPOINT, AppConfig.OSS_TEST_BUCKET);
            ossService.initOSSClient();
            ossService.beginupload(this, imgName, currentUploadPath);
            ossService.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                    LogUtil.d("上传进度：" + progress);
                }

                @Override
                public void onCompleteCallback() {
                    // Writes the remote URL into the shared photo object before moving on.
                    // submit2Server sends these URLs, and a retry uses the prefix to skip this
                    // photo.
                    choosedPhotoList.get(currentNum).setSrc(AppConfig.OSS_URL + imgName);
                    if (currentNum + 1 == choosedPhotoList.size()) {
                        //全部上传完毕
                        submit2Server();
                    } else {
                        //还有图片没有上传
                        currentNum++;
                        submit2Oss();
                    }
                }

                @Override
                public void onErr(String errInfo) {
                    // Clearing the flag lets the next complete tap start again at currentNum 0,
                    // where photos uploaded earlier are skipped.
                    SYSDiaLogUtils.dismissProgress();
                    //需要重来
                    isUploading = false;
                }
            });
        } else {
            try {
                LogUtil.e(AppConfig.LOG_TAG, "上传照片数组越界，用户id--" + MyApplication.getLoginUserId());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Asks RED_HAS, with the user id and token, whether a red packet can be attached. The red row
     * becomes visible only when status is 1 and is_red is "1"; otherwise its visibility is left as
     * it was. onError is not overridden here.
     */
    private void loadRed() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post()
                .url(AppNetConstant.RED_HAS)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        RedHasResponse redHas = new Gson().fromJson(response, RedHasResponse.class);
                        if (redHas.getStatus() == 1) {
                            if ("1".equals(redHas.getData().getIs_red())) {
                                rlRed.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a saved post from RED_PHOTO_DETAIL for PHOTO_FROM_SELF mode. On success, each
     * returned image replaces the slot at its own index, so images fill slots from 0 and the rest
     * stay empty. The other fields fill the read-only form, and ActivityPhotoRedResult then opens
     * at once with request 102. A network error or null data closes the screen. A failing status
     * shows the server message in a dialog whose button closes it.
     */
    private void loadTemp(final String postId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        params.put("post_id", postId);
        OkHttpUtils.post()
                .url(AppNetConstant.RED_PHOTO_DETAIL)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.show("加载失败！");
                        back();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        PhotoGetRedDetailResponse bean = new Gson().fromJson(response, PhotoGetRedDetailResponse.class);
                        if (bean.getStatus() == 1) {
                            PhotoGetRedDetailResponse.DataBean photoBean = bean.getData();
                            if (photoBean != null) {
                                for (int i = 0; i < photoBean.getInfo().getImage().size(); i++) {
                                    PhotoPostBean.PhotosBean photo = new PhotoPostBean.PhotosBean();
                                    photo.setSrc(photoBean.getInfo().getImage().get(i).getImage_url());
                                    photo.setProportion("1");
                                    photo.setInfo("");
                                    photo.setX("");
                                    photo.setY("");
                                    photoList.remove(i);
                                    photoList.add(i, photo);
                                }
                                submitAdapter.freshData(photoList);
                                //日常圈进入，可以更改属性
                                if (photoBean.getInfo().getType() != null) {
                                    // Type "0" shows the location and topic rows and restores the
                                    // online choice: is_line 1 selects online and hides the
                                    // location picker, and any other value selects offline and
                                    // shows it.
                                    if ("0".equals(photoBean.getInfo().getType())) {
                                        rlLocation.setVisibility(View.VISIBLE);
                                        tvLocation.setText(photoBean.getInfo().getCity());
                                        //如果是日常圈的照片，可以修改话题
                                        rlTopic.setVisibility(View.VISIBLE);
                                        if (photoBean.getInfo().getIs_line() == 1) {
                                            ivUnderline.setSelected(false);
                                            ivOnline.setSelected(true);
                                            llLocation.setVisibility(View.INVISIBLE);
                                        } else {
                                            ivUnderline.setSelected(true);
                                            ivOnline.setSelected(false);
                                            llLocation.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                edInfo.setText(photoBean.getInfo().getTitle());
                                tvTag.setText(photoBean.getInfo().getImage().get(0).getLabel_name());
                                // The tag text is revealed only when the first image has a
                                // non-empty label name; otherwise the add-tag icon stays.
                                if (photoBean.getInfo().getImage() != null && photoBean.getInfo().getImage().size() > 0 && photoBean.getInfo().getImage().get(0).getLabel_name() != null && !"".equals(photoBean.getInfo().getImage().get(0).getLabel_name())) {
                                    tvTag.setVisibility(View.VISIBLE);
                                    ivTag.setVisibility(View.GONE);
                                }
                                tvTopic.setText(photoBean.getInfo().getThemes_title());
                                tvTopic.setVisibility(View.VISIBLE);
                                ivTopic.setVisibility(View.GONE);
                                rlRed.setVisibility(View.VISIBLE);
                                tvRed.setVisibility(View.VISIBLE);
                                ivRed.setVisibility(View.GONE);
                                // Shows the stored amount as ¥, the amount, then 元.
                                tvRed.setText("¥" + photoBean.getInfo().getRed_amount() + "元");
                                Bundle b = new Bundle();
                                b.putString("photo_id", postId);
                                redirectToForResult(ActivityPhotoRedResult.class, b, 102);
                            } else {
                                ToastUtil.show("信息加载失败！");
                                back();
                            }
                        } else {
                            final DialogCommonNoticeSingle dialog = new DialogCommonNoticeSingle(ActivityPhotoSubmit.this);
                            dialog.setMsgTxt(bean.getMsg());
                            dialog.setDialogSingle(new ICommonDialogSingle() {
                                @Override
                                public void onSingleSurePressed() {
                                    back();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Handles the bound taps. tvBack returns result 1. tvCancel returns result 2 and posts
     * EmptyEvent. rlRed, rlTag and rlTopic open their screens with requests 101, 100 and 103.
     * llOnline and llUnderline toggle the online choice and the location picker. pre_complete
     * starts submission, and llLocation opens the city picker.
     */
    @OnClick({R.id.llLocation, R.id.rlTopic, R.id.rlTag, R.id.llOnline, R.id.llUnderline, R.id.tvBack, R.id.tvCancel, R.id.pre_complete, R.id.rlRed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                setResult(1);
                back();
                break;
            case R.id.rlRed:
                redirectToForResult(ActivityPhotoRedApply.class, 101);
                break;
            case R.id.rlTag:
                // The tag screen edits only the first photo, so its path, position and text are
                // passed along with the current proportion.
                Bundle b = new Bundle();
                b.putString("IS_SQUARE", currentProportion);
                b.putString("IMG_PATH", photoList.get(0).getSrc());
                b.putString("FLOAT_X", photoList.get(0).getX());
                b.putString("FLOAT_Y", photoList.get(0).getY());
                b.putString("TAG_WORD", photoList.get(0).getInfo());
                redirectToForResult(ActivityPhotoTagAdd.class, b, 100);
                break;
            case R.id.rlTopic:
                redirectToForResult(ActivityPhotoTopic.class, 103);
                break;
            case R.id.llUnderline:
                ivUnderline.setSelected(true);
                ivOnline.setSelected(false);
                llLocation.setVisibility(View.VISIBLE);
                break;
            case R.id.pre_complete:
                // In PHOTO_FROM_SELF mode the post already exists, so complete reopens the red
                // packet result for photoId and redId instead of uploading.
                if (photoFrom == DefinedKeys.PHOTO_FROM_SELF) {
                    Bundle b1 = new Bundle();
                    b1.putString("photo_id", photoId);
                    b1.putString("red_id", redId);
                    redirectToForResult(ActivityPhotoRedResult.class, b1, 102);
                } else {
                    if (TextUtils.isEmpty(edInfo.getText()) || "".equals(edInfo.getText().toString())) {
                        ToastUtil.show("请输入图片集内容");
                    } else {
                        // Activity posts need no topic. All others need a topic id other than 0
                        // and a non-null type_id.
                        if (photoFrom != DefinedKeys.PHOTO_FROM_ACTIVITY && (topicBean.getId() == 0 || topicBean.getType_id() == null)) {
                            ToastUtil.show("请选择话题");
                        } else {
                            SYSDiaLogUtils.showProgressDialog(ActivityPhotoSubmit.this,
                                    SYSDiaLogUtils.SYSDiaLogType.IosType,
                                    "图片上传中",
                                    false,
                                    new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                        }
                                    });
                            // A tap during an active run starts no second chain and only shows the
                            // toast. The flag is set true either way and is cleared again by
                            // onPosted, by a failed post or by an upload error.
                            if (!isUploading) {
                                //开始轮询上传
                                currentNum = 0;
                                submit2Oss();
                            } else {
                                ToastUtil.show("图片上传中");
                            }
                            isUploading = true;
                        }
                    }
                }
                break;
            case R.id.llOnline:
                ivUnderline.setSelected(false);
                ivOnline.setSelected(true);
                llLocation.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvCancel:
                //果断取消
                setResult(2);
                EventBus.getDefault().post(new EmptyEvent());
                back();
                break;
            case R.id.llLocation:
                // Offers one hot city plus the picker's city list. A pick replaces province and
                // city and clears the area.
                final List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("沈阳", "辽宁", "101070101"));
                CityPicker.from(ActivityPhotoSubmit.this)
                        //启动动画
                        .enableAnimation(true)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            //选择监听
                            @Override
                            public void onPick(int position, final City data) {
                                if (data != null) {
                                    // The pick is applied through runOnUiThread, which updates
                                    // tvLocation together with the stored province, city and area.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            defaultProvince = data.getProvince();
                                            defaultCity = data.getName();
                                            tvLocation.setText(data.getName());
                                            defaultArea = "";
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            //定位监听（一秒后返回当前保存的城市）
                            @Override
                            public void onLocate() {
                                // After a one second delay, the picker's locate request is
                                // answered with the city and province already stored, from
                                // takeLocation or the defaults, and no new fix is taken.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(ActivityPhotoSubmit.this)
                                                .locateComplete(new LocatedCity(defaultCity, defaultProvince, ""), 132);
                                    }
                                }, 1000);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the photo picker with request 104, passing the mode and current proportion. The chosen
     * path comes back in onActivityResult and goes into the first empty slot.
     */
    public void takeLocalPic() {
        Bundle b = new Bundle();
        b.putInt("photo_from", photoFrom);
        b.putString("pick_from", "2");
        b.putString("IS_SQUARE", currentProportion);
        redirectToForResult(ActivityPhotoPick.class, b, 104);
    }

    /**
     * from 1 means local photos, and any other value means location. On API 23 and above, missing
     * permissions are collected into mPermissionList and requested with code 101 for photos or 100
     * for location, and onRequestPermissionsResult resumes the action. When all are held, or below
     * API 23, the action runs at once.
     */
    private void checkPermission(String[] permission, int from) {
        mPermissionList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permission.length; i++) {
                if (!PermissionUtil.checkPermission(ActivityPhotoSubmit.this, permission[i])) {
                    mPermissionList.add(permission[i]);
                }
            }
            if (mPermissionList.isEmpty()) {
                //有权限，直接做该做的事
                if (from == 1) {
                    takeLocalPic();
                } else {
                    takeLocation();
                }
            } else {//请求权限方法
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                PermissionUtil.startRequestPermision(from == 1 ? 101 : 100, permissions, ActivityPhotoSubmit.this);
            }
        } else {
            if (from == 1) {
                takeLocalPic();
            } else {
                takeLocation();
            }
        }
    }

    /**
     * For location (100) only the first result is checked; photos (101) need every permission
     * granted. A photo denial shows a tip pointing to settings, while a location denial leaves the
     * default city silently.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isAllGranted = true;
        switch (requestCode) {
            // 100 location, 101 local photos. Every code reaches super.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeLocation();
                }
                break;
            case 101:
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    ToastUtil.show(String.valueOf(isAllGranted));
                    takeLocalPic();
                } else {
                    PermissionUtil.showTipGoSetting("需要获取读取sd卡权限", ActivityPhotoSubmit.this);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Routes results by request code. 103 stores the topic, 100 the tag of photo 0, 101 the red
     * packet and 104 a picked photo. For 102, result 1 restarts MainActivity and result 2 locks
     * the form. Every branch except the 102 failure requires result code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 103) {
            String type_id = data.getStringExtra("type_id");
            String title = data.getStringExtra("title");
            int id = data.getIntExtra("id", -1);
            topicBean.setType_id(type_id);
            topicBean.setTitle(title);
            topicBean.setId(id);
            ivTopic.setVisibility(View.GONE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(title);
        }
        if (resultCode == 1 && requestCode == 100) {
            String x = data.getStringExtra("float_x");
            String y = data.getStringExtra("float_y");
            String info = data.getStringExtra("info");
            // Tag position and text are stored on photo 0, the object later sent in the post.
            photoList.get(0).setX(x);
            photoList.get(0).setY(y);
            photoList.get(0).setInfo(info);
            ivTag.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(info);
        }
        if (resultCode == 1 && requestCode == 101) {
            //得到红包
            isHasRed = "1";
            redId = String.valueOf(data.getIntExtra("red_id", -1));
            final String info = data.getStringExtra("info");
            ivRed.setVisibility(View.GONE);
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText("¥" + info + "元");
        }
        if (resultCode == 1 && requestCode == 102) {
            //发送红包成功
            Intent intent = new Intent(ActivityPhotoSubmit.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle b = new Bundle();
            b.putInt("from_red_jump", 1);
            intent.putExtra("bundle", b);
            startActivity(intent);
            EventBus.getDefault().post(new RedBagShareSuccess());
            back();
        } else if (resultCode == 2 && requestCode == 102) {
            //发送红包失败
            photoFrom = DefinedKeys.PHOTO_FROM_SELF;
            submitAdapter.setiPhotoSubmit(new IPhotoSubmit() {
                @Override
                public void clickPhoto(int position) {

                }

                @Override
                public void longClickPhoto(int position) {

                }

                @Override
                public void clickAdd() {

                }
            });
            llLocation.setOnClickListener(null);
            rlTopic.setOnClickListener(null);
            rlTag.setOnClickListener(null);
            llOnline.setOnClickListener(null);
            llUnderline.setOnClickListener(null);
            tvTopic.setTextColor(Color.parseColor("#aaaaaa"));
            tvTag.setTextColor(Color.parseColor("#aaaaaa"));
            edInfo.setEnabled(false);
            edInfo.setFocusable(false);
            edInfo.setKeyListener(null);
        }
        if (resultCode == 1 && requestCode == 104) {
            String img_path = data.getStringExtra("img_path");
            // Looks for the first slot with a null or empty src. If every slot is filled,
            // nextPosition stays 0 and slot 0 is replaced. The new photo takes the current
            // proportion and an empty tag.
            int nextPosition = 0;
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList.get(i).getSrc() == null || "".equals(photoList.get(i).getSrc())) {
                    nextPosition = i;
                    break;
                }
            }
            PhotoPostBean.PhotosBean photo = new PhotoPostBean.PhotosBean();
            photo.setSrc(img_path);
            photo.setProportion(currentProportion);
            photo.setInfo("");
            photo.setX("");
            photo.setY("");
            photoList.remove(nextPosition);
            photoList.add(nextPosition, photo);
            submitAdapter.freshData(photoList);

        }

    }

    //清空照片并关闭页面
    @Subscribe
    public void onEvent(EmptyEvent event) {
        // Receives EmptyEvent from any poster, including this activity's own cancel and no-red
        // success paths, because it is registered in init. EventBus's default mode runs it on the
        // posting thread.
        photoList.clear();
        choosedPhotoList.clear();
        back();
    }

    /**
     * Unregisters to match the register in init, so events stop reaching this activity once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
