package com.app.net.callback;

/**
 * Result and progress of a file download through HTTPCaller.
 */
public interface FileCallback<T> {

    void onSuccess(T result);

    void onFailure(Throwable t);

    void onProgress(long currentBytes, long contentLength);
}
