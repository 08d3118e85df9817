package com.dalribex.mebikeapp.feature.usebike.ridepanel;

import android.app.Activity;

import com.dalribex.mebikeapp.callback.DialogActionListener;

/**
 * Activity and action listener shared with RidePanelView. Both fields are read without null checks.
 */
public class RidePanelPresenter {

    public final Activity activity;
    public final DialogActionListener listener;

    public RidePanelPresenter(Activity activity, DialogActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

}
