package com.garrarex.verzija1515.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * One shared instance that keeps the app's activities as they are added.
 */
public class SysApplication {
    private static SysApplication instance;
    private final List<Activity> activities = new LinkedList<Activity>();

    private SysApplication() {
    }

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
