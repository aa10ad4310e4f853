/*
 * Mutable holder for a download's file, total and current byte counts, speed, percent progress and
 * error. The setters store values without checks, so the fields agree with each other only if the
 * writer updates them together.
 */
package com.app.model.bean;

import java.io.File;

/**
 * Progress state of a stream download in HTTPCaller; one instance is reused for every update.
 */
public class DownloadInfoBean {

    private File file;
    private long fileSize;
    private long currentSize;
    private long speed;
    private int progress;
    /**
     * Holds the exception object itself, not a message. It stays null until setErrorMsg is called.
     */
    private Exception errorMsg;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    /** Bytes per second. */
    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /** Percent, 1..100. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Exception getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Exception errorMsg) {
        this.errorMsg = errorMsg;
    }
}
