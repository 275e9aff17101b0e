// Small working replacement for com.fingerth.supdialogutils (SupDialogUtils), which no registry
// serves. Written from the app's calls.
package com.fingerth.supdialogutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * One progress dialog at a time: showProgressDialog opens an android.app.ProgressDialog with the
 * message, dismissProgress closes it. Both may be called from any thread; the work is done on
 * the main thread.
 */
public class SYSDiaLogUtils {

    /** Look of the dialog; every type shows the same plain progress dialog here. */
    public enum SYSDiaLogType {
        IosType
    }

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(final Activity activity, SYSDiaLogType type, final String msg,
                                          final boolean cancelable,
                                          final DialogInterface.OnCancelListener onCancelListener) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage(msg);
                dialog.setIndeterminate(true);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.setOnCancelListener(onCancelListener);
                dialog.show();
                progressDialog = dialog;
            }
        });
    }

    public static void dismissProgress() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                closeDialog();
            }
        });
    }

    private static void closeDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the activity went away with its window
            }
            progressDialog = null;
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
