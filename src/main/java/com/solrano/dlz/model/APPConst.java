package com.solrano.dlz.model;

/**
 * App-wide constants read by DLZApplication.
 */
public class APPConst {

    /** Turns on MLog output. */
    public static final boolean DEBUG = false;

    /** Umeng app key: placeholder, put the real key here. */
    public static final String UMENT = "umeng-app-key";

    /** Douyin open platform client key: placeholder, put the real key here. */
    public static final String TIKTOK_CLIENT_ID = "douyin-client-key";
}
