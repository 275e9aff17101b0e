/*
 * Application entry that, when the process starts, restores the saved user, records the screen
 * size, and sets up toasts, Umeng analytics and sharing, activity lifecycle tracking, the X5 web
 * core, the file downloader and Rong IM. Its static accessors read and write the login user, id
 * and token through SharedPreference, so these outlive the process, while the screen size and
 * Umeng token live in static fields. It also runs one shared verification-code countdown on a
 * Timer and reports each second to the registered IVerifyCountDown.
 */
package com.px.fansme;

import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.WindowManager;

import com.dorverel.app.common_util.BaseApplication;
import com.dorverel.app.common_util.util.ActivityManager;
import com.dorverel.app.common_util.util.LogUtil;
import com.dorverel.app.common_util.util.SharedPreference;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.Base.BaseFragment;
import com.px.fansme.Entity.Event.RongCloudEvent;
import com.px.fansme.Entity.UserBean;
import com.px.fansme.Keys.SharedPreferencedKeys;
import com.px.fansme.Utils.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class MyApplication extends BaseApplication {

    /**
     * Calls arrive on the Timer thread, so views must be updated on the UI thread.
     */
    public interface IVerifyCountDown {
        void countingDown(int second);

        void countDownFinish();
    }

    private BaseActivity currentActivity;
    private BaseFragment currentFragment;

    private static UserBean userBean;

    /**
     * Seconds left; a value equal to VERIFY_CODE_TIME means idle, which isVerifyCountDowning
     * relies on. Static, so every screen shares it.
     */
    public static int verifyCountDown = AppConfig.VERIFY_CODE_TIME;
    private Timer timer;
    /**
     * Single listener; setting a new one replaces the old, so only the latest screen hears ticks.
     */
    private IVerifyCountDown callBack;

    private static int screenHeight;
    private static int screenWidth;
    private static String um_token = "";
    private static int userId;
    private static String user_token;

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs first so the stored user is back in place before anything reads it.
        initCookie();
        initScreen();

        ToastUtil.init(getContext());

        //友盟分享
        UMShareAPI.get(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, AppConfig.UM_KEY);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_BOX, AppConfig.UM_KEY);
        UMConfigure.setLogEnabled(true);

        //activity生命周期管理
        registerActivityLifecycleCallbacks(ActivityManager.getActivityLifecycleCallbacks());

        initUmeng();
        initX5();

        initCrashHandler();

        initCamera();

        initDownLoader();

        initRongyun();
    }

    private void initCrashHandler() {
    }

    @Subscribe
    public void onEvent(){

    }

    private void initRongyun() {
        RongIM.init(this);
        RongCloudEvent.init(this);
    }

    /**
     * False when the ISLOGIN flag was never stored.
     */
    public static boolean isLogin(){
        return (boolean) SharedPreference.get(SharedPreferencedKeys.ISLOGIN,false);
    }

    private void initDownLoader() {
        //下载工具
        FileDownloader.init(this);
    }

    private void initX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i("fansme","QbSdk加载完毕");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.i("fansme","QbSdk加载内核是否成功:"+isX5Core);
            }
        });
        //设置X5允许非WIFI环境下载
        QbSdk.setDownloadWithoutWifi(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support at the earliest hook.
        MultiDex.install(base);
    }

    //友盟用户登录初始化
    public void initUmeng(){
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_SECRET);
        PlatformConfig.setSinaWeibo(AppConfig.WB_APP_ID, AppConfig.WB_SECRET,"http://www.app.example");
    }

    private void initCamera() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public static MyApplication getContext() {
        return (MyApplication) BaseApplication.getContext();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A call while a count runs does not restart it; the listener just gets the current value.
     * Otherwise the Timer fires at once and then every second, decrementing first: if
     * VERIFY_CODE_TIME were 60, the reports would run 59 down to 0, then the value resets to 60,
     * countDownFinish runs and the timer is cancelled and dropped.
     */
    public void startCountDown(){
        if(timer != null || isVerifyCountDowning()){
            if(callBack != null){
                callBack.countingDown(verifyCountDown);
            }
            return;
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                verifyCountDown--;
                if(callBack != null){
                    callBack.countingDown(verifyCountDown);
                }
                // Resetting to VERIFY_CODE_TIME turns isVerifyCountDowning back to false.
                if(verifyCountDown == 0){
                    verifyCountDown = AppConfig.VERIFY_CODE_TIME;
                    if(callBack != null){
                        callBack.countDownFinish();
                    }
                    this.cancel();
                    timer.cancel();
                    timer = null;
                }
            }
        };
        timer.schedule(task,0,1000);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Rebuilds the user only when stored JSON is present, and passes it to setUserBean so the id,
     * token and head entries match it.
     */
    private void initCookie(){
        String data = (String) SharedPreference.get(SharedPreferencedKeys.USER,"");
        if(data!=null&&!"".equals(data)){
            userBean = new Gson().fromJson((String) SharedPreference.get(SharedPreferencedKeys.USER,""), UserBean.class);
            setUserBean(userBean);
        }
    }

    private void initScreen() {
        // Full width and height of the default display in pixels, taken once at startup; nothing
        // here recomputes them.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        LogUtil.i(AppConfig.LOG_TAG+"application-screen-width:" + screenWidth);
        setScreenWidth(screenWidth);
        screenHeight = wm.getDefaultDisplay().getHeight();
        LogUtil.i(AppConfig.LOG_TAG+"application-screen-height:" + screenHeight);
        setScreenHeight(screenHeight);
    }

    /**
     * True from the first tick until the reset at zero.
     */
    public boolean isVerifyCountDowning() {
        return verifyCountDown != AppConfig.VERIFY_CODE_TIME;
    }

    /**
     * Parses the stored JSON on every call instead of returning the static field, so each call
     * gets a new object; a parse failure yields an empty UserBean.
     */
    public static UserBean getUserBean() {
        try{
            return new Gson().fromJson((String) SharedPreference.get(SharedPreferencedKeys.USER,""), UserBean.class);
        }catch (Exception e){
            return new UserBean();
        }
    }

    /**
     * Saves the whole bean as JSON plus separate id and head-image entries, keeps the old token
     * when the new one is empty, and passes id, name and head image to Rong IM, logging instead of
     * throwing on failure; the head image is read back from the JSON just saved. A null bean only
     * resets the stored id to 0.
     */
    public static void setUserBean(UserBean userBean) {
        if(userBean != null) {
            setUserId(userBean.getData().getId());
            SharedPreference.set(SharedPreferencedKeys.USER, new Gson().toJson(userBean));
            if (userBean.getData().getToken() != null && !"".equals(userBean.getData().getToken())) {
                setUser_token(userBean.getData().getToken());
            }
            SharedPreference.set(SharedPreferencedKeys.USER_ID,userBean.getData().getId());
            SharedPreference.set(SharedPreferencedKeys.USER_HEAD,userBean.getData().getHeaderimg());
            try {
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                        String.valueOf(userBean.getData().getId()), userBean.getData().getUser_name() == null || "".equals(userBean.getData().getUser_name()) ? "" : userBean.getData().getUser_name(), Uri.parse(getUserBean().getData().getHeaderimg()==null?"":getUserBean().getData().getHeaderimg())
                ));
            }catch (Exception e){
                LogUtil.e(AppConfig.LOG_TAG,"融云设置头像错误！"+e.getMessage());
            }
        }else{
            setUserId(0);
        }
    }

    public IVerifyCountDown getCallBack() {
        return callBack;
    }

    public void setCallBack(IVerifyCountDown callBack) {
        this.callBack = callBack;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        MyApplication.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        MyApplication.screenHeight = screenHeight;
    }

    public static String getUm_token() {
        return um_token;
    }

    public static void setUm_token(String um_token) {
        MyApplication.um_token = um_token;
    }

    /**
     * Reads preferences, not a field, so the value survives process restarts. It is 0 when no id
     * has been stored. Not named getUserId: the framework's ContextWrapper has an instance
     * getUserId() that a static method may not hide.
     */
    public static int getLoginUserId() {
        return (int) SharedPreference.get(SharedPreferencedKeys.USER_ID,0);
    }

    public static void setUserId(int userId) {
        SharedPreference.set(SharedPreferencedKeys.USER_ID,userId);
    }

    /**
     * Returns the empty string when no token has been stored.
     */
    public static String getUser_token() {
        return (String) SharedPreference.get(SharedPreferencedKeys.USER_TOKEN,"");
    }

    public static void setUser_token(String user_token) {
        SharedPreference.set(SharedPreferencedKeys.USER_TOKEN,user_token);
    }
}
