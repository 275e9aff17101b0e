// Plain stand-in for Umeng share/sign-in (com.umeng.socialize), which no registry serves: no
// platform is contacted; sign-in answers with the identity given by system properties.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Share and sign-in entry. getPlatformInfo answers on the main thread: onStart, then onComplete
 * with the identity in the system properties fansme.wx.openid, fansme.wx.name,
 * fansme.wx.iconurl and fansme.wx.gender, or onError when fansme.wx.openid is not set. Every
 * platform counts as installed.
 */
public class UMShareAPI {

    /** Action number passed to the listener for a sign-in that fetches the user's data. */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String openid = System.getProperty("fansme.wx.openid");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (openid == null || openid.length() == 0) {
                    listener.onError(platform, ACTION_GET_INFO,
                            new IllegalStateException("no identity given (fansme.wx.openid)"));
                } else {
                    listener.onComplete(platform, ACTION_GET_INFO, identity(openid));
                }
            }
        });
    }

    /**
     * The keys the app reads: openid/uid/id, screen_name/name, iconurl/profile_image_url, gender.
     */
    private static Map<String, String> identity(String openid) {
        String name = System.getProperty("fansme.wx.name", "");
        String icon = System.getProperty("fansme.wx.iconurl", "");
        String gender = System.getProperty("fansme.wx.gender", "");
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("uid", openid);
        map.put("id", openid);
        map.put("screen_name", name);
        map.put("name", name);
        map.put("iconurl", icon);
        map.put("profile_image_url", icon);
        map.put("gender", gender);
        return map;
    }
}
