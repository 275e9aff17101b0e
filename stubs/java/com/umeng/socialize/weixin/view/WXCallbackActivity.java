// Plain stand-in for Umeng's WeChat callback screen (com.umeng.socialize.weixin.view), which no
// registry serves.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Screen that WeChat answers to (the app's wxapi.WXEntryActivity). Here nothing calls it from
 * outside; a response handed to onResp closes it.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
