/*
 * Process-wide singleton that holds a list of activities. getInstance creates it lazily under the
 * class lock.
 */
package com.app.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of open activities; BaseActivity removes itself when destroyed.
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void removeActivity(Activity activity) {
        // List.remove drops only the first equal entry. An activity that is not in the list leaves
        // it unchanged.
        activities.remove(activity);
    }
}
