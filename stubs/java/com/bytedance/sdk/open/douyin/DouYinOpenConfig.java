/*
 * Stands in for the Douyin open SDK's DouYinOpenConfig (com.bytedance.sdk.open.douyin), a sign-in
 * service. A small working replacement written from the app's calls.
 */
package com.bytedance.sdk.open.douyin;

/**
 * The app's client key for the Douyin open platform.
 */
public class DouYinOpenConfig {

    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
