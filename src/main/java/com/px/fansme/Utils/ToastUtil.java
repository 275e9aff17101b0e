/*
 * Shows short messages through one shared Toast that is created once and then reused. Each call
 * sets the text, duration and gravity again before showing. init may be called early; otherwise
 * the first show builds the Toast from the application context.
 */
package com.px.fansme.Utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.dorverel.app.common_util.BaseApplication;
import com.px.fansme.MyApplication;

public class ToastUtil {

    private static Toast mToast;
    /**
     * The default vertical offset is captured when the Toast is created and reapplied on every
     * gravity change, so every gravity keeps that same offset.
     */
    private static int yOffset;

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null");
        }
        if (mToast == null) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            yOffset = mToast.getYOffset();
        }
    }

    public static void show(@StringRes int resId) {
        show(BaseApplication.getContext().getResources().getString(resId));
    }

    public static void show(String content) {
        show(content, Gravity.BOTTOM);
    }

    public static void show(String content, int gravity) {
        show(content, gravity, Toast.LENGTH_SHORT);
    }

    public static void show(String content, int gravity, int duration) {
        if (mToast == null) {
            init(MyApplication.getContext());
        }

        mToast.setText(content);
        mToast.setDuration(duration);
        mToast.setGravity(gravity, 0, yOffset);
        mToast.show();
    }
}
