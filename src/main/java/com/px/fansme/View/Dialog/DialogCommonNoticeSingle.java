/*
 * Shows a one-button notice the user must acknowledge: back presses and outside taps do not close
 * it, and only the OK button does. init inflates dialog_common_single_btn, sizes the window to 80%
 * of MyApplication's screen width and wires the button. The button calls the ICommonDialogSingle
 * listener, if one is set, and then dismisses. The title, message and button setters store their
 * text and update the view straight away.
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

import com.px.fansme.MyApplication;
import com.px.fansme.R;

/**
 * 完全自定义dialog，不要用builder取。
 */

public class DialogCommonNoticeSingle extends Dialog {

    //上下文
    private Context context;

    //控件
    private TextView dia_title, dia_msg, dia_ok;

    //string
    private String titleTxt, msgTxt, sureTxt;

    /**
     * Can be set any time before the button is tapped, because the click handler reads the field
     * when it fires.
     */
    public void setDialogSingle(ICommonDialogSingle dialogSingle) {
        this.dialogSingle = dialogSingle;
    }

    //点击事件
    private ICommonDialogSingle dialogSingle;


    public DialogCommonNoticeSingle(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
        this.context = context;
        init();
    }

    public DialogCommonNoticeSingle(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }


    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_common_single_btn, null);
        setContentView(rootView);

        dia_msg = rootView.findViewById(R.id.dia_msg);
        dia_title = rootView.findViewById(R.id.dia_title);
        dia_ok = rootView.findViewById(R.id.dia_ok);

        // Both are off, so the OK button is the only way out for the user.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        if (getTitleTxt() != null && !"".equals(getTitleTxt())) {
            dia_title.setText(getTitleTxt());
        }
        if (getMsgTxt() != null && !"".equals(getMsgTxt())) {
            dia_msg.setText(getMsgTxt());
        }
        if (getSureTxt() != null && !"".equals(getSureTxt())) {
            dia_ok.setText(getSureTxt());
        }

        Window window = getWindow();
        // A screen width of 1080 gives 864; the int cast truncates any fraction toward zero.
        int dialogWidth = (int) (MyApplication.getScreenWidth()* 0.8);
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogBottomAnimation);


        // The listener runs before dismiss, so the dialog is still showing while it executes.
        dia_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(dialogSingle != null) {
                    dialogSingle.onSingleSurePressed();
                }
                dismiss();
            }
        });

    }

    public String getTitleTxt() {
        return titleTxt;
    }

    public void setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        dia_title.setText(titleTxt);
    }

    public String getMsgTxt() {
        return msgTxt;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
        dia_msg.setText(msgTxt);
    }



    public String getSureTxt() {
        return sureTxt;
    }

    public void setSureTxt(String sureTxt) {
        this.sureTxt = sureTxt;
        dia_ok.setText(sureTxt);
    }
}
