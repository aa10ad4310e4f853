/*
 * Backs a task screen: it loads the task list page by page through the request controller and
 * submits a URL for the task id set with setId. It also downloads a video into
 * FileUtil.CAMERA_FILE and then registers the file with the media library. The page counter starts
 * at 1 and rises after each non-empty page, so repeated getTaskData calls load successive pages
 * until toRefreshData resets it. Download progress is computed from totalLength, which infoReady
 * must set before progress runs. Every result, message and progress value goes back to the view
 * held in mViewRe.
 */
package com.solrano.dlz.presenter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.net.callback.ResultCallback;
import com.app.util.FileUtil;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.TaskDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.ITaskView;
import com.solrano.dlz.util.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TaskPresenter<V extends ITaskView> extends Presenter<V> {

    /**
     * Each presenter creates its own controller, and every network call in this class goes through
     * it.
     */
    private IRequestController controller = new RequestControllerImpl();

    /**
     * The 1-based page that getTaskData sends next; it advances only after a successful response
     * with items.
     */
    private int page = 1;

    /**
     * Status filter sent with each list request. Changing it does not reset page.
     */
    private String status = "all";

    /**
     * Task id sent by submitUrl, so setId must run before submitting.
     */
    private int id;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int postion = 0;

    /**
     * Copied from the last non-empty list response. It stays 0 until one arrives and keeps its old
     * value when a page comes back empty.
     */
    private int interval = 0;

    public int getInterval() {
        return interval;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Nothing is sent when isNotRecycle is false, and a response is handled only when
     * checkCallbackData accepts the bean.
     */
    public void getTaskData() {
        if (isNotRecycle()) {
            controller.getTaskData(Utils.getToken(), status, page, new ResultCallback<TaskDataBean>() {
                @Override
                public void dataCallback(final TaskDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        // A code of "0" with data counts as success; any other code sends the
                        // server message to requestError.
                        if (bean.code.equals("0") && bean.data != null) {
                            if (!bean.data.order_list.isEmpty()) {
                                interval = bean.data.interval;
                                mViewRe.get().getData(bean.data.order_list);
                                // Advanced only here, after the view has the items, so an empty,
                                // error or failed response leaves page unchanged and the same page
                                // is requested next time.
                                page++;
                            } else {
                                mViewRe.get().notData();
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The view may be gone by the time the failure arrives, so it is checked again
                    // before use.
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }

    /**
     * The loading state is shown first. hideLoading runs as soon as dataCallback is reached,
     * before the bean is checked.
     */
    public void submitUrl(String url) {
        mViewRe.get().showLoading();
        if (isNotRecycle()) {
            controller.submitUrl(Utils.getToken(), id, url, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(final GeneralityBean bean) {
                    super.dataCallback(bean);
                    mViewRe.get().hideLoading();
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            mViewRe.get().submitSuccess(bean.msg);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only asks the view to show its dialog; no request is sent.
     */
    public void submitUrlDialog(){
        mViewRe.get().showDialog();
    }

    /*
     * 请求权限
     * */
    public void requestPermissions(String url) {
        // Hands url to the view's getPermissions; no download starts here.
        mViewRe.get().getPermissions(url);
    }

    /*
     * 下载视频
     * */
    public void downloadVideo(String url) {
        // Starts the download asynchronously. The listener callbacks drive the view's progress bar
        // and its result messages.
        downloadTask(url, new DownloadListener4WithSpeed() {

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo
                    info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                // Stored for progress, so this callback must come before progress or the division
                // there uses a stale or zero length.
                totalLength = info.getTotalLength();
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long
                    currentBlockOffse, @NonNull SpeedCalculator blockSpeed) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull
                    SpeedCalculator taskSpeed) {
                // Percentage of totalLength. For example, 5,000,000 of 20,000,000 bytes gives
                // 25.0, which the int cast passes to the view as 25.
                float progress = currentOffset / (float) totalLength * 100;
                if (mViewRe != null && mViewRe.get() != null) {
                    mViewRe.get().showCircleProgressBar((int) progress);
                }
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo
                    info, @NonNull SpeedCalculator blockSpeed) {
            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                // The false flag marks this as the in-progress notice; taskEnd sends true once the
                // file is saved.
                mViewRe.get().downloadVideoSuccess("正在保存,请稍后", false);
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull
                    Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex,
                                   int responseCode, @NonNull Map<String, List<String>>
                                           responseHeaderFields) {

            }

            // Runs for every end cause: only a completed download is put in the media library and
            // reported as saved.
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable
                    Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                if (mViewRe != null && mViewRe.get() != null) {
                    mViewRe.get().goneCircleProgressBar();
                    if (cause != EndCause.COMPLETED) {
                        mViewRe.get().requestError("保存失败");
                        return;
                    }

                    try {
                        // With no file, the media insert is skipped but success is still reported.
                        if (task.getFile() != null) {
                            // The resolver and broadcast go through the current activity, so this
                            // needs a live activity at callback time. A failure in the insert or
                            // in reading metadata is logged and reported as a failed save.
                            ContentResolver contentResolver = RuntimeData.getInstance().getCurrentActivity().getContentResolver();
                            ContentValues values = getVideoContentValues(task.getFile());
                            Uri url = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // The Uri returned by the insert is what the scan broadcast points at.
                            mediaScanIntent.setData(url);
                            RuntimeData.getInstance().getCurrentActivity().sendBroadcast(mediaScanIntent);
                        }
                        mViewRe.get().downloadVideoSuccess("保存成功", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mViewRe.get().requestError("保存失败");
                    }
                }
            }
        });
    }

    /**
     * Shared by every download this presenter starts; infoReady writes it and progress reads it.
     */
    private long totalLength;

    /**
     * Builds a task saving under FileUtil.CAMERA_FILE with no file name given, then enqueues it.
     * The call returns at once and the listener reports the outcome.
     */
    private void downloadTask(String url, DownloadListener4WithSpeed listener) {
        new DownloadTask.Builder(url, FileUtil.CAMERA_FILE, null)
                .setMinIntervalMillisCallbackProcess(30) // the minimum interval millisecond for callback progress
                .setPassIfAlreadyCompleted(false) // re-download even if already completed
                .build()
                .enqueue(listener);
    }

    /**
     * 封装key-value数据
     *
     * @param file 写入媒体库的文件
     * @return key-value数据
     */
    public static ContentValues getVideoContentValues(final File file) throws IOException {
        // Width, height and duration are read from the file itself. A missing key makes parseInt
        // throw, which the caller in taskEnd catches; the retriever is released either way.
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        final int videoWidth;
        final int videoHeight;
        final int duration;
        try {
            retriever.setDataSource(file.getPath());
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_VIDEO_HEIGHT));
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever
                    .METADATA_KEY_DURATION));
        } finally {
            retriever.release();
        }
        // DATE_ADDED and DATE_MODIFIED take seconds, hence the division; for example,
        // 1,700,000,000,123 ms becomes 1,700,000,000. DATE_TAKEN takes milliseconds.
        long timestamp = System.currentTimeMillis() / 1000;
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The MIME type is fixed to video/mp4, whatever the file holds.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp * 1000);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        // Read after the download has ended, so this is the saved size in bytes.
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.WIDTH, videoWidth);
        values.put(MediaStore.Video.Media.HEIGHT, videoHeight);
        values.put(MediaStore.Video.Media.DURATION, duration);
        return values;
    }

    /**
     * Restarting at page 1 makes the next request load the first page, and the current status is
     * kept.
     */
    public void toRefreshData() {
        page = 1;
        getTaskData();
    }
}
