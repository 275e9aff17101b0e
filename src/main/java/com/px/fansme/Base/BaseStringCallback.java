/*
 * Shared OkHttp string callback that shows a network-error toast on failure and, on every
 * response, parses the body as BaseObject to catch an expired login. A status of -2 sends the user
 * to the login screen in a fresh task, and any other response is only logged. Subclasses that
 * override onResponse must call super to keep this check.
 */
package com.px.fansme.Base;

import android.content.Intent;

import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;
import com.px.fansme.AppConfig;
import com.px.fansme.MyApplication;
import com.px.fansme.Utils.ToastUtil;
import com.px.fansme.View.Activity.ActivityLogin;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class BaseStringCallback extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.e(AppConfig.LOG_TAG,e.getMessage());
        ToastUtil.show("网络错误，请检查您的网络");
    }

    @Override
    public void onResponse(String response, int id) {
        BaseObject bean = new Gson().fromJson(response,BaseObject.class);
        if(bean.getStatus() == -2){
            ToastUtil.show("您的登录已过期，请重新登录！");
            Intent intent = new Intent(MyApplication.getContext(), ActivityLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }else{
            LogUtil.i(AppConfig.LOG_TAG,response);
        }
    }
}
