/*
 * Launch screen that waits one second on a background thread, then checks the storage and
 * phone-state permissions and requests any that are not yet granted. The request uses code 500,
 * which onRequestPermissionsResult matches to decide whether to ask again or move on. Moving on
 * goes through nextIntent, which picks the next screen from the stored isFirstInstall flag and the
 * login state.
 */
package com.px.fansme.View.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.dorverel.app.common_util.util.SharedPreference;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.Permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityLaunch extends BaseActivity {

    /**
     * Delay in milliseconds before the permission check starts.
     */
    private long UPGRADE_DELAY_TIME = 1000;

    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Filled by checkPermission with the permissions still missing, and emptied at the start of
     * each check so that a repeated check does not keep stale entries.
     */
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void init() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(UPGRADE_DELAY_TIME);
                    checkPermission();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void checkPermission() {
        mPermissionList.clear();
        //判断哪些权限未授予
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks apply only from Android 6.0 (API 23); on older versions
            // the else branch goes straight on.
            for (int i = 0; i < permissions.length; i++) {
                if (!PermissionUtil.checkPermission(ActivityLaunch.this, permissions[i])) {
                    //未授予的权限加入列表
                    mPermissionList.add(permissions[i]);
                }
            }
            //判断是否为空
            if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                nextIntent();
            } else {//请求权限方法
                // This local array shadows the field of the same name and holds only the missing
                // permissions.
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                PermissionUtil.startRequestPermision(500, permissions, ActivityLaunch.this);
            }
        } else {
            nextIntent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasPermissionDismiss = false;//有还能再次询问的权限没有通过
        switch (requestCode) {
            case 500:
                // Stops at the first permission that was denied while its rationale can still be
                // shown; for example, with storage granted and phone state denied but still
                // askable, the whole check runs again.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        hasPermissionDismiss = true;
                        break;
                    }
                }
                //如果有权限没有被允许且还能再次询问，重新检查并请求；被永久拒绝的不再请求，否则会无限循环
                if (hasPermissionDismiss) {
                    checkPermission();
                } else {
                    //全部权限通过（或未通过的已被永久拒绝），可以进行下一步操作。。。
                    nextIntent();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void nextIntent() {
        // A stored value of no together with a logged-in user leads to MainActivity. Any other
        // stored value, including the empty default, or a logged-out user leads to
        // ActivityLinkPage and stores no, so later launches take the first branch.
        if (SharedPreference.get("isFirstInstall", "").equals("no")) {
            if (MyApplication.isLogin()) {
                redirectTo(MainActivity.class, true);
                setAnimationIn();
            } else {
                redirectTo(ActivityLinkPage.class, true);
                setAnimationIn();
                SharedPreference.set("isFirstInstall", "no");
            }
        } else {
            redirectTo(ActivityLinkPage.class, true);
            setAnimationIn();
            SharedPreference.set("isFirstInstall", "no");
        }
    }
}
