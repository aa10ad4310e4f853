/*
 * Backs the moments screen: a paged material feed plus saving images to the device.
 * getMaterialData pages through materials of material_type and stores the banner and the latest
 * page in fields for the view to read. postMaterialID sends a material id and ignores the reply.
 * downloadImage builds one OkDownload task per URL, tagged with its index, and enqueues them
 * together with one shared listener. That listener shows loading when the last-index task starts
 * and has each completed file scanned into the media store. Once every task has ended, it either
 * opens the share dialog or reports an error, then hides loading.
 */
package com.solrano.dlz.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.net.callback.ResultCallback;
import com.app.util.FileUtil;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.MaterialDataBean;
import com.solrano.dlz.bean.MaterialListDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IMomentsView;
import com.solrano.dlz.view.DialogBuilder;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/********************************************
 * @Description: 朋友圈 Presenter
 *=============================================
 */
public class MomentsPresenter<V extends IMomentsView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();
    private int page = 1;
    /**
     * Material category sent with each feed request. setMaterial_type does not reset page.
     */
    private int material_type = 1;

    private List<MaterialListDataBean> lists = new ArrayList<>();
    /**
     * Public, and also exposed through getBanner.
     */
    public String banner = "";

    public String getBanner() {
        return banner;
    }

    public List<MaterialListDataBean> getLists() {
        return lists;
    }

    public void setMaterial_type(int material_type) {
        this.material_type = material_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getMaterialData() {
        if (isNotRecycle()) {
            controller.getMaterialData(material_type, page, new ResultCallback<MaterialDataBean>() {
                @Override
                public void dataCallback(MaterialDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // The banner is taken before the emptiness check, so even an empty
                            // page updates it.
                            banner = bean.data.banner;
                            if (bean.data.lists.isEmpty()) {
                                mViewRe.get().notData();
                            } else {
                                // The page is replaced, not appended; the view reads getLists()
                                // after getData() and keeps the running list.
                                lists = bean.data.lists;
                                mViewRe.get().getData();
                                page++;
                            }

                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }

    public void postMaterialID(int id) {
        if (isNotRecycle()) {
            // The reply is not acted on beyond the base callback.
            controller.postMaterialID(id, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                }
            });
        }
    }

    /**
     * @param url 图片地址
     * */
    public void requestRecordPermissions(List<String> url) {
        // Sends no request itself; it passes the URLs straight to the view's saveImage.
        mViewRe.get().saveImage(url);
    }

    /**
     * 下载图片
     * */
    public void downloadImage(List<String> url) {
        // One listener instance serves every task in the batch, so its counters span the whole
        // batch.
        downloadTask(url, new DownloadListener4WithSpeed() {
            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                // The tag holds the index set in downloadTask. Loading shows when the task for the
                // last index starts; with 3 URLs that is tag 2. Tasks may start in any order, so
                // others can already be running.
                if (((int) task.getTag()) == url.size() - 1) {
                    // The view is checked here because download callbacks run outside the
                    // isNotRecycle() check used by the request methods.
                    if (mViewRe != null && mViewRe.get() != null) {
                        mViewRe.get().showLoading();
                    }
                }
            }

            // Tasks end in any order: the share dialog waits until every one has ended, and opens
            // only when all of them completed.
            private int ended = 0;
            // Set by any end other than COMPLETED and never reset, so this listener is good for
            // one batch only.
            private boolean failed = false;

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // Objects.requireNonNull throws if the task reports no file. Otherwise the path is
                // broadcast so the system media scanner indexes the saved image.
                if (cause == EndCause.COMPLETED) {
                    // 刷新系统相册
                    RuntimeData.getInstance().getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Objects.requireNonNull(task.getFile()).getPath()))));
                } else {
                    failed = true;
                }
                // With 3 URLs where the second fails, ended reaches 3 at the last end and failed
                // is true. So no dialog opens, the error shows and loading hides.
                if (++ended == url.size()) {
                    if (!failed) {
                        DialogBuilder.Instance().dialogMomentsShare();
                    }
                    if (mViewRe != null && mViewRe.get() != null) {
                        if (failed) {
                            mViewRe.get().requestError("图片保存失败");
                        }
                        mViewRe.get().hideLoading();
                    }
                }
            }
        });
    }

    /**
     * 执行下载文件回调
     * */
    private void downloadTask(List<String> url, DownloadListener4WithSpeed listener4WithSpeed) {
        // Passed as null for every task, so the library chooses each file name.
        String filename = null;
        DownloadTask[] tasks = new DownloadTask[url.size()];
        // The folder is made here once: tasks that run in parallel and each find it missing race
        // to make it, and the one that loses fails.
        new File(FileUtil.SDPATH).mkdirs();
        for (int i = 0; i < url.size(); i++) {
            // Progress callbacks come at most every 30 ms. With passIfAlreadyCompleted false, a
            // file already fully downloaded is fetched again, not skipped.
            DownloadTask task = new DownloadTask.Builder(url.get(i), FileUtil.SDPATH, filename)
                    .setMinIntervalMillisCallbackProcess(30)
                    .setPassIfAlreadyCompleted(false)
                    .build();
            // The index tag lets taskStart recognise the last task of the batch.
            task.setTag(i);
            tasks[i] = task;
        }
        // All tasks are enqueued at once with the single listener. An empty list creates no task,
        // so no start or end callback follows.
        DownloadTask.enqueue(tasks, listener4WithSpeed);
    }

}
