/*
 * Posts download-progress notifications: one whose tap opens nothing, and one whose tap asks the
 * system to install the package at a given path. The constructor looks up the notification service
 * and, on Android O and later, registers the channels. Every show call depends on that setup, so a
 * null context, which skips it, leaves both fields null. Each call builds a fresh builder and
 * posts it under a fixed id, so repeated calls update one notification instead of adding more.
 */
package com.solrano.dlz.view;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.app.util.Util;
import com.solrano.dlz.activity.R;

import java.io.File;

public class NotificationsManager {
    private Context context;

    private NotificationManager notificationManager;

    /**
     * 构造器,参数为上下文
     *
     * @param context Context
     */
    public NotificationsManager(Context context) {
        if (context == null) {
            return;
        }
        // The application context is kept in preference, so the manager does not hold on to the
        // activity it was created from.
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builders here post to the "download" id, and on O and later a notification is
            // shown only if a channel exists under its id.
            createNotificationChannel("download", "下载", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel("chat", "消息", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        notificationManager.createNotificationChannel(channel);
    }

    private NotificationCompat.Builder notification;

    /**
     * 显示下载进度通知
     *
     * @param progress int
     */
    public void showNotification(int progress) {
        notification = new NotificationCompat.Builder(context, "download");
        // Progress is read against a maximum of 100, so 45 gives a bar at 45 of 100 and the text
        // 已下载45%. This notification uses id 2000 and the installer one uses id 1, so neither
        // replaces the other. setOnlyAlertOnce keeps updates to the same id from alerting again.
        notification
                .setAutoCancel(true)
                .setProgress(100, progress, false)
                /*设置状态栏标题*/
                .setContentTitle("下载进度")
                /*设置内容*/
                .setContentText("已下载" + progress + "%")
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0))
                /*发送时间*/
                .setWhen(System.currentTimeMillis())
                /*只提示一次*/
                .setOnlyAlertOnce(true)
                /*设置小图标*/
                .setSmallIcon(R.mipmap.app_logo)
                /*设置大图标*/
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                .build();
        /*启动通知*/
        notificationManager.notify(2000, notification.build());
    }

    /**
     * 显示下载进度通知,点击后安装指定路径的安装包
     *
     * @param progress int
     * @param path     安装包路径
     */
    public void showNotification(int progress, String path) {
        notification = new NotificationCompat.Builder(context, "download");
        PendingIntent pendingIntent;
        // A null path throws here, before anything is posted.
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any existing flags and addFlags then adds one, so the intent
            // carries both the read grant and the new-task flag. The grant lets the installer open
            // the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The lookup goes through the application context, so it needs no current activity.
            // If it fails anyway, the error is only printed, and the intent is left with
            // ACTION_VIEW but no data.
            try {
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths, or getUriForFile throws.
                String packageName = Util.getPackageName(context) + ".fileprovider";
                Uri uriForFile = FileProvider.getUriForFile(context, packageName, file);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification
                .setAutoCancel(true)
                .setProgress(100, progress, false)
                /*设置状态栏标题*/
                .setContentTitle("下载进度")
                /*设置内容*/
                .setContentText("已下载" + progress + "%")
                .setContentIntent(pendingIntent)
                /*只提示一次*/
                .setOnlyAlertOnce(true)
                /*发送时间*/
                .setWhen(System.currentTimeMillis())
                /*设置小图标*/
                .setSmallIcon(R.mipmap.app_logo)
                /*设置大图标*/
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                .build();
        /*启动通知*/
        notificationManager.notify(1, notification.build());
    }
}
