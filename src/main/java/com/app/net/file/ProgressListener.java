package com.app.net.file;

/**
 * Receives the download progress of the URL it is registered for in ProgressManager.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
