package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's key-value settings; RuntimeData.init hands it the application context before use.
 */
public class SPManager {

    private static SPManager instance;

    private static Context context;

    private SharedPreferences preferences;

    private SPManager() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        instance = null;
    }

    public static synchronized SPManager getInstance() {
        if (instance == null) {
            instance = new SPManager();
        }
        return instance;
    }

    /**
     * @return null when the key was never stored
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return 0 when the key was never stored
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * @return false when the key was never stored
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
