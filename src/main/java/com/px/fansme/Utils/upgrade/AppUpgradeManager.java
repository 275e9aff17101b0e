/*
 * One process-wide instance keeps the newer version last found, the open update dialog and a
 * download-in-progress flag between calls. init must run before any check or download, since both
 * read the application context it stores. checkLatestVersion posts the user id and token, keeps a
 * newer answer in latest and passes the activity to foundLatestVersion. The dialog's update button
 * calls doUpdate, whose listener feeds setProgressView and ends by opening the installer. unInit
 * pauses downloads and drops the view and dialog but keeps latest.
 */
package com.px.fansme.Utils.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dorverel.app.common_util.util.SystemTools;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.px.fansme.AppConfig;
import com.px.fansme.Base.BaseStringCallback;
import com.px.fansme.MyApplication;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.Utils.upgrade.interfaces.AppUpgrade;
import com.px.fansme.Utils.upgrade.interfaces.AppUpgradeView;
import com.px.fansme.View.Dialog.DialogUpdate;
import com.px.fansme.View.Dialog.IUpdateDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Upgrade check: asks GET_VERSION for the latest version; when its version_code is above the
 * installed versionCode, DialogUpdate shows it, and "立即更新" downloads the apk with
 * FileDownloader, reporting percent through the AppUpgradeView, then opens the installer.
 * Answer: {"status":1,"msg":"","data":{"version_code":2,"version_name":"1.1.0","size":"12.3M",
 * "content":"…","url":"http://…/fansme.apk"}}.
 */
public class AppUpgradeManager implements AppUpgrade, VersionInfoDialogListener {

    public static final String GET_VERSION = AppConfig.BASE_URL + "/get_version";

    private static AppUpgradeManager instance;

    private Context mContext;
    private AppUpgradeView appUpgradeView;
    private DialogUpdate dialogUpdate;
    /**
     * Set only by an answer with a higher version_code and never cleared, so a later check that
     * finds nothing keeps the earlier value.
     */
    private VersionBean.DataBean latest;
    /**
     * Set by doUpdate and cleared by the completed, paused and error callbacks.
     */
    private boolean isDownloading;

    public static synchronized AppUpgradeManager getInstance() {
        if (instance == null) {
            instance = new AppUpgradeManager();
        }
        return instance;
    }

    public void setAppUpgradeView(AppUpgradeView appUpgradeView) {
        this.appUpgradeView = appUpgradeView;
    }

    public DialogUpdate getDialogUpdate() {
        return dialogUpdate;
    }

    @Override
    public void init(Context mContext) {
        // The application context is kept so the singleton holds no activity; it is also what
        // starts the installer later.
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * Checks without a screen: a newer version is only kept, no dialog shows.
     */
    @Override
    public void checkLatestVersionBackground() {
        // With a null activity, foundLatestVersion returns at once, so only latest gets set.
        checkLatestVersion(null);
    }

    @Override
    public void unInit() {
        FileDownloader.getImpl().pauseAll();
        appUpgradeView = null;
        dialogUpdate = null;
    }

    @Override
    public void checkLatestVersion(final Activity mActivity) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(MyApplication.getLoginUserId()));
        params.put("token", String.valueOf(MyApplication.getUser_token()));
        OkHttpUtils.post()
                .url(GET_VERSION)
                .params(params)
                .build()
                .execute(new BaseStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        VersionBean bean = new Gson().fromJson(response, VersionBean.class);
                        // Example: a server version_code of 2 against an installed 1 shows the
                        // dialog; 2 against 2, a status other than 1, or missing data does
                        // nothing.
                        if (bean.getStatus() == 1 && bean.getData() != null
                                && bean.getData().getVersion_code() > SystemTools.getLocalVersion(mContext)) {
                            latest = bean.getData();
                            foundLatestVersion(mActivity);
                        }
                    }
                });
    }

    @Override
    public void foundLatestVersion(Activity mActivity) {
        // An activity that is gone or finishing gets no dialog, but latest stays set for doUpdate
        // or a later call.
        if (mActivity == null || mActivity.isFinishing() || latest == null) {
            return;
        }
        // A new dialog is made each time, and the field then points at the newest one, which
        // doRemindMeLater dismisses.
        dialogUpdate = new DialogUpdate(mActivity);
        dialogUpdate.setVersionTxt("最新版本：" + latest.getVersion_name());
        dialogUpdate.setSizeTxt("新版本大小：" + latest.getSize());
        dialogUpdate.setMsgTxt(latest.getContent());
        dialogUpdate.setiUpdateDialog(new IUpdateDialog() {
            @Override
            public void doUpdateVersion() {
                doUpdate();
            }

            @Override
            public void doCancel() {
                doRemindMeLater();
            }
        });
        dialogUpdate.show();
    }

    @Override
    public void setProgressView(int precent) {
        // Progress is dropped when no view was set or after unInit.
        if (appUpgradeView != null) {
            appUpgradeView.onProgressShow(precent);
        }
    }

    /**
     * Downloads the new apk once; taps during a download are ignored.
     */
    @Override
    public void doUpdate() {
        if (isDownloading || latest == null) {
            return;
        }
        isDownloading = true;
        // Example: version_name "1.1.0" gives fansme_1.1.0.apk in the app's external Download
        // folder, so retrying the same version writes to the same file.
        final String path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "fansme_" + latest.getVersion_name() + ".apk";
        FileDownloader.getImpl().create(latest.getUrl()).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                setProgressView(0);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // A total of 0 or less would divide by zero or give a meaningless percent, so it
                // is skipped.
                if (totalBytes > 0) {
                    // The long product avoids int overflow, since 30,000,000 × 100 is beyond int's
                    // range; 6,150,000 of 12,300,000 bytes gives 50.
                    setProgressView((int) (soFarBytes * 100L / totalBytes));
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // The flag is cleared first so that a later tap can download again.
                isDownloading = false;
                setProgressView(100);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                // NEW_TASK is required because the installer is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(intent);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                isDownloading = false;
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                isDownloading = false;
                // A failure also reports 100, the same value completion sends, before showing the
                // toast.
                setProgressView(100);
                ToastUtil.show("下载失败，请稍后重试");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    @Override
    public void doRemindMeLater() {
        // dialogUpdate is null until a dialog has been shown, and again after unInit.
        if (dialogUpdate != null) {
            dialogUpdate.dismiss();
        }
    }

    @Override
    public void doIgnore() {
        // Works the same as remind-later: the dialog closes and nothing is stored to skip this
        // version.
        doRemindMeLater();
    }

    /** Answer of GET_VERSION. */
    static class VersionBean {
        private int status;
        private String msg;
        private DataBean data;

        int getStatus() {
            return status;
        }

        DataBean getData() {
            return data;
        }

        /**
         * Gson fills these fields by name, so the names must match the JSON keys, such as
         * version_code.
         */
        static class DataBean {
            private int version_code;
            private String version_name;
            private String size;
            private String content;
            private String url;

            int getVersion_code() {
                return version_code;
            }

            String getVersion_name() {
                return version_name;
            }

            String getSize() {
                return size;
            }

            String getContent() {
                return content;
            }

            String getUrl() {
                return url;
            }
        }
    }
}
