/*
 * Base type that every response class must extend, since HttpHelper and HttpCallBack bound T by
 * it; it carries the common reply fields, including ReturnCode and Msg, which are readable in
 * onSuccess.
 */
package com.dorverel.app.common_util.net.bean;

/***
 * 请求响应基础字段 所有返回对象都继承此父类
 */
public class ResponseBean {

	private int CallId;
	private int OSType;
	/**
	 * Declared as Object here, while PostBean sends IME as a String.
	 */
	private Object IME;
	private int ReturnCode;
	private String Msg;
	private String AppVersion;
	private long TimeStamp;

	public long getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(long timeStamp) {

		TimeStamp = timeStamp;
	}

	public int getCallId() {

		return CallId;
	}

	public void setCallId(int callId) {

		CallId = callId;
	}

	public int getOSType() {

		return OSType;
	}

	public void setOSType(int oSType) {

		OSType = oSType;
	}

	public String getAppVersion() {

		return AppVersion;
	}

	public void setAppVersion(String appVersion) {

		AppVersion = appVersion;
	}

	public Object getIME() {

		return IME;
	}

	public void setIME(Object iME) {

		IME = iME;
	}

	public int getReturnCode() {

		return ReturnCode;
	}

	public void setReturnCode(int returnCode) {

		ReturnCode = returnCode;
	}

	public String getMsg() {

		return Msg;
	}

	public void setMsg(String msg) {

		Msg = msg;
	}
}
