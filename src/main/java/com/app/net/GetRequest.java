/*
 * Declares the Retrofit GET calls used by HTTPCaller; each takes its address through @Url, with
 * optional query and header maps, and one streams a download body as an Observable.
 */
package com.app.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * get请求
 */
public interface GetRequest {

    @GET
    Call<ResponseBody> get(@Url String url);

    @GET
    Call<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Call<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params, @HeaderMap Map<String, Object> headerMap);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFileUrl(@Url String fileUrl);
}
