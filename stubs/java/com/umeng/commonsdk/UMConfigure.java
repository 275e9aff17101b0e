// Plain stand-in for the Umeng common SDK (com.umeng.commonsdk), which no registry serves: the
// app's calls compile and run, nothing is set up or sent.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * SDK start-up; does nothing here.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
