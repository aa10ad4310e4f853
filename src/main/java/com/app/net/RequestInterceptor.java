/*
 * OkHttp interceptor added to the shared client in HTTPCaller; it reads the request's headers as
 * text, then passes the request on unchanged.
 */
package com.app.net;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求网络拦截器
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String headerSource = request.headers().toString();
        headerSource = URLEncoder.encode(headerSource, "UTF-8");
        return chain.proceed(request);
    }
}
