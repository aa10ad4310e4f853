/*
 * Chains its three dataCallback overloads down to the one-argument form, which does nothing unless
 * a subclass overrides it.
 */
package com.app.net;

import retrofit2.http.Headers;

/**
 * 返回数据接口回调
 */

public abstract class RequestDataCallback<T> {

    public  void dataCallback(T result){
    }
    public void dataCallback(Headers headers,T result){
        dataCallback(result);
    }
    public void dataCallback(Headers headers, int code, T result) {
        dataCallback(headers,result);
    }
}
