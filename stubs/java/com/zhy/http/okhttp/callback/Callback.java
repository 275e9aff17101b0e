// Small working replacement for com.zhy.http.okhttp (okhttputils), which no registry serves.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of a request: parseNetworkResponse runs on OkHttp's thread, onResponse and onError on
 * the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
