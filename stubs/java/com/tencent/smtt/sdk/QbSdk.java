package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Plain stand-in for the X5 browser core SDK. The real SDK downloads a browser core (a renderer)
 * from its vendor's servers at start-up, which cannot be had here; this one reports at once that
 * the core is ready and that the system WebView is used instead.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }
}
