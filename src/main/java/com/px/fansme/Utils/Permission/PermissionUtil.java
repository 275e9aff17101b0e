/*
 * Helpers for runtime permissions: checking one permission, starting the system request, and
 * showing a dialog for when the user must act in settings. The dialog's positive button opens this
 * app's details page in system settings through goToAppSetting. The request and settings helpers
 * cast the given Context to Activity, so they need an Activity.
 */
package com.px.fansme.Utils.Permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.dorverel.app.common_util.util.LogUtil;

public class PermissionUtil {
    /**
     * The result starts as granted, so below API level M the method returns true without using the
     * check result, which it only logs.
     */
    public static boolean checkPermission(Context context,String permission){
        boolean permissionGranted=true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED) {
              LogUtil.i("jys-checkPermission","PERMISSION_GRANTED"+ContextCompat.checkSelfPermission(context,permission));
            } else {
                LogUtil.i("jys-checkPermission","PERMISSION_DENIED"+ContextCompat.checkSelfPermission(context,permission));
              permissionGranted=false;
            }
        }else{
            LogUtil.i("checkPermission","M以下"+ContextCompat.checkSelfPermission(context,permission));
        }
        return permissionGranted;
    }

    /**
     * permissionCode is the code handed back to onRequestPermissionsResult. A context that is not
     * an Activity throws ClassCastException here.
     */
    public static void startRequestPermision(int permissionCode,String[] permission,Context context){
        ActivityCompat.requestPermissions((Activity)context,permission,permissionCode);
    }
    /**
     * setCancelable(false) stops a back press or outside tap from dismissing the dialog, so it
     * closes only through its two buttons.
     */
    public static void showTipGoSetting(String title, Context context){
        new  AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("请在-应用设置-权限-中，允许APP使用该权限来测试")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setCancelable(false).show();
    }

    // 跳转到权限设置界面
    public static void goToAppSetting(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app makes the settings screen open on this app's own details
        // page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        ((Activity)context).startActivityForResult(intent, 123);
    }


}
