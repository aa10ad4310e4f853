/*
 * Callbacks for a streamed file download: progress with size and speed, completion, or error.
 */
package com.app.net;

import java.io.File;

public interface DownloadProgressHandler {

    void onCompleted(String fileName);

    void onCompleted(String fileName, File file );

    void onError(Throwable throwable);

    void onProgress(int progress, long fileSize, long downSpeed);

}
