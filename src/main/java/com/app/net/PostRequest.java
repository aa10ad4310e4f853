/*
 * Declares the Retrofit POST calls that HTTPCaller uses: form-encoded posts whose map entries
 * become fields, a JSON-body post with a fixed content-type header, and multipart uploads of a
 * list of parts, each available with an optional header map; the address always comes through
 * @Url.
 */
package com.app.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * POST请求
 */
public interface PostRequest {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> params, @HeaderMap Map<String, Object> headerMap);

    /**
     * The caller supplies a ready-built RequestBody, and the fixed header labels it as UTF-8 JSON.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Call<ResponseBody> postBody(@Url String url, @Body RequestBody requestBody);

    //文件上传请求
    @Multipart
    @POST
    Call<ResponseBody> upLoading(@Url String url, @Part List<MultipartBody.Part> file);

    //文件上传请求
    @Multipart
    @POST
    Call<ResponseBody> upLoading(@Url String url, @Part List<MultipartBody.Part> file,@HeaderMap Map<String, Object> headerMap);

}
