package com.app.net.file;

/**
 * Bytes read so far of one response body.
 */
public class ProgressInfo {

    private long currentbytes;
    private long contentLength;

    public ProgressInfo(long currentbytes, long contentLength) {
        this.currentbytes = currentbytes;
        this.contentLength = contentLength;
    }

    public long getCurrentbytes() {
        return currentbytes;
    }

    /** -1 when the length is unknown. */
    public long getContentLength() {
        return contentLength;
    }
}
