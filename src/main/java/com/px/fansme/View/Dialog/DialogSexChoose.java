/*
 * Shows a full-width sheet at the bottom of the screen with male, female and cancel options.
 * Choosing a sex passes its label to the IChooseSex listener and then closes the dialog; cancel,
 * the back key or a touch outside only closes it. The constructor builds everything by calling
 * init, then findViews, then setListener, so the dialog is ready to show once created.
 */
package com.px.fansme.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.px.fansme.R;

public class DialogSexChoose extends Dialog implements View.OnClickListener{


    private View rootView;
    private Context context;
    private TextView dc_male,dc_female,dc_cancel;

    /**
     * Optional; when unset, the two sex options still close the dialog but report nothing.
     */
    private IChooseSex chooseSex;

    public void setChooseSex(IChooseSex chooseSex) {
        this.chooseSex = chooseSex;
    }

    public DialogSexChoose(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
    }

    public DialogSexChoose(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        this.context = context;
        init();
    }

    private void init(){
        // Inflated without a parent, so the window layout set below decides the size: full parent
        // width, content height.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null);

        setContentView(rootView);

        Window dialogWin = getWindow();
        dialogWin.setGravity(Gravity.BOTTOM);
        dialogWin.setWindowAnimations(R.style.DialogBottomAnimation);
        WindowManager.LayoutParams wlp = dialogWin.getAttributes();
        wlp.alpha = 9;

        dialogWin.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        findViews();

        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }
    private void findViews(){

        dc_male = rootView.findViewById(R.id.dc_male);
        dc_female = rootView.findViewById(R.id.dc_female);
        dc_cancel = rootView.findViewById(R.id.dc_cancel);

        setListener();

    }

    private void setListener(){
        dc_male.setOnClickListener(this);
        dc_female.setOnClickListener(this);
        dc_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){

        // One listener serves all three views; the case is picked by the clicked view's id, and
        // other ids are ignored.
        switch (v.getId()){
                case R.id.dc_cancel:
                    dismiss();
                    break;
                case R.id.dc_female:
                    // The female option reports "女" and the male option "男"; the listener runs
                    // before dismiss.
                    if (chooseSex != null){
                        chooseSex.setText("女");
                    }
                    dismiss();
                    break;
                case R.id.dc_male:
                    if (chooseSex != null){
                        chooseSex.setText("男");
                    }
                    dismiss();
                    break;
            default:break;
        }


    }
}
