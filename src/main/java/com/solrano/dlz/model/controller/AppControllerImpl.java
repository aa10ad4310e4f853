/*
 * Checks the server for a newer app version and, if there is one, offers it in DialogBuilder's
 * update dialog, which gets this object so it can call downSoft back. downSoft sets apkPath, shows
 * a notification at 0 and starts the download with this object as the progress handler. Progress
 * callbacks update the notification; completion shows it at 100 with the file and then opens the
 * installer. downSoft must run before any progress callback, because it creates
 * notificationsManager.
 */
package com.solrano.dlz.model.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;

import com.app.model.RuntimeData;
import com.app.net.DownloadProgressHandler;
import com.app.net.callback.ResultCallback;
import com.app.ui.CustomToast;
import com.app.util.Util;
import com.solrano.dlz.bean.AppUpdateBean;
import com.solrano.dlz.bean.AppUpdateDataBean;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.NotificationsManager;

import java.io.File;

/**
 * App update: asks the server for a newer version, offers it in the update dialog, downloads the
 * APK with a progress notification and starts its installation.
 */
public class AppControllerImpl implements IAppController, DownloadProgressHandler {
    private IRequestController controller = new RequestControllerImpl();

    private Context context = RuntimeData.getInstance().getContext();

    private NotificationsManager notificationsManager;

    /**
     * Where the APK being downloaded is written; HTTPCaller's completion does not say.
     */
    private String apkPath;

    @Override
    public void startUpdate() {
        // The installed version code is sent with the request and used again for the comparison
        // below.
        controller.appUpdate(Util.getVersionCode(context), new ResultCallback<AppUpdateDataBean>() {
            @Override
            public void dataCallback(AppUpdateDataBean bean) {
                super.dataCallback(bean);
                // Only a newer version than the installed one opens the dialog.
                if (bean != null && bean.code.equals("0") && bean.data != null
                        && bean.data.update_param.version > Util.getVersionCode(context)) {
                    // For example, installed version code 12 with server version 13 opens the
                    // dialog; a server version of 12 or lower opens nothing.
                    DialogBuilder.Instance().dialogAppUpdate(AppControllerImpl.this, bean.data.update_param);
                }
            }
        });
    }

    @Override
    public void downSoft(AppUpdateBean bean) {
        String dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Version 13, for example, gives update_13.apk in the app's external Downloads folder, so
        // each version gets its own file.
        String name = "update_" + bean.version + ".apk";
        apkPath = new File(dir, name).getAbsolutePath();
        notificationsManager = new NotificationsManager(context);
        notificationsManager.showNotification(0);
        // apkPath is built from the same dir and name passed here, so install opens the file this
        // download writes.
        controller.downloadVideo(bean.url, dir, name, this);
    }

    @Override
    public void onProgress(int progress, long fileSize, long downSpeed) {
        notificationsManager.showNotification(progress);
    }

    @Override
    public void onCompleted(String fileName) {
        notificationsManager.showNotification(100, apkPath);
        install();
    }

    @Override
    public void onCompleted(String fileName, File file) {
        // Both completion variants end the same way; the File argument is not used.
        onCompleted(fileName);
    }

    @Override
    public void onError(Throwable throwable) {
        CustomToast.Instance().showToastCustom(context, "下载失败", com.app.base.activity.R.layout.toast_msg,
                com.app.base.activity.R.id.txt_toast_message, Gravity.CENTER, -1, -1);
    }

    /**
     * Opens the package installer on the downloaded APK, through the same FileProvider authority
     * the notification uses.
     */
    private void install() {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag lets the installer start from a context that need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, Util.getPackageName(context) + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
