/*
 * Describes one Volley request and turns it into an HttpRequest. getRequest wires the caller's
 * HttpCallBack into success and error listeners, then builds either a JSON body for POST or a
 * query string for other methods. start hands this helper to HttpManager, which calls getRequest
 * and queues the result. When isShowDialog is true the application's loading indicator is shown
 * before queueing, and both listeners hide it after the callback returns, whatever isShowDialog
 * was.
 */
package com.dorverel.app.common_util.net;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.dorverel.app.common_util.BaseApplication;
import com.dorverel.app.common_util.net.bean.PostBean;
import com.dorverel.app.common_util.net.bean.ResponseBean;
import com.dorverel.app.common_util.util.LogUtil;
import com.dorverel.app.common_util.util.SystemTools;

import java.lang.reflect.Field;

public class HttpHelper<T extends ResponseBean> {
	/** 请求方法，默认为POST */
	private int method = Request.Method.POST;
	/** 请求地址 **/
	private String url;
	/** 请求的参数 **/
	private PostBean postBean;
	/** 返回对象的Class **/
	private Class<T> responseClass;
	/** 请求回调 **/
	private HttpCallBack<T> callBack;
	/** 是否显示对话框 **/
	private boolean isShowDialog;

	public HttpHelper(int method, String url, PostBean postBean,
			HttpCallBack<T> callBack, Class<T> responseClass,
			boolean isShowDialog) {
		super();
		this.method = method;
		this.postBean = postBean;
		this.callBack = callBack;
		this.responseClass = responseClass;
		this.url = url;
		this.isShowDialog = isShowDialog;
	}

	public HttpHelper(String url, PostBean postBean, HttpCallBack<T> callBack,
			Class<T> responseClass, boolean isShowDialog) {
		this(Request.Method.POST, url, postBean, callBack, responseClass,
				isShowDialog);
	}

	public HttpRequest<T> getRequest() {
		Listener<T> listener = new Listener<T>() {

			@Override
			public void onResponse(T response) {
				callBack.onSuccess(response);
				BaseApplication.getContext().hideLoading();
			}
		};
		ErrorListener errorListener = new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError e) {
				callBack.onError(e);
				BaseApplication.getContext().hideLoading();
			}
		};
		String json = null;
		HttpRequest<T> request;
		// POST stamps device, version, time and user fields onto the caller's PostBean, so the
		// passed object itself is changed, and then sends its JSON as the request body.
		if (method == Request.Method.POST) {
			postBean.setIME(SystemTools.getIMEI() );
			postBean.setAppVersion(SystemTools.getLocalVersionName(BaseApplication.getContext()));
			postBean.setAppVersionCode(SystemTools.getLocalVersion(BaseApplication.getContext()));
			postBean.setOSType(1);
			postBean.setRequstType(1);
			
			postBean.setTimeStamp(System.currentTimeMillis());
			postBean.setCurrentUser(BaseApplication.getmUserId());
			json = postBean.getJson();
			LogUtil.i("bfyx-请求报文：", json);
			request = new HttpRequest<T>(method, url, responseClass,
					json, listener, errorListener);
		} else {
			// Other methods send no body: the JSON goes in a str parameter, followed by each
			// public field of the bean's runtime class; for a public field page holding 2 the
			// suffix is ?str=...&page=2&, with the trailing & kept.
			StringBuilder sb = new StringBuilder();
			sb.append("?str=").append(Uri.encode(postBean.getJson())).append("&");
			Field[] fields = postBean.getClass().getFields();
			for (Field field : fields) {
				try {
					String value = field.get(postBean).toString();
					sb.append(field.getName()).append("=")
							.append(Uri.encode(value)).append("&");

				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
				}
			}
			LogUtil.i("bfyx-请求地址：", sb.toString());
			request = new HttpRequest<T>(method,
					 url + sb, responseClass,
					listener, errorListener);

		}

		return request;
	}

	/**
	 *  开始访问网络
	 */
	public void start() {
		// The indicator is shown before queueing so that it is already visible before any listener
		// can hide it.
		if (isShowDialog)
			BaseApplication.getContext().showLoading();
		HttpManager.addQueue(this);
	}

	/**
	 * 添加header
	 * @param header
	 * @param value
	 */
	public void start(String header, String value) {
		if (isShowDialog)
			BaseApplication.getContext().showLoading();
		HttpManager.addQueue(this,header,value);
	}
}
