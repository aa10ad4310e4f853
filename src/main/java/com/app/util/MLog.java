package com.app.util;

import android.util.Log;

/**
 * Log output that is written only while debug is on (set from AppConfig.debug at start-up).
 */
public class MLog {

    private static final String TAG = "MLog";

    public static boolean debug = false;

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }
}
