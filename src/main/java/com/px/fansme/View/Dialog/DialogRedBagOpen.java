/*
 * Shows a full-width dialog with a countdown that starts at 300 seconds; back presses and outside
 * taps do not close it. From the moment init runs, a Timer thread ticks once a second. Each tick
 * posts a message to a Handler, which formats the remaining seconds into tvTime, then decrements
 * the shared time field, and at zero the task cancels itself and the timer and dismisses. The
 * three buttons bound by ButterKnife stop the timer, notify IDialogRedBag for "more" or "send",
 * and dismiss. setContentInfo writes into tvContent, so it depends on the binding done in init.
 */
package com.px.fansme.View.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.px.fansme.R;

import java.util.Timer;
import java.util.TimerTask;

public class DialogRedBagOpen extends Dialog {

    private Context context;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private String contentInfo;
    /**
     * Seconds left: the Handler reads it on the main thread and the timer thread decrements it.
     */
    private long time = 300;
    private IDialogRedBag iDialogRedBag;


    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
        tvContent.setText(contentInfo);
    }

    public void setiDialogRedBag(IDialogRedBag iDialogRedBag) {
        this.iDialogRedBag = iDialogRedBag;
    }

    public DialogRedBagOpen(@NonNull Context context) {
        this(context, R.style.DarkFullScreenDialog);
    }

    public DialogRedBagOpen(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }


    private void init() {
        Window dialogWin = getWindow();
        dialogWin.getAttributes().alpha = 9;// 窗口的透明度
        dialogWin.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_red_open, null);
        setContentView(rootView);
        // Binds tvTime, tvContent and the click handler, so it must follow setContentView of the
        // same rootView.
        ButterKnife.bind(this, rootView);
        timer = new Timer();
        // Each tick posts first and decrements afterwards, so the first message is sent while time
        // is still 300.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                //实例化Message，表明这是一个通知Handler要更新UI的信息。
                Message m = new Message();
                m.what = 1;
                handler.sendMessage(m);//这个Handler一定要写在主线程中
                time--;
                // Reached after 300 ticks, about five minutes after init.
                if (time <= 0) {
                    //到达指定时间的时候timetash销毁。和定时器。
                    this.cancel();
                    timer.cancel();
                    timer = null;
                    dismiss();
                }
            }
        };
        // No initial delay, then a tick every 1000 ms.
        timer.schedule(tt, 0, 1000);
    }


    /**
     * Declared below init, but field initializers run right after super(), so handler already
     * exists when init schedules the task.
     */
    Timer timer;
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads time when the message is handled, not when it was sent, so the value shown may
            // already be one lower.
            tvTime.setText(formatLongToTimeStr(time));
        }
    };


    @OnClick({R.id.btnMore, R.id.btnSend, R.id.ivClose})
    public void onViewClicked(View view) {
        // Closing early stops the countdown, which would otherwise keep the dialog for its full time.
        Timer t = timer;
        if (t != null) {
            t.cancel();
        }
        // ivClose only dismisses; the other two call the listener first, if one is set.
        switch (view.getId()) {
            case R.id.btnMore:
                if (iDialogRedBag != null) {
                    iDialogRedBag.clickMore();
                }
                dismiss();
                break;
            case R.id.btnSend:
                if (iDialogRedBag != null) {
                    iDialogRedBag.clickSend();
                }

                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * @return String
     * @功能:格式化时间 将int类型格式转换为02:00
     * @参数：Long times 传入的时间秒数
     */
    private String formatLongToTimeStr(Long times) {
        // 300 gives minute 5 and second 0, so "05:00"; 59 gives "00:59"; 125 gives "02:05".
        int minute = 0, hour = 0, second = 0;
        second = times.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Each part gets a leading zero when it is under 10, so both parts show two digits.
        return (minute < 10 ? "0" + minute + "" : minute + "") + ":"
                + (second < 10 ? "0" + second + "" : second + "");
    }

}
