/*
 * Holds the single static Volley queue and queues requests built by HttpHelper, attaching the
 * stored cookie string as a MAPHeader header when it is non-empty. init must run first, which
 * BaseApplication.onCreate does; queue is null until then.
 */
package com.dorverel.app.common_util.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorverel.app.common_util.BaseApplication;
import com.dorverel.app.common_util.net.bean.ResponseBean;

/** 管理所有网络请求HttpHelper */
public class HttpManager {

	private static RequestQueue queue;
	public static int SOCKET_TIMEOUT = 20 * 1000;

	public static void init(Context context) {
		queue = Volley.newRequestQueue(context);
		queue.start();
	}

	/**
	 * The null check lets this run before init without failing.
	 */
	public static void stopVolley() {
		if (queue != null)
			queue.stop();
	}

	/**
	 * 添加任务到网络请求队列
	 * 
	 * @param helper
	 *            HttpHelper对象
	 */
	public static void addQueue(HttpHelper<? extends ResponseBean> helper) {
		HttpRequest<? extends ResponseBean> request = helper.getRequest();
		String cookieString = BaseApplication.getCookieString();
		if(!TextUtils.isEmpty(cookieString)){
			request.addHeaders("MAPHeader", cookieString);
		}
		queue.add(request);
	}

	/**
	 * 添加任务到网络请求队列,并为其添加键值对到header
	 * @param helper
	 * @param header
	 * @param value
	 * 
	 */
	public static void addQueue(HttpHelper<? extends ResponseBean> helper,String header,String value) {
		// Same as the one-argument form, plus one caller header, added only when its name is
		// non-empty; it is added after MAPHeader.
		HttpRequest<? extends ResponseBean> request = helper.getRequest();
		String cookieString = BaseApplication.getCookieString();
		if(!TextUtils.isEmpty(cookieString)){
			request.addHeaders("MAPHeader", cookieString);
		}
		if(!TextUtils.isEmpty(header))
			request.addHeaders(header, value);
		queue.add(request);
	}
}
