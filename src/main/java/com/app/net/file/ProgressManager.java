/*
 * Wraps response bodies so that reading them reports progress. with installs a network interceptor
 * on an OkHttp builder. For each response whose request URL string has listeners registered
 * through addResponseListener, the interceptor swaps the body for ProgressResponseBody. That
 * body's forwarding source adds up the bytes of every read and passes the running total and
 * content length to each listener. On an IOException it calls onError on each listener and then
 * rethrows. The listener map is shared across threads and guarded by the instance lock.
 */
package com.app.net.file;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports how much of a response body has been read to the listeners registered for its URL.
 */
public class ProgressManager {

    private static ProgressManager instance;

    /**
     * Keys are full URL strings. A listener fires only when its key equals
     * request().url().toString() exactly, query included.
     */
    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();

    private ProgressManager() {
    }

    public static synchronized ProgressManager getInstance() {
        if (instance == null) {
            instance = new ProgressManager();
        }
        return instance;
    }

    /**
     * Adds the progress interceptor to the builder and returns the same builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // A network interceptor runs for each network request, so after a redirect the lookup uses
        // the redirected URL.
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                List<ProgressListener> listeners = getListeners(chain.request().url().toString());
                // With no listeners or no body, the response is passed through unwrapped, so
                // untracked URLs pay no counting cost.
                if (listeners == null || response.body() == null) {
                    return response;
                }
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listeners))
                        .build();
            }
        });
    }

    public synchronized void addResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> listeners = responseListeners.get(url);
        if (listeners == null) {
            listeners = new ArrayList<>();
            responseListeners.put(url, listeners);
        }
        listeners.add(listener);
    }

    private synchronized List<ProgressListener> getListeners(String url) {
        List<ProgressListener> listeners = responseListeners.get(url);
        // Returns a copy, so a body can iterate its listeners while addResponseListener appends
        // under the lock on another thread.
        return listeners == null ? null : new ArrayList<>(listeners);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final List<ProgressListener> listeners;
        /**
         * Creation time in milliseconds tags this body's errors. Two bodies created in the same
         * millisecond share an id.
         */
        private final long id = System.currentTimeMillis();
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, List<ProgressListener> listeners) {
            this.body = body;
            this.listeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one stream and one running
            // total.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long total;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read;
                        try {
                            read = super.read(sink, byteCount);
                        } catch (IOException e) {
                            for (ProgressListener listener : listeners) {
                                listener.onError(id, e);
                            }
                            throw e;
                        }
                        // -1 means end of stream. The total stays the same, but listeners still
                        // get a report. For example, reads of 600 and 400 bytes of a 1000-byte
                        // body, then -1, report 600/1000, then 1000/1000, then 1000/1000 again.
                        if (read != -1) {
                            total += read;
                        }
                        // contentLength delegates to the wrapped body and is -1 when unknown.
                        // Listeners run on whichever thread reads the body.
                        ProgressInfo info = new ProgressInfo(total, contentLength());
                        for (ProgressListener listener : listeners) {
                            listener.onProgress(info);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
