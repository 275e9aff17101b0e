/*
 * Uploads a local file to object storage asynchronously and reports back on the main thread. The
 * service is built from keys, endpoint and bucket. initOSSClient must run before beginupload,
 * because that is where the client is created. The SDK's progress, success and failure callbacks
 * are each re-posted through a main-looper Handler. The posted tasks read progressCallback only
 * when they run, so the listener used is whichever one is set at delivery time.
 */
package com.px.fansme.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorverel.app.common_util.util.LogUtil;
import com.px.fansme.AppConfig;

/**
 * Uploads one local file to the object store (bucket and endpoint as given) under an object name.
 * The ProgressCallback hears progress (percent), completion and errors on the main thread, so it
 * may be set right after beginupload.
 */
public class OssService {

    /**
     * progress is a percent from 0 to 100, computed in beginupload.
     */
    public interface ProgressCallback {
        void onProgressCallback(double progress);

        void onCompleteCallback();

        void onErr(String errInfo);
    }

    /**
     * Keeps the application context rather than the one passed in, so a stored service does not
     * hold an activity alive.
     */
    private final Context context;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String bucketName;
    /**
     * This is null until initOSSClient runs, so beginupload before that fails on the null client.
     */
    private OSS oss;
    /**
     * Read only inside the posted tasks; if it is null at that moment, the event is dropped.
     */
    private ProgressCallback progressCallback;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread the SDK
     * reports on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context.getApplicationContext();
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    public void initOSSClient() {
        OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts and up to 2 retries on errors; calling
        // initOSSClient again replaces the client.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(context, endpoint, provider, conf);
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Starts the upload of localFile as objectName; returns at once.
     */
    public void beginupload(Context context, String objectName, String localFile) {
        // The request ties the configured bucket to the caller's object name and local path.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, localFile);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Multiplying by 100.0 makes the division floating point, so 512 of 2048 bytes
                // gives 25.0 rather than 0 from whole-number division. A totalSize of 0 gives 0
                // instead of dividing by zero.
                final double progress = totalSize > 0 ? currentSize * 100.0 / totalSize : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressCallback != null) {
                            progressCallback.onProgressCallback(progress);
                        }
                    }
                });
            }
        });
        // Returns at once; the outcome arrives through one of the two callbacks below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressCallback != null) {
                            progressCallback.onCompleteCallback();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Prefers the server's raw message, then the client exception's message, and falls
                // back to a fixed text when both exceptions are null.
                final String info = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "上传失败";
                // Logged on the thread that reports the failure, before the error is handed to the
                // main thread.
                LogUtil.e(AppConfig.LOG_TAG, "OSS上传失败：" + info);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressCallback != null) {
                            progressCallback.onErr(info);
                        }
                    }
                });
            }
        });
    }
}
