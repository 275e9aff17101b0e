/*
 * Forwards at once without waiting for input: a logged-in user goes to MainActivity, and anyone
 * else goes to ActivityLogin with a login_from extra naming this screen as the origin, with the
 * isFirstInstall flag stored as no.
 */
package com.px.fansme.View.Activity;

import android.os.Bundle;

import com.dorverel.app.common_util.util.SharedPreference;
import com.px.fansme.Base.BaseActivity;
import com.px.fansme.MyApplication;
import com.px.fansme.R;

public class ActivityLinkPage extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_link_page;
    }

    @Override
    protected void init() {
        nextIntent();
    }

    private void nextIntent() {
        if (MyApplication.isLogin()) {
            redirectTo(MainActivity.class, true);
            setAnimationIn();
        } else {
            Bundle b=new Bundle();
            b.putString("login_from","from_link");
            redirectTo(ActivityLogin.class, true,b);
            setAnimationIn();
            SharedPreference.set("isFirstInstall", "no");
        }
    }
}
