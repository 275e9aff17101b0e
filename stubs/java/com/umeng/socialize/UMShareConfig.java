// Plain stand-in for Umeng share/sign-in (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

/**
 * Share and sign-in options; the stand-in has nothing to configure.
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
