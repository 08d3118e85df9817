/*
 * An immutable pair of a key string and an Activity. The record keeps a strong reference to that
 * Activity for as long as the record itself lives.
 */
package com.velnono.base.entity.activity;

import android.app.Activity;

/**
 * Activity 栈中的一条记录：页面名和对应的 Activity
 */
public class ActivityRecord {

    private final String key;
    private final Activity activity;

    public ActivityRecord(String key, Activity activity) {
        this.key = key;
        this.activity = activity;
    }

    public String getKey() {
        return key;
    }

    public Activity getActivity() {
        return activity;
    }
}
