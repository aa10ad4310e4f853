/*
 * Wraps Retrofit and OkHttp in one lazily created shared instance that sends GET, form POST and
 * multipart upload requests, and downloads files in two ways. The public get, post and postFlie
 * overloads create a request interface from the shared Retrofit and hand it to a protected worker.
 * That worker picks the Retrofit method by which maps are null, enqueues the call, reads the body
 * as a string, turns it into T through JsonUtil and reports to a ResultCallback. The protected
 * downloadFile builds its own Retrofit with a progress-tracking client and its own callback
 * thread. The public downloadFile streams the body to disk on an RxJava io thread and reports to a
 * DownloadProgressHandler on the main thread. The server URL from RuntimeData is read once as the
 * base URL, but again on every TLS hostname check.
 */
package com.app.net;

import android.support.annotation.NonNull;

import com.app.model.RuntimeData;
import com.app.model.bean.DownloadInfoBean;
import com.app.net.callback.FileCallback;
import com.app.net.callback.ResultCallback;
import com.app.net.file.FileRequest;
import com.app.net.file.ProgressInfo;
import com.app.net.file.ProgressListener;
import com.app.net.file.ProgressManager;
import com.app.util.FileUtil;
import com.app.util.JsonUtil;
import com.app.util.MLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HTTPCaller {
    /**
     * Built once in the constructor and shared by every request of this instance, so its base URL
     * is fixed at that point.
     */
    private Retrofit retrofit;
    /**
     * Seconds used for each of the connect, read and write timeouts of the shared client.
     */
    private static final int TIME_OUT = 60;//超时时间
    private static volatile HTTPCaller instance;

    /**
     * Double-checked locking on a volatile field, so a parallel first caller sees the instance
     * only once it is fully built.
     */
    public static HTTPCaller getInstance() {
        if (instance == null) {
            synchronized (HTTPCaller.class) {
                if (instance == null) {
                    instance = new HTTPCaller();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the single shared client and Retrofit; only getInstance calls it, so it runs once, on
     * the first getInstance call.
     */
    private HTTPCaller() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // A host passes only if the current server URL string contains it and the
                        // platform default verifier also accepts the session; RuntimeData is read
                        // on each handshake, so a changed server URL is seen here even though the
                        // Retrofit base URL below is not.
                        return RuntimeData.getInstance().getServerUrl().contains(hostname)
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)//设置写入超时时间
                .addInterceptor(new RequestInterceptor()) //添加拦截器
                .build();

        // Gson and RxJava 2 factories are registered, but the workers below read the raw
        // ResponseBody and parse it with JsonUtil themselves; the RxJava adapter is what lets
        // GetRequest.downloadFileUrl return an Observable.
        retrofit = new Retrofit.Builder()
                .baseUrl(RuntimeData.getInstance().getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())//需要添加的转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//使用rxjava
                .client(okHttpClient)
                .build();
    }


    /**
     * get请求
     *
     * @param clazz         返回数据设置的bean类
     * @param url           路径
     * @param paramMap      参数的map
     * @param resultCallback 返回数据的接口
     */
    public <T> void get(final Class<T> clazz, String url, Map<String, Object> paramMap,
                        final ResultCallback<T> resultCallback) {
        // Each overload builds the interface proxy anew and forwards to the protected get, passing
        // null for any map it does not take.
        GetRequest getRequest = retrofit.create(GetRequest.class);
        this.get(clazz, getRequest, url, paramMap,null, resultCallback);
    }

    public <T> void get(final Class<T> clazz, String url, Map<String, Object> paramMap,Map<String, Object> headerMap,ResultCallback<T> resultCallback) {
        GetRequest getRequest = retrofit.create(GetRequest.class);
        this.get(clazz, getRequest, url, paramMap,headerMap, resultCallback);
    }

    public <T> void get(final Class<T> clazz, String url, final ResultCallback<T> resultCallback) {
        GetRequest getRequest = retrofit.create(GetRequest.class);
        this.get(clazz, getRequest, url, null,null, resultCallback);
    }

    /**
     * post请求
     *
     * @param paramMap
     */
    public <T> void post(final Class<T> clazz, String url, Map<String, Object> paramMap, final ResultCallback<T> resultCallback) {
        // Same shape as the GET overloads: null maps make the protected post pick the matching
        // PostRequest method.
        PostRequest postRequest = retrofit.create(PostRequest.class);
        this.post(clazz, postRequest, url, paramMap,null, resultCallback);
    }

    public <T> void post(final Class<T> clazz, String url, Map<String, Object> paramMap,Map<String, Object> headerMap, final ResultCallback<T> resultCallback) {
        PostRequest postRequest = retrofit.create(PostRequest.class);
        this.post(clazz, postRequest, url, paramMap,headerMap, resultCallback);
    }

    public <T> void post(final Class<T> clazz, String url, final ResultCallback<T> resultCallback) {
        PostRequest postRequest = retrofit.create(PostRequest.class);
        this.post(clazz, postRequest, url, null,null, resultCallback);
    }

    /**
     * get网络请求
     * @param clazz
     * @param getRequest
     * @param url
     * @param paramMap
     * @param resultCallback
     */
    protected <T> void get(final Class<T> clazz, GetRequest getRequest,final String url, final Map<String, Object> paramMap, Map<String, Object> headerMap, final ResultCallback<T> resultCallback) {
        // The header map decides first: with headers, the three-argument method is used even when
        // paramMap is null; without headers, a null paramMap selects the URL-only method.
        Call<ResponseBody> RequestBodyCall = null;
        if (headerMap != null) {
            RequestBodyCall = getRequest.get(url,paramMap,headerMap);
        }else {
            if (paramMap != null) {
                RequestBodyCall = getRequest.get(url, paramMap);
            } else {
                RequestBodyCall = getRequest.get(url);
            }
        }
        // enqueue runs the call asynchronously, and because this Retrofit sets no callback
        // executor, both callbacks come back on the Android main thread.
        RequestBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A status other than 2xx leaves body() null and puts the reply in errorBody().
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // A null body ends the call without any method of resultCallback being called.
                    if (body!=null) {
                        // string() reads the whole reply into memory and closes the body, so the
                        // body can be read only once.
                        String result = body.string();
                        if(MLog.debug){
                            if(paramMap!=null){
                                MLog.i("Param",paramMap.toString());
                            }
                            MLog.i("Http", url + " " + response.code() + " " + result);
                        }
                        // The same JSON conversion runs for error bodies, so a non-2xx reply is
                        // also parsed into T.
                        T bean = JsonUtil.toJavaModel(result, clazz);
                        // Only exactly 200 counts as plain success; another 2xx such as 201, or an
                        // error such as 404, goes to the overload that also carries the status
                        // code.
                        if(response.code()==200){
                            resultCallback.dataCallback(bean);
                        }else{
                            resultCallback.dataCallback(response.code(),bean);
                        }

                    }
                } catch (Exception e) {
                    // Reading, parsing and logging errors land here, and so does an exception
                    // thrown by dataCallback itself, which is then passed to onFailure after the
                    // data call.
                    e.printStackTrace();
                    resultCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Connection failures, timeouts and cancellations arrive here, with no response to
                // parse.
                resultCallback.onFailure(t);
            }
        });
    }

    /**
     * post网络请求
     * @param clazz
     * @param postRequest
     * @param url
     * @param paramMap
     * @param headerMap
     * @param resultCallback
     * @param <T>
     */
    protected <T> void post(
            final Class<T> clazz,
            final PostRequest postRequest,
            final String url,
            final Map<String, Object> paramMap,
            final Map<String, Object> headerMap,
            final ResultCallback<T> resultCallback) {
        // With headers the three-argument form is used; otherwise the two-argument form, with
        // paramMap passed as it is.
        Call<ResponseBody> RequestBodyCall = null;
        if (headerMap != null) {
            RequestBodyCall = postRequest.post(url, paramMap,headerMap);
        } else {
            RequestBodyCall = postRequest.post(url, paramMap);
        }

        RequestBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // Handled as in get: error bodies are parsed into T and sent along with the
                    // status code.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    if (body != null) {
                        String result = body.string();
                        if(MLog.debug){
                            if(paramMap!=null){
                                MLog.i("Param",paramMap.toString());
                            }
                            MLog.i("Http", url + " " + response.code() + " " + result);
                        }
                        T bean = JsonUtil.toJavaModel(result, clazz);
                        if(response.code()==200){
                            resultCallback.dataCallback(bean);
                        }else{
                            resultCallback.dataCallback(response.code(),bean);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                resultCallback.onFailure(t);
            }
        });
    }

    /**
     * 多文件上传请求
     * @param clazz
     * @param postRequest
     * @param url
     * @param parts
     * @param headerMap
     * @param resultCallback
     * @param <T>
     */
    protected <T> void postFlie(
            final Class<T> clazz,
            final PostRequest postRequest,
            final String url,
            final List<MultipartBody.Part> parts,
            final Map<String, Object> headerMap,
            final ResultCallback<T> resultCallback) {
        // The parts go out as one multipart body; the header map only decides which upLoading
        // overload is used.
        Call<ResponseBody> RequestBodyCall = null;
        if (headerMap != null) {
            RequestBodyCall = postRequest.upLoading(url, parts,headerMap);
        } else {
            RequestBodyCall = postRequest.upLoading(url, parts);
        }
        RequestBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                try {
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    if (body!=null) {
                        String result = body.string();
                        if(MLog.debug){
                            // Unlike get and post, no parameters are logged here, only the URL,
                            // status and reply.
                            MLog.i("Http", url + " " + response.code() + " " + result);
                        }
                        T bean = JsonUtil.toJavaModel(result, clazz);
                        if (response.code() == 200) {
                            resultCallback.dataCallback(bean);
                        } else {
                            resultCallback.dataCallback(response.code(), bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                resultCallback.onFailure(t);
            }
        });
    }

    /**
     * Public entry points for multipart upload; the form without headers passes null so the
     * two-argument upLoading is chosen.
     */
    public <T> void postFlie(final Class<T> clazz, String url,List<MultipartBody.Part> parts,Map<String, Object> headerMap,
                             final ResultCallback<T> resultCallback) {
        PostRequest postRequest = retrofit.create(PostRequest.class);
        this.postFlie(clazz,postRequest, url, parts,headerMap, resultCallback);
    }

    public <T> void postFlie(final Class<T> clazz, String url,List<MultipartBody.Part> parts,
                             final ResultCallback<T> resultCallback) {
        PostRequest postRequest = retrofit.create(PostRequest.class);
        this.postFlie(clazz,postRequest, url, parts,null, resultCallback);
    }

    /**
     * 文件下载网络请求
     * @param clazz 返回数据设置的bean类
     */
    protected  <T> void downloadFile(final Class<T> clazz, final String url, final FileCallback<T> fileCallback){

        // A single-thread executor is made on every call and shut down once its callback has run;
        // Retrofit delivers this download's callbacks on it, not on the main thread.
        final ExecutorService executor = Executors.newFixedThreadPool(1);

        // A fresh OkHttpClient builder, not the shared client, goes through ProgressManager, so
        // this download builds and uses its own client.
        OkHttpClient.Builder clientBuilder = ProgressManager.getInstance().with(new OkHttpClient.Builder());

        // 添加进度调度
        ProgressManager.getInstance().addResponseListener(url, getProgressListener(fileCallback));
        // baseUrl must end with a slash, which a file URL does not; the full URL goes to @Url.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RuntimeData.getInstance().getServerUrl())
                .client(clientBuilder.build())
                .callbackExecutor(executor)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The url passed to download is the same string the progress listener was registered under
        // just above.
        FileRequest service = retrofit.create(FileRequest.class);
        Call<ResponseBody> RequestBodyCall = service.download(url);
        // Each outcome below ends with executor.shutdown(), which lets the single callback thread
        // exit after the running callback returns.
        RequestBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    if (body!=null) {
                        // string() reads the content and closes the body.
                        String result = body.string();
                        if(MLog.debug){
                            MLog.i("Http", url + " " + response.code() + " " + result);
                        }
                        // The body is treated as JSON text and parsed into T, and that object is
                        // what onSuccess receives.
                        T bean = JsonUtil.toJavaModel(result, clazz);
                        // Status codes other than 200 end as a failure.
                        if (response.code() == 200) {
                            fileCallback.onSuccess(bean);
                        } else {
                            // HttpException wraps the Response, so fileCallback can still read the
                            // status code and error body.
                            fileCallback.onFailure(new HttpException(response));
                        }
                    }
                } catch (Exception e) {
                    // Read and parse errors land here, and so does any exception from onSuccess;
                    // the shutdown after the try block still runs in every case.
                    fileCallback.onFailure(e);
                }
                executor.shutdown();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                fileCallback.onFailure(t);
                executor.shutdown();
            }
        });
    }
    /**
     * 文件进度回调接口
     * @return
     */
    private <T> ProgressListener getProgressListener(final FileCallback<T> fileCallback){


        // Adapts ProgressManager events to fileCallback: byte counts pass straight through and
        // listener errors go to onFailure, so fileCallback can get onFailure from this listener as
        // well as from the call.
        return new ProgressListener() {
            @Override
            public void onProgress(final ProgressInfo progressInfo) {
                fileCallback.onProgress(progressInfo.getCurrentbytes(),progressInfo.getContentLength());
            }

            @Override
            public void onError(long id, Exception e) {
                fileCallback.onFailure(e);
            }

        };
    }


    /**
     * Uses the shared Retrofit, so this download goes through the shared client's timeouts,
     * hostname check and interceptor, and the file is written as saveName inside savePath.
     */
    public void downloadFile(String url, String saveName, String savePath, DownloadProgressHandler progressHandler) {
        GetRequest getRequest = retrofit.create(GetRequest.class);
        downloadFile(getRequest, url, saveName, savePath,progressHandler);
    }

    /**
     * 下载文件
     */
    private void downloadFile(GetRequest getRequest,final String url, final String saveName, final String savePath, final DownloadProgressHandler progressHandler) {
        // One bean is made per download, and the same object is changed and emitted at each
        // progress step, so a subscriber that keeps a reference sees later values.
        final DownloadInfoBean downloadInfoBean = new DownloadInfoBean();
        // The request and the file writing run on an io thread; observeOn below moves the
        // progress, error and completion calls to the main thread.
        getRequest.downloadFileUrl(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<DownloadInfoBean>>() {
                    @Override
                    public ObservableSource<DownloadInfoBean> apply(final ResponseBody body) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<DownloadInfoBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<DownloadInfoBean> observableEmitter)
                                    throws Exception {
                                InputStream is = null;
                                // The body is copied to the file in 2048-byte chunks.
                                byte[] buf = new byte[2048];
                                int len = 0;
                                FileOutputStream fos = null;
                                try {
                                    // The size reported by the response, used below as the divisor
                                    // for the percentage.
                                    long total = body.contentLength();
                                    is = body.byteStream();
                                    File file = new File(savePath, saveName);
                                    FileUtil.createSDFile(savePath, saveName);
                                    downloadInfoBean.setFile(file);
                                    downloadInfoBean.setFileSize(total);
                                    File dir = new File(savePath);
                                    // Missing directories on savePath are created before the
                                    // output stream opens the file.
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    // Opening the stream creates the file or truncates an existing
                                    // one.
                                    fos = new FileOutputStream(file);
                                    long sum = 0;
                                    int progress = 0;
                                    long startTime = System.currentTimeMillis();
                                    while ((len = is.read(buf)) != -1) {
                                        fos.write(buf, 0, len);
                                        sum += len;
                                        // Whole-number percent, computed in long before the cast:
                                        // with total 10000, the first 2048-byte chunk gives 20 and
                                        // after 6144 bytes it is 61.
                                        int pro = (int) (sum * 100 / total);
                                        // Elapsed time is cut to whole seconds and raised to 1
                                        // under a second, so speed is in bytes per second: at 3500
                                        // ms with 30000 bytes read, 3 s gives 10000.
                                        long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
                                        if (elapsedSeconds == 0) {
                                            elapsedSeconds = 1;
                                        }

                                        long speed = sum / elapsedSeconds;
                                        // An event goes out only when the percentage is above zero
                                        // and differs from the previous chunk's, so chunks that
                                        // leave it unchanged send nothing to the main thread.
                                        if (pro > 0 && pro != progress) {
                                            downloadInfoBean.setSpeed(speed);
                                            downloadInfoBean.setProgress(pro);
                                            downloadInfoBean.setCurrentSize(sum);
                                            observableEmitter.onNext(downloadInfoBean);
                                        }

                                        // Updated after every chunk, including chunks that sent no
                                        // event.
                                        progress = pro;

                                    }
                                    // The data is flushed before onComplete, and the finally block
                                    // closes both streams after completion and after an error.
                                    fos.flush();
                                    downloadInfoBean.setFile(file);
                                    observableEmitter.onComplete();
                                } catch (Exception e) {
                                    // The error is kept on the shared bean and also sent
                                    // downstream, where onError passes it to the handler.
                                    downloadInfoBean.setErrorMsg(e);
                                    observableEmitter.onError(e);
                                } finally {
                                    // Close failures are only printed; they do not change the
                                    // outcome already emitted.
                                    try {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                        if (is != null) {
                                            is.close();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownloadInfoBean value) {
                        // Forwards the percent, total size and bytes-per-second speed; the current
                        // byte count kept on the bean is not passed on.
                        progressHandler.onProgress(value.getProgress(), value.getFileSize(), value.getSpeed());
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressHandler.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Only the one-argument onCompleted is called, with a fixed message; the
                        // File kept on the bean is not passed.
                        progressHandler.onCompleted("保存成功");
                    }
                });
    }


}
