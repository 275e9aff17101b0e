package com.px.fansme.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    /**
     * Holds the last response's code and is overwritten by each response.
     */
    public static String code;
    @Override
    public void onResp(BaseResp baseResp) {
        // Only a sign-in response carries a code; a share response goes straight to the base.
        if (baseResp instanceof SendAuth.Resp) {
            code = ((SendAuth.Resp)baseResp).code;
        }
        super.onResp(baseResp);
    }
}
