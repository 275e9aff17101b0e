/*
 * Application base that, when created, stores itself as a static context and starts the shared
 * Volley queue through HttpManager. It also holds the user id and cookie string that every request
 * reads, and subclasses supply the loading indicator that HttpHelper shows and hides.
 */
package com.dorverel.app.common_util;

import android.app.Application;
import android.content.Context;

import com.dorverel.app.common_util.net.HttpManager;

public abstract class BaseApplication extends Application {
	private static Context context;
	/**
	 * Stays 0 until setmUserId is called; HttpHelper copies it into each POST as CurrentUser.
	 */
	private static int mUserId;
	private static String cookieString;
	
	
	
	public static int getmUserId() {
		return mUserId;
	}


	public static void setmUserId(int mUserId) {
		BaseApplication.mUserId = mUserId;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}



	private void init() {
		context = this;
		initHttp();
	}

	private void initHttp() {
		HttpManager.init(this);
	}

	public static BaseApplication getContext() {
		return (BaseApplication) context;
	}

	/**
	 * 显示加载框
	 */
	public abstract void showLoading();

	/**
	 * 隐藏加载框
	 */
	public abstract void hideLoading();

	
	public static String getCookieString() {
		return cookieString;
	}


	public static void setCookieString(String cookieString) {
		BaseApplication.cookieString = cookieString;
	}

	

}
