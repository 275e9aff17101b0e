/*
 * Base request message that HttpHelper fills with device, version, time and user data and
 * serializes with Gson; getJson returns the JSON text used either as the POST body or as the str
 * query parameter.
 */
package com.dorverel.app.common_util.net.bean;

import com.google.gson.Gson;

/**
 * 网络数据请求报文
 */
public class PostBean {

	private int CallId;
	private int OSType;
	private int CurrentUser;
	private int RequstType;
	private String IME;
	private long TimeStamp;
	private String AppVersion;
	private int AppVersionCode;

	/**
	 * @return 请求数据的json字符串
	 */
	public String getJson() {
		// Gson writes fields under their declared names, so the keys are CallId, OSType and so on,
		// fields of subclasses are included, and null fields such as an unset IME are left out by
		// default.
		Gson gson = new Gson();
		return gson.toJson(this);

	}

	public int getAppVersionCode() {
		return AppVersionCode;
	}

	public void setAppVersionCode(int appVersionCode) {
		AppVersionCode = appVersionCode;
	}

	public int getCurrentUser() {
		return CurrentUser;
	}

	public void setCurrentUser(int currentUser) {
		CurrentUser = currentUser;
	}

	public long getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		TimeStamp = timeStamp;
	}

	public int getRequstType() {

		return RequstType;
	}

	public void setRequstType(int requstType) {

		RequstType = requstType;
	}

	public int getOSType() {

		return OSType;
	}

	public void setOSType(int oSType) {

		OSType = oSType;
	}

	public int getCallId() {

		return CallId;
	}

	public void setCallId(int callId) {

		CallId = callId;
	}

	public String getIME() {

		return IME;
	}

	public void setIME(String iME) {

		IME = iME;
	}

	public String getAppVersion() {

		return AppVersion;
	}

	public void setAppVersion(String appVersion) {

		AppVersion = appVersion;
	}

}
