/*
 * Lists the runtime permissions the app asks for, each mapped to an Android Manifest permission
 * string and a prompt for the user. getName is the lookup the other helpers build on. isGranted
 * checks the mapped string with ContextCompat, isShowPrompt asks ActivityCompat whether to show a
 * rationale, and getPermissions wraps the name in the one-element array that a request call takes.
 */
package com.px.fansme.Utils.Permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public  enum PermissionCode {
    READ_PHONE_STATE,
    ACCESS_FINE_LOCATION,
    CAMERA,
    CALL_PHONE,
    READ_EXTERNAL_STORAGE,
    WRITE_EXTERNAL_STORAGE;

    /**
     * Every constant has a case, so a non-null code always yields a permission string. A null code
     * throws NullPointerException when the switch reads it.
     */
    public static String getName(PermissionCode code) {
        String name = "";
        switch (code) {
            case READ_EXTERNAL_STORAGE:
                name = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case WRITE_EXTERNAL_STORAGE:
                name = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case CAMERA:
                name = Manifest.permission.CAMERA;
                break;
            case READ_PHONE_STATE:
                name = Manifest.permission.READ_PHONE_STATE;
                break;
            case ACCESS_FINE_LOCATION:
                name = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case CALL_PHONE:
                name = Manifest.permission.CALL_PHONE;
                break;

        }
        return name;
    }

    /**
     * True only when the check returns PERMISSION_GRANTED; any other result gives false.
     */
    public static boolean isGranted(Context context, PermissionCode permissionCode) {
        return ContextCompat.checkSelfPermission(context, getName(permissionCode)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result comes straight from shouldShowRequestPermissionRationale, which needs an Activity
     * rather than a plain Context.
     */
    public static boolean isShowPrompt(Activity activity, PermissionCode code) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, getName(code));
    }

    /**
     * For example, CAMERA yields a one-element array holding Manifest.permission.CAMERA.
     */
    public static String[] getPermissions(PermissionCode code){
        return new String[]{PermissionCode.getName(code)};
    }

    /**
     * READ_EXTERNAL_STORAGE falls through to the WRITE_EXTERNAL_STORAGE case, so both storage
     * codes share one message.
     */
    public static String getPromptMsg(PermissionCode code) {
        String msg = "";
        switch (code) {
            case READ_EXTERNAL_STORAGE:
            case WRITE_EXTERNAL_STORAGE:
                msg = "需要获取读写权限，用于访问手机存储的文件，请到权限设置中开启“存储空间”权限";
                break;
            case CAMERA:
                msg = "需要获取拍照权限，请到权限设置中开启“相机”权限";
                break;
            case READ_PHONE_STATE:
                msg = "需要获取您的手机信息，用于登录时记录您的设备，请到权限设置中开启“手机”权限";
                break;
            case ACCESS_FINE_LOCATION:
                msg = "需要获取定位权限，用于连接热点，请到权限设置中开启“位置信息”权限";
                break;
            case CALL_PHONE:
                msg = "需要拨打电话权限，请到权限设置中开启“电话”权限";
                break;
        }
        return msg;
    }

}
