/*
 * Device and environment checks, each returning a boolean: SIM presence, camera presence, mounted
 * external storage and whether the active network is Wi-Fi. The camera and storage checks also
 * show a toast through ToastUtil when they return false, so callers need not report those failures
 * themselves.
 */
package com.px.fansme.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.px.fansme.MyApplication;

public class Tools {


    //判断设备是否插入了手机卡

    public static boolean ishasSimCard(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        // Only ABSENT and UNKNOWN count as no card, so any other state, such as READY or
        // PIN_REQUIRED, keeps true.
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    /*判断设备是否有相机*/
    public static boolean hasCarema() {
        PackageManager pm = MyApplication.getContext().getPackageManager();
        boolean result = true;
        // False only when neither a back nor a front camera is reported.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) && !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            ToastUtil.show("缺少相机，无法拍照");
            result = false;
        }
        return result;
    }

    /*判断是否有SD卡*/
    public static boolean ExistSDCard() {
        boolean result = true;
        // Only MEDIA_MOUNTED passes, so a read-only mount or a removed card gives false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            result = true;
        } else {
            ToastUtil.show("未发现SD卡");
            result = false;
        }
        return result;
    }

    /**
     * 判断是否WiFi网络
     *
     * @param mContext
     * @return true 是WiFi网络; false 不是WiFi网络
     */
    public static boolean isWifi(Context mContext) {

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null result, meaning no active network, falls through to false, and so does a mobile
        // connection.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {

            return true;

        }

        return false;

    }

}
