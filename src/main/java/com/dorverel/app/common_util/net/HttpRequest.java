/*
 * Sends one Volley request and turns the JSON answer into an object of the given class with Gson.
 * The constructor fixes the retry policy, and getHeaders, getBodyContentType and getBody tell
 * Volley what to send. parseNetworkResponse decodes the bytes on Volley's network thread, and
 * deliverResponse hands the result to the listener.
 */
package com.dorverel.app.common_util.net;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorverel.app.common_util.util.LogUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request whose answer is JSON parsed with Gson into T. A POST carries its JSON body;
 * headers added with addHeaders go out with the request.
 */
public class HttpRequest<T> extends Request<T> {

    private final Class<T> responseClass;
    private final String body;
    private final Response.Listener<T> listener;
    /**
     * getHeaders returns this map itself, so headers should be added before the request is queued
     * to be sure they are sent.
     */
    private final Map<String, String> headers = new HashMap<>();

    public HttpRequest(int method, String url, Class<T> responseClass, String body,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseClass = responseClass;
        this.body = body;
        this.listener = listener;
        // The timeout comes from HttpManager, with zero retries and a backoff multiplier of 1, so
        // a timed-out request fails at once instead of being sent again.
        setRetryPolicy(new DefaultRetryPolicy(HttpManager.SOCKET_TIMEOUT, 0, 1f));
    }

    public HttpRequest(int method, String url, Class<T> responseClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, responseClass, null, listener, errorListener);
    }

    public void addHeaders(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A null body makes Volley send no body, as for a request built with the shorter
            // constructor.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            LogUtil.i("bfyx-响应报文：", json);
            return Response.success(new Gson().fromJson(json, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, such as malformed JSON, goes to the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
