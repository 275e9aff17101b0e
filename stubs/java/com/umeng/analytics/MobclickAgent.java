// Plain stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: the app's
// calls compile and run, nothing is counted or sent.
package com.umeng.analytics;

import android.content.Context;

/**
 * Page statistics; does nothing here.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
