package com.app.model;

import android.app.Activity;
import android.content.Context;

import com.app.util.MLog;
import com.app.util.SPManager;
import com.umeng.commonsdk.UMConfigure;

/**
 * Process-wide state: the application context, the server URL and the activity in front.
 */
public class RuntimeData {

    /**
     * System property that overrides the configured server URL (for example a local test server);
     * without it the URL from AppConfig.IP is used.
     */
    public static final String SERVER_PROPERTY = "dlz.server";

    private static RuntimeData instance;

    private Context context;
    private String serverUrl;
    private Activity currentActivity;

    private RuntimeData() {
    }

    public static synchronized RuntimeData getInstance() {
        if (instance == null) {
            instance = new RuntimeData();
        }
        return instance;
    }

    /**
     * Must run before the first request: HTTPCaller reads the server URL once when it is created.
     */
    public void init(Context app, AppConfig cfg) {
        context = app.getApplicationContext();
        serverUrl = System.getProperty(SERVER_PROPERTY, cfg.IP);
        MLog.debug = cfg.debug;
        SPManager.init(context);
        UMConfigure.setLogEnabled(cfg.debug);
        UMConfigure.init(context, cfg.UMENT, "default", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * @param path relative path without a leading "/", e.g. "v3/users/login"
     */
    public String getURL(String path) {
        return serverUrl + path;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * @return the application context
     */
    public Context getContext() {
        return context;
    }
}
