/*
 * Runs the app's main screen, where four tab buttons each hold a fragment class and switch the
 * main content area through the base class's changeTabs, and a center button leads to the camera
 * screen. Before the camera opens, it asks the server whether the user is blacklisted and then
 * checks camera and storage permissions. On init it registers with EventBus, picks the starting
 * tab from the launch intent's "bundle" extra, and schedules an upgrade check after a delay. It
 * also fetches the unread notice count for the badge and offers to open notification settings when
 * notifications look disabled. currentTab holds the selected tab, and every switch replaces it
 * with the value changeTabs returns.
 */
package com.px.fansme.View.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.AppNetConstant;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.Base.BaseTabActivity;
import com.px.fansme.Entity.Event.NewsReadEvent;
import com.px.fansme.Entity.Event.RedBagShareSuccess;
import com.px.fansme.Entity.NoticeCount;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.DefinedKeys;
import com.px.fansme.Keys.RequestCodes;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.Permission.PermissionUtil;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.Utils.upgrade.AppUpgradeManager;
import com.px.fansme.Utils.upgrade.interfaces.AppUpgrade;
import com.px.fansme.Utils.upgrade.interfaces.AppUpgradeView;
import com.px.fansme.View.Dialog.DialogCommonNotice;
import com.px.fansme.View.Dialog.ICommonDialog;
import com.px.fansme.View.Fragment.FragmentDiscover;
import com.px.fansme.View.Fragment.FragmentMine;
import com.px.fansme.View.Fragment.FragmentNews;
import com.px.fansme.View.Fragment.FragmentSearch;
import com.px.fansme.Widget.MainTabBtn2;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseTabActivity implements View.OnClickListener {

    /**
     * Method and field names are looked up by reflection on AppOpsManager in
     * isNotificationEnabled; if either lookup fails, the exception is caught and notifications
     * count as disabled.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    @BindView(R.id.main_tab_find) MainTabBtn2 mainTabFind;
    @BindView(R.id.main_tab_msg) MainTabBtn2 mainTabMsg;
    @BindView(R.id.main_tab_search) MainTabBtn2 mainTabSearch;
    @BindView(R.id.main_tab_self) MainTabBtn2 mainTabSelf;
    @BindView(R.id.main_tab_add) RelativeLayout mainTabAdd;
    @BindView(R.id.main_content) FrameLayout mainContent;
    @BindView(R.id.tvNotice) TextView tvNotice;

    /**
     * These are requested together before the camera opens; checkPermission requests only the ones
     * not yet granted.
     */
    private String[] cameraPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Passed to changeTabs as the tab being left and replaced by its result, so it is null before
     * the first switch in initTab.
     */
    private MainTabBtn2 currentTab;
    private AppUpgradeManager updateManager;
    private AppUpgrade appUpgrade;
    /**
     * Milliseconds that checkVersion waits before it sets up the upgrade manager.
     */
    private long UPGRADE_DELAY_TIME = 1000;
    private List<String> mPermissionList = new ArrayList<>();
    private static final int QUIT_TIME_LENGTH = 2000;
    /**
     * Time of the last back press that showed the quit tip. Starting at 0 makes the first press
     * always show the tip, because the current time minus 0 is far above 2000.
     */
    private long backTime = 0;
    /**
     * Set only when the launch bundle has from_red_jump 2; otherwise it stays 0.
     */
    private int jumpDiscoverPosition;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // initTab picks the starting tab before setListener attaches the click handler, so the
        // first switch does not go through onClick.
        StatusBarUtil.setLightMode(this);
        EventBus.getDefault().register(this);
        initTab();
        checkVersion();
        setListener();
        getNoticeCount();
        initNotification();

        // Only a non-empty photo_id opens the detail screen, passing it on with show_red "1"; a
        // missing bundle, null id or empty id opens nothing.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            String postId = b.getString("photo_id");
            if (postId != null && !"".equals(postId)) {
                Bundle bundle = new Bundle();
                bundle.putString("activity_detail_id", postId);
                bundle.putString("show_red", "1");
                redirectTo(ActivityPhotoDetail.class, false, bundle);
            }
        }
    }

    /**
     * Sends the logged-in user id and token and turns the reply into the tab badge text.
     */
    private void getNoticeCount() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post()
                .url(AppNetConstant.GET_NEWS_COUNT)
                .params(params)
                .build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Status 1 is treated as success; any other status shows the server's msg as a
                // toast instead.
                final NoticeCount bean = new Gson().fromJson(response, NoticeCount.class);
                if (bean.getStatus() == 1) {
                    tvNotice.setVisibility(View.VISIBLE);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Counts above 99 show "99+", counts from 1 to 99 show the number
                            // itself, and 0 or less hides the badge; for example 150 gives "99+"
                            // and 7 gives "7".
                            if (bean.getData() > 0) {
                                tvNotice.setVisibility(View.VISIBLE);
                                if (bean.getData() > 99) {
                                    tvNotice.setText("99+");
                                } else {
                                    tvNotice.setText(""+bean.getData());
                                }
                            } else {
                                tvNotice.setText("0");
                                tvNotice.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

    private void initTab() {
        mainTabFind.setmClass(FragmentDiscover.class);  // 加关注
        mainTabMsg.setmClass(FragmentNews.class);  // 消息
        mainTabSearch.setmClass(FragmentSearch.class);  // 找明星
        mainTabSelf.setmClass(FragmentMine.class);  // 我的

        /*清除缓存的Tab Fragment*/
        clearTabs();

        // from_red_jump 1 opens the mine tab. 2 opens discover and stores jump_position. Any other
        // value, or no bundle, opens discover.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            int from = b.getInt("from_red_jump", 0);
            if (from == 1) {
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabSelf, R.id.main_content);  // 红包分享后跳转我的页面
            } else if (from == 2) {
                jumpDiscoverPosition = b.getInt("jump_position", 0);
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabFind, R.id.main_content);
            } else {
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabFind, R.id.main_content);
            }
        } else {
            currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabFind, R.id.main_content);
        }
    }

    /**
     * Returns the discover position stored by initTab; it is 0 unless the activity was launched
     * with from_red_jump 2.
     */
    public int jumpToDiscoverTabPosition() {
        return jumpDiscoverPosition;
    }

    private void checkVersion() {
        // The Handler is created on the thread running init, and the runnable posted to it runs
        // after UPGRADE_DELAY_TIME, which is 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The singleton is kept under both its concrete type and the AppUpgrade interface;
                // init and the version check go through the interface, and the view listener and
                // dialog go through the manager.
                updateManager = AppUpgradeManager.getInstance();
                appUpgrade = updateManager;
                appUpgrade.init(MainActivity.this);
                appUpgrade.checkLatestVersion(MainActivity.this);
                updateManager.setAppUpgradeView(new AppUpgradeView() {
                    @Override
                    public void onProgressShow(final int progress) {
                        // The text change is posted with runOnUiThread so it reaches the main
                        // thread. Progress below 100 shows a percentage, e.g. 42 gives "42%"; 100
                        // or more puts back the update button text.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress < 100) {
                                    updateManager.getDialogUpdate().setUpdateBtnTxt(progress + "%");
                                } else {
                                    updateManager.getDialogUpdate().setUpdateBtnTxt("立即更新");
                                }
                            }
                        });
                    }
                });
            }
        }, UPGRADE_DELAY_TIME);
    }

    private void setListener() {
        mainTabFind.setOnClickListener(this);
        mainTabMsg.setOnClickListener(this);
        mainTabSelf.setOnClickListener(this);
        mainTabSearch.setOnClickListener(this);
        mainTabAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The four tab ids switch the content fragment directly; the add button shows nothing
        // until the blacklist request returns.
        switch (v.getId()) {
            case R.id.main_tab_find:
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabFind, R.id.main_content);
                break;
            case R.id.main_tab_msg:
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabMsg, R.id.main_content);
                break;
            case R.id.main_tab_search:
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabSearch, R.id.main_content);
                break;
            case R.id.main_tab_self:
                currentTab = (MainTabBtn2) changeTabs(currentTab, mainTabSelf, R.id.main_content);
                break;
            case R.id.main_tab_add:
                /* 拍照前判断用户是否在黑名单  */
                judgeUserInBlack();
                break;
        }
    }

    @Override
    protected Context getContent() {
        return this;
    }

    /**
     * A non-empty black_msg blocks the camera and shows that message. A null or empty one goes on
     * to the permission check with from 1, which is the only value that opens the camera. A status
     * other than 1 shows a generic error toast.
     */
    private void judgeUserInBlack() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post()
                .url(AppNetConstant.GET_USER)
                .params(params)
                .build().execute(new BaseStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserBean bean = new Gson().fromJson(response, UserBean.class);
                if (bean.getStatus() == 1) {
                    if (bean.getData().getBlack_msg() != null && !"".equals(bean.getData().getBlack_msg())) {
                        ToastUtil.show(bean.getData().getBlack_msg());
                        LogUtil.i(AppConfig.LOG_TAG, "用户在黑名单，不能访问拍照！！！ msg:" + bean.getData().getBlack_msg());
                    } else {
                        LogUtil.i(AppConfig.LOG_TAG, "用户不在黑名单，正常访问拍照");
                        checkPermission(cameraPermission, 1);
                    }
                } else {
                    ToastUtil.show("信息错误，无法访问拍照");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A second press within QUIT_TIME_LENGTH finishes the activity. For example, with backTime
        // 10000, a press at 11500 differs by 1500 and finishes, while a press at 13000 differs by
        // 3000, shows the tip again and moves backTime to 13000.
        long current = System.currentTimeMillis();  // ms 单位
        if (current - backTime > QUIT_TIME_LENGTH) {
            backTime = current;
            ToastUtil.show(R.string.main_quit_tip);
        } else {
            finish();
        }
    }

    private void checkPermission(String[] permission, int from) {
        // The list is cleared first so permissions collected by an earlier call are not requested
        // again.
        mPermissionList.clear();
        // Below API 23 there are no runtime permission requests, so the camera opens at once for
        // from 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permission.length; i++) {
                if (!PermissionUtil.checkPermission(this, permission[i])) {
                    mPermissionList.add(permission[i]);
                }
            }
            if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                if (from == 1) {
                    redirect2Camera();
                }
            } else {//请求权限方法
                // Missing permissions are requested under REQUEST_CAMERA, and the answer arrives
                // in onRequestPermissionsResult, which opens the camera only if every result is
                // granted.
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                PermissionUtil.startRequestPermision(RequestCodes.REQUEST_CAMERA, permissions, this);
            }
        } else {
            if (from == 1) {
                redirect2Camera();
            }
        }
    }

    /**
     * Opens the camera screen with photo_from set to PHOTO_FROM_TOPIC, which tells it where the
     * request came from.
     */
    private void redirect2Camera() {
        Bundle bundle = new Bundle();
        bundle.putInt("photo_from", DefinedKeys.PHOTO_FROM_TOPIC);
        redirectTo(ActivityPhotoCamera.class, false, bundle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isAllGranted = true;
        switch (requestCode) {
            case RequestCodes.REQUEST_CAMERA:
                // One denied entry is enough to stop the loop and send the user to the settings
                // tip instead of the camera.
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (isAllGranted) {
                    ToastUtil.show(String.valueOf(isAllGranted));
                    redirect2Camera();
                } else {
                    PermissionUtil.showTipGoSetting("需要设置开启相机权限", MainActivity.this);
                }
                break;
            // Request code 101 follows the same grant check and camera redirect, but its settings
            // tip asks for SD card access.
            case 101:
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (isAllGranted) {
                    ToastUtil.show(String.valueOf(isAllGranted));
                    redirect2Camera();
                } else {
                    PermissionUtil.showTipGoSetting("需要获取读取sd卡权限", MainActivity.this);
                }
                break;
        }
        // Called after the local handling so the base class still receives every permission
        // result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each NewsReadEvent asks the server for the count again rather than changing the badge
     * locally.
     */
    @Subscribe
    public void onEvent(NewsReadEvent event) {
        getNoticeCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init; EventBus holds registered subscribers, so skipping
        // this would keep the destroyed activity referenced.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 通知权限开关检查
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {
        // Reads the hidden OP_POST_NOTIFICATION op code by reflection and calls checkOpNoThrow(op,
        // uid, package); the result is true only when that returns MODE_ALLOWED.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        boolean canNotify = false;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the object passed to get is ignored.
            int value = (int)opPostNotificationValue.get(Integer.class);
            canNotify = ((int)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg)) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canNotify;
    }

    @Subscribe
    public void onEvent(RedBagShareSuccess event) {
    }

    private void initNotification() {
        // Runs once per init. If notifications look disabled, a dialog appears whose confirm
        // button opens a settings screen and whose cancel button does nothing here.
        boolean enabled = isNotificationEnabled(this);
        if (!enabled) {
            final DialogCommonNotice dialog = new DialogCommonNotice(this);
            dialog.setMsgTxt("检测到您未开启通知权限，会导致无法接受好友或系统消息，点击开启后打开");
            dialog.setSureTxt("开启");
            dialog.setICommonDialog(new ICommonDialog() {
                @Override
                public void onSurePressed() {
                    Intent localIntent = new Intent();
                    // On API 21 and up, the app notification settings screen is opened with
                    // package and uid extras; on API 19 exactly, the app details screen is opened
                    // with a package URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        localIntent.putExtra("app_package", getPackageName());
                        localIntent.putExtra("app_uid", getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        localIntent.setData(Uri.parse("package:" + getPackageName()));
                    } else {
                        // The new-task flag is added only on this older-API branch; the action and
                        // data set below depend on whether the API level is at least 9 or at most
                        // 8.
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                    }
                    startActivity(localIntent);
                }

                @Override
                public void onCancelPressed() {
                }
            });
            dialog.show();
        }
    }

}
