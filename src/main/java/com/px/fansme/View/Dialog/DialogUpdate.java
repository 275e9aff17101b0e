/*
 * Shows a centered dialog with version, size and message texts and update and cancel buttons. The
 * back key and outside touches can't close it, and neither button calls dismiss, so the
 * IUpdateDialog implementation has to close it. Views are looked up in the constructor, so the
 * text setters work as soon as the dialog exists; each setter stores its string and writes it to
 * its view at once.
 */
package com.px.fansme.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.px.fansme.R;

public class DialogUpdate extends Dialog{


    private View rootView;
    private Context context;
    private TextView info, cancel,update,version,size;

    private String versionTxt;
    private String sizeTxt;
    private String infoTxt;

    /**
     * Without it, both buttons do nothing.
     */
    private IUpdateDialog iUpdateDialog;

    public void setiUpdateDialog(IUpdateDialog iUpdateDialog) {
        this.iUpdateDialog = iUpdateDialog;
    }

    public DialogUpdate(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
    }

    public DialogUpdate(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        init();
    }

    private void init(){
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        setContentView(rootView);

        Window dialogWin = getWindow();
        dialogWin.setGravity(Gravity.CENTER);
        dialogWin.setWindowAnimations(R.style.DialogBottomAnimation);
        WindowManager.LayoutParams wlp = dialogWin.getAttributes();
        wlp.alpha = 9;

        // Width comes from the x550 dimension resource converted to pixels and cut to an int;
        // height follows the content.
        dialogWin.setLayout((int)context.getResources().getDimension(R.dimen.x550),WindowManager.LayoutParams.WRAP_CONTENT);

        findViews();

        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void findViews(){

        info = rootView.findViewById(R.id.du_info);
        cancel = rootView.findViewById(R.id.du_cancel);
        update = rootView.findViewById(R.id.du_update);
        version = rootView.findViewById(R.id.du_version);
        size = rootView.findViewById(R.id.du_size);

        update.setSelected(true);

        setListener();

    }

    /**
     * Returns null until setVersionTxt is called; getSizeTxt and getMsgTxt behave the same with
     * their setters.
     */
    public String getVersionTxt() {
        return versionTxt;
    }

    public void setVersionTxt(String versionTxt) {
        this.versionTxt = versionTxt;
        version.setText(versionTxt);
    }

    public String getSizeTxt() {
        return sizeTxt;
    }

    public void setSizeTxt(String sizeTxt) {
        this.sizeTxt = sizeTxt;
        size.setText(sizeTxt);
    }

    public String getMsgTxt() {
        return infoTxt;
    }

    public void setMsgTxt(String msgTxt) {
        this.infoTxt = msgTxt;
        info.setText(msgTxt);
    }

    /**
     * Changes only the button label; unlike the other setters it stores nothing, so no getter
     * returns it.
     */
    public void setUpdateBtnTxt(String txt){
        update.setText(txt);
    }

    private void setListener(){
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iUpdateDialog != null){
                    iUpdateDialog.doUpdateVersion();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iUpdateDialog != null){
                    iUpdateDialog.doCancel();
                }
            }
        });

    }

}
