/*
 * Shows a confirm/cancel prompt pinned to the bottom of the screen at full width, sliding in with
 * DialogBottomAnimation. The constructors store the context and, optionally, an id and
 * removePosition. Then init inflates dialog_bottom_confirm, sizes the window and wires both
 * buttons. Each button first calls whichever listeners have been set, ICommonDialog and
 * ICommonDialogWithId alike, and then dismisses. The text setters write straight into the
 * TextViews that init looks up, and every constructor runs init.
 */
package com.px.fansme.View.Dialog;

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

import com.px.fansme.R;

/**
 * 完全自定义dialog，不要用builder取。
 */

public class DialogBottomNotice extends Dialog {

    //上下文
    private Context context;
    //点击事件
    private ICommonDialog iCommonDialog;

    /**
     * Second listener type; on confirm it receives the id and removePosition given to the
     * constructor.
     */
    private ICommonDialogWithId iCommonDialogWithId;
    //控件

    private TextView title, confirm, cancel;
    //string
    private String titleTxt, cancelTxt, sureTxt;
    private String id;
    /**
     * Only the id constructor assigns this, so with the other constructors confirm passes -1.
     */
    private int removePosition = -1;


    public void setICommonDialog(ICommonDialog ICommonDialog) {
        iCommonDialog = ICommonDialog;
    }

    public void setiCommonDialogWithId(ICommonDialogWithId iCommonDialogWithId) {
        this.iCommonDialogWithId = iCommonDialogWithId;
    }

    public DialogBottomNotice(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
        this.context = context;
        init();
    }

    /**
     * Lets the confirm callback know which item the prompt was about: id "abc" with position 3
     * reaches onSurePressed("abc", 3).
     */
    public DialogBottomNotice(@NonNull Context context, String id, int removePosition) {
        this(context, R.style.DarkFullScreenDialog);
        this.context = context;
        this.id = id;
        this.removePosition = removePosition;
        init();
    }

    public DialogBottomNotice(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        // The content view must be set before the findViewById calls below, which search the
        // dialog's content.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_confirm, null);
        setContentView(rootView);

        Window dialogWin = getWindow();
        dialogWin.setGravity(Gravity.BOTTOM);// 设置窗口显示在底部
        dialogWin.setWindowAnimations(R.style.DialogBottomAnimation);// 弹出/关闭的效果
        dialogWin.getAttributes().alpha = 9;// 窗口的透明度
        // Full width, and height fitted to the layout, so with bottom gravity the sheet hugs the
        // bottom edge.
        dialogWin.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        title = findViewById(R.id.dc_title);
        confirm = findViewById(R.id.dc_confirm);
        cancel = findViewById(R.id.dc_cancel);

        // A null or empty stored text leaves the label from the layout in place.
        if (getTitleTxt() != null && !"".equals(getTitleTxt())) {
            title.setText(getTitleTxt());
        }
        if (getCancelTxt() != null && !"".equals(getCancelTxt())) {
            cancel.setText(getCancelTxt());
        }
        if (getSureTxt() != null && !"".equals(getSureTxt())) {
            confirm.setText(getSureTxt());
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);



        // Both listeners may be set at once; each is called, ICommonDialog first, before the
        // dialog closes.
        cancel.setOnClickListener(new View.OnClickListener() {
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

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(iCommonDialog != null) {
                    iCommonDialog.onSurePressed();
                }
                if(iCommonDialogWithId != null) {
                    // id may be null and removePosition -1 when the id constructor was not used.
                    iCommonDialogWithId.onSurePressed(id, removePosition);
                }
                dismiss();
            }
        });

    }


    public String getTitleTxt() {
        return titleTxt;
    }

    /**
     * Stores the text and updates the label at once, so a dialog that is already showing changes
     * immediately.
     */
    public void setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        title.setText(titleTxt);
    }

    public String getCancelTxt() {
        return cancelTxt;
    }

    public void setCancelTxt(String cancelTxt) {
        this.cancelTxt = cancelTxt;
        cancel.setText(cancelTxt);
    }

    public String getSureTxt() {
        return sureTxt;
    }

    public void setSureTxt(String sureTxt) {
        this.sureTxt = sureTxt;
        confirm.setText(sureTxt);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
