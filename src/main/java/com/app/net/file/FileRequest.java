package com.app.net.file;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for a streamed file download.
 */
public interface FileRequest {

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);
}
