package com.dorverel.app.common_util.net;

import com.android.volley.VolleyError;
import com.dorverel.app.common_util.net.bean.ResponseBean;

/**
 * 请求成功回调接口，可以自行实现onSuccess和onError
 * 
 */
public abstract class HttpCallBack<T extends ResponseBean> {
	/**
	 * 成功回调
	 * 
	 * @param response
	 */
	public abstract void onSuccess(T response);

	/**
	 * 失败回调
	 * 
	 * @param error
	 */
	public abstract void onError(VolleyError error);
}
