/*
 * Sets up process-wide configuration at startup: an AppConfig gets the debug flag, server base
 * address and UMENT key, the Douyin open SDK is initialised with its client id, and the config is
 * then handed to RuntimeData.
 */
package com.solrano.dlz.main;

import android.app.Application;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.solrano.dlz.model.APPConst;

/**
 *  初始化Application
 */
public class DLZApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig appConfig = new AppConfig();
        //是否开启调试
        appConfig.debug = APPConst.DEBUG;
        appConfig.IP = "https://app.example/";
        appConfig.UMENT = APPConst.UMENT;
        DouYinOpenApiFactory.init(new DouYinOpenConfig(APPConst.TIKTOK_CLIENT_ID));
        // Runs last so RuntimeData receives the config with every field already set.
        RuntimeData.getInstance().init(this, appConfig);
    }
}
