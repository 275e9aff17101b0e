/*
 * Interface for an upgrade component: init takes a Context, unInit takes nothing, version checks
 * take an Activity or run with none, and setProgressView takes an int percent.
 */
package com.px.fansme.Utils.upgrade.interfaces;

import android.app.Activity;
import android.content.Context;

public interface AppUpgrade {
    void init(Context mContext);
    void checkLatestVersionBackground();
    void unInit();
    void checkLatestVersion(Activity mActivity );
    void foundLatestVersion(Activity mActivity);
    void setProgressView(int precent);
}
