/*
 * Offers three choices in a full-width bottom sheet: take a photo, pick a local picture, or
 * cancel. init inflates dialog_self_photo and sizes the window. findViews then looks up the three
 * options, and setListener routes all their clicks to this dialog's onClick. The photo and local
 * options act only when their device check passes. They then call IPhotoDialog if the permission
 * is already granted, or start a permission request tagged with a code from RequestCodes. Neither
 * path dismisses the dialog; only cancel does.
 */
package com.px.fansme.View.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.px.fansme.Keys.RequestCodes;
import com.px.fansme.R;
import com.px.fansme.Utils.Permission.PermissionUtil;
import com.px.fansme.Utils.Tools;

/**
 * 完全自定义dialog，不要用builder取。
 */

public class DialogSelfPhoto extends Dialog implements View.OnClickListener {

    //上下文
    private Context context;
    private IPhotoDialog iPhotoDialog;
    /**
     * Kept as a field so findViews can search the inflated layout after init.
     */
    private View rootView;

    private TextView pd_take_photo, pd_choose_local, pd_cancel;

    public void setIPhotoDialog(IPhotoDialog iPhotoDialog) {
        this.iPhotoDialog = iPhotoDialog;
    }

    public DialogSelfPhoto(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
    }

    public DialogSelfPhoto(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_self_photo, null);
        setContentView(rootView);
        Window dialogWin = getWindow();
        dialogWin.setGravity(Gravity.BOTTOM);// 设置窗口显示在底部
        dialogWin.setWindowAnimations(R.style.DialogBottomAnimation);// 弹出/关闭的效果
        dialogWin.getAttributes().alpha = 9;// 窗口的透明度
        dialogWin.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come after setContentView, and findViews in turn calls setListener, so the views
        // exist before any listener is attached.
        findViews();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    private void findViews() {
        pd_take_photo = rootView.findViewById(R.id.pd_take_photo);
        pd_choose_local = rootView.findViewById(R.id.pd_choose_local);
        pd_cancel = rootView.findViewById(R.id.pd_cancel);
        setListener();
    }


    private void setListener() {
        pd_take_photo.setOnClickListener(this);
        pd_choose_local.setOnClickListener(this);
        pd_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pd_cancel:
                dismiss();
                break;
            case R.id.pd_choose_local:
                // When Tools.ExistSDCard() returns false, the click does nothing.
                if (Tools.ExistSDCard()) {

                    if (PermissionUtil.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (iPhotoDialog != null) {
                            iPhotoDialog.takeLocalPic();
                        }
                    } else {
                        // takeLocalPic is not called on this path; the request is tagged
                        // REQUEST_WRITE_EXTERNAL_STORAGE so its result can be told apart from the
                        // camera request.
                        PermissionUtil.startRequestPermision(
                                RequestCodes.REQUEST_WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, context);
                    }
                }
                break;
            case R.id.pd_take_photo:
                // Same pattern for the camera: gated by Tools.hasCarema() and the CAMERA
                // permission, with REQUEST_CAMERA as the request code.
                if (Tools.hasCarema()) {

                    if (PermissionUtil.checkPermission(context, Manifest.permission.CAMERA)) {
                        if (iPhotoDialog != null) {
                            iPhotoDialog.takePhoto();
                        }
                    } else {
                        PermissionUtil.startRequestPermision(
                                RequestCodes.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA}, context);
                    }
                }
                break;
        }
    }
}
