/*
 * Abstract base screen that inflates the subclass's layout, binds views with ButterKnife, sets up
 * Umeng sharing with the WeChat credentials, tints the status bar and then hands control to
 * init(). It also offers helpers that screens share: a Rong IM connection that installs a user
 * info provider, class-based navigation with slide transitions, Umeng session reporting on resume
 * and pause, and a web-link share sheet that reports its outcome through IShareResult. Subclasses
 * supply setLayoutId() and init(), and may override loadScreenSetting(), which runs after
 * inflation but before setContentView.
 */
package com.px.fansme.Base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorverel.app.common_util.ui.BasicActivity;
import com.px.fansme.AppConfig;
import com.px.fansme.MyApplication;
import com.px.fansme.R;
import com.px.fansme.Utils.StatusBarUtil;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.IActivityChat;
import com.px.fansme.View.Dialog.DialogCommonNoticeSingle;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public abstract class BaseActivity extends BasicActivity {

    /**
     * Inflated in onCreate with no parent, so the layout params of the layout file's root tag are
     * not applied; exposed through getRootView().
     */
    private View rootView;
    /**
     * Set in onCreate after setContentView and released in onDestroy.
     */
    protected Unbinder unbinder;
    /**
     * Kept so the share error callback can check whether the chosen app is installed.
     */
    private UMShareAPI umShareAPI;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayoutId() is called here, before init(), so it must not depend on state that init()
        // creates.
        rootView = LayoutInflater.from(this).inflate(setLayoutId(),null);
        // Runs before setContentView, while window features and flags can still be requested.
        loadScreenSetting();
        setContentView(rootView);
        // Binding needs the content view, so it must follow setContentView.
        unbinder = ButterKnife.bind(this);

        UMShareConfig config = new UMShareConfig();
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_SECRET);
        config.isNeedAuthOnGetUserInfo(true);

        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(config);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_style_color),0);
        StatusBarUtil.setLightMode(this);

        // Runs last, so subclasses see bound views, the share config and the status bar style
        // already in place.
        init();
    }

    protected  Uri getHeadUri(){
        Resources r = getResources();
        return Uri.parse("android.resource://" + r.getResourcePackageName(R.drawable.default_head)+ "/"
                + r.getResourceTypeName(R.drawable.default_head) + "/"
                + r.getResourceEntryName(R.drawable.default_head));
    }

    /**
     * Connects to Rong IM with the stored user's token; success installs the user info provider
     * and then notifies the callback, and error notifies it too. The callback may be null, and
     * onTokenIncorrect does nothing, so the callback hears nothing in that case.
     */
    protected void ryConnect(final IActivityChat iActivityChat){
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.connect(MyApplication.getUserBean().getData().getRtoken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                Log.e(AppConfig.LOG_TAG, "——onSuccess—-" + userId);
                // The provider is registered only after a successful connection; the true flag
                // asks Rong IM to cache what it returns.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        return findRyUserById(userId);
                    }
                },true);
                if(iActivityChat != null){
                    iActivityChat.connectRySuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(AppConfig.LOG_TAG, "——onError—-" + errorCode);
                if(iActivityChat != null){
                    iActivityChat.connectRyError();
                }
            }
        });
    }

    /**
     * Builds the UserInfo from the stored login user's id, name and head image, whatever id is
     * passed in; a null head image becomes an empty Uri, and any exception during the lookup
     * yields null.
     */
    private static UserInfo findRyUserById(String userId) {
        UserInfo userInfo = null;
        try {
            userInfo = new UserInfo(String.valueOf(MyApplication.getUserBean().getData().getId()), MyApplication.getUserBean().getData().getUser_name(), Uri.parse(MyApplication.getUserBean().getData().getHeaderimg()==null?"":MyApplication.getUserBean().getData().getHeaderimg()));
        }catch (Exception e){
        }
        return userInfo;
    }

    protected abstract void init();

    protected abstract int setLayoutId();
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected void loadScreenSetting(){}

    public void redirectTo(Class<? extends Activity> activity){
        redirectTo(activity,false);
    }

    public void redirectTo(Class<? extends Activity> activity,boolean isFinish){
        redirectTo(activity,isFinish, null);
    }

    /**
     * A non-null bundle travels as one extra under the key "bundle", so the target must read it
     * from there. With isFinish true this screen finishes before the slide-in is set, which comes
     * after startActivity as overridePendingTransition requires.
     */
    public void redirectTo(Class<? extends Activity> activity, boolean isFinish, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if(bundle!=null){
            intent.putExtra("bundle",bundle);
        }
        startActivity(intent);
        if(isFinish){
            finish();
        }
        setAnimationIn();
    }
    
    public void redirectToForResult(Class<? extends  Activity> activity, int requestCode){
        redirectToForResult(activity, null, requestCode);
    }

    /**
     * Like redirectTo but starts for a result; the bundle goes both into the "bundle" extra and
     * into the options argument of startActivityForResult.
     */
    public void redirectToForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode){
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if(bundle!=null){
            intent.putExtra("bundle",bundle);
        }
        startActivityForResult(intent,requestCode, bundle);
        setAnimationIn();
    }

    public void setAnimationIn(){
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void setAnimationOut(){
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * The exit transition is set after finish() so it applies to the closing screen.
     */
    protected void back() {
        finish();
        setAnimationOut();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        setAnimationOut();
    }

    public View getRootView() {
        return rootView;
    }

    protected MyApplication getMyApp(){
        return (MyApplication) getApplication();
    }

    /**
     * On success shows a toast and calls sharedComplete; on error shows an install prompt if the
     * chosen QQ, WeChat or Weibo app is missing, then calls sharedError. Start and cancel are
     * ignored, so a cancelled share reports nothing.
     */
    protected void share(String title, String description, String url, String coverPath, final IShareResult iShareResult) {
        umShare(title,description,url,coverPath, new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }


            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.show("分享成功");
                if(iShareResult != null) {
                    iShareResult.sharedComplete();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                DialogCommonNoticeSingle dialogSingle = new DialogCommonNoticeSingle(BaseActivity.this);
                if(share_media.equals(SHARE_MEDIA.QQ) && !umShareAPI.isInstall(BaseActivity.this,SHARE_MEDIA.QQ)){
                    dialogSingle.setMsgTxt("请先到应用商店安装腾讯QQ应用程序");
                    dialogSingle.show();
                }
                if(share_media.equals(SHARE_MEDIA.WEIXIN) && !umShareAPI.isInstall(BaseActivity.this,SHARE_MEDIA.WEIXIN)){
                    dialogSingle.setMsgTxt("请先到应用商店安装微信应用程序");
                    dialogSingle.show();
                }
                if(share_media.equals(SHARE_MEDIA.SINA) && !umShareAPI.isInstall(BaseActivity.this,SHARE_MEDIA.SINA)){
                    dialogSingle.setMsgTxt("请先到应用商店安装微博应用程序");
                    dialogSingle.show();
                }
                if(iShareResult != null){
                    iShareResult.sharedError();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
    }

    /**
     * Wraps the link as a UMWeb with title, description and a thumbnail from coverPath, and limits
     * the sheet to WeChat, WeChat Moments and Weibo.
     */
    private void umShare(String title, String description, String url, String coverPath, UMShareListener shareListener) {
        UMImage image = new UMImage(BaseActivity.this, coverPath);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述

        new ShareAction(BaseActivity.this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }

    /**
     * sharedComplete follows success and sharedError follows failure; neither runs on cancel.
     */
    public interface IShareResult{
        void sharedComplete();
        void sharedError();
    }
}
