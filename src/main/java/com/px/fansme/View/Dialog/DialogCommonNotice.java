/*
 * Shows a centered two-button notice with title, message, cancel and confirm labels, at a width
 * taken from the x500 dimension resource. The constructors record the context and an optional id
 * and removePosition. Then init inflates dialog_common and wires the buttons, and each click
 * notifies any ICommonDialog and ICommonDialogWithId that are set before dismissing. The window
 * reference is captured once when the object is created and reused by init and setDialogWidth.
 * Each setter stores its text and pushes it into the matching TextView at once.
 */
package com.px.fansme.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.px.fansme.R;

/**
 * 完全自定义dialog，不要用builder取。
 */

public class DialogCommonNotice extends Dialog {

    //上下文
    private Context context;
    /**
     * Field initializers run right after the Dialog super constructor returns, so the window
     * already exists here and is ready before init runs.
     */
    private Window window = getWindow();

    //控件
    private TextView title, dia_msg, dia_cancel, dia_sure;
    //string
    private String titleTxt, msgTxt, cancelTxt, sureTxt;
    //点击事件
    private ICommonDialog iCommonDialog;
    private ICommonDialogWithId iCommonDialogWithId;
    private String id;
    /**
     * Stays -1 unless the id constructor sets it; it is passed unchanged to onSurePressed.
     */
    private int removePosition = -1;


    public void setICommonDialog(ICommonDialog ICommonDialog) {
        iCommonDialog = ICommonDialog;
    }

    public void setiCommonDialogWithId(ICommonDialogWithId iCommonDialogWithId) {
        this.iCommonDialogWithId = iCommonDialogWithId;
    }

    public DialogCommonNotice(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
        this.context = context;
        init();
    }

    public DialogCommonNotice(@NonNull Context context, String id, int removePosition) {
        this(context, R.style.DarkFullScreenDialog);
        this.context = context;
        this.id = id;
        this.removePosition = removePosition;
        init();
    }

    public DialogCommonNotice(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        setContentView(rootView);

        // Looked up on the inflated root rather than on the dialog; both work once setContentView
        // has run.
        title = rootView.findViewById(R.id.dia_title);
        dia_msg = rootView.findViewById(R.id.dia_msg);
        dia_cancel = rootView.findViewById(R.id.dia_cancel);
        dia_sure = rootView.findViewById(R.id.dia_sure);

        // The message is written without the null-or-empty check that the other labels get.
        dia_msg.setText(getMsgTxt());

        if (getTitleTxt() != null && !"".equals(getTitleTxt())) {
            title.setText(getTitleTxt());
        }
        if (getCancelTxt() != null && !"".equals(getCancelTxt())) {
            dia_cancel.setText(getCancelTxt());
        }
        if (getSureTxt() != null && !"".equals(getSureTxt())) {
            dia_sure.setText(getSureTxt());
        }

        // getDimension returns pixels as a float, and the cast drops the fraction: 500.7 becomes
        // 500.
        window.setLayout((int) context.getResources().getDimension(R.dimen.x500), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        // Cancel notifies each listener that is set, in a fixed order, then closes.
        dia_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iCommonDialog != null) {
                    iCommonDialog.onCancelPressed();
                }
                if(iCommonDialogWithId != null) {
                    iCommonDialogWithId.onCancelPressed();
                }
                dismiss();

            }
        });

        dia_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(iCommonDialog != null) {
                    iCommonDialog.onSurePressed();
                }
                if(iCommonDialogWithId != null) {
                    iCommonDialogWithId.onSurePressed(id, removePosition);
                }
                dismiss();
            }
        });


    }

    /**
     * Width is in pixels and the float is truncated, so 640.9f gives 640. Height stays wrapped to
     * the content, and this replaces the width that init set.
     */
    public void setDialogWidth(float width){
        window.setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public String getTitleTxt() {
        return titleTxt;
    }

    public void setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        title.setText(titleTxt);
    }

    public String getMsgTxt() {
        return msgTxt;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
        dia_msg.setText(msgTxt);
    }

    public String getCancelTxt() {
        return cancelTxt;
    }

    public void setCancelTxt(String cancelTxt) {
        this.cancelTxt = cancelTxt;
        dia_cancel.setText(cancelTxt);
    }

    public String getSureTxt() {
        return sureTxt;
    }

    public void setSureTxt(String sureTxt) {
        this.sureTxt = sureTxt;
        dia_sure.setText(sureTxt);
    }
}
