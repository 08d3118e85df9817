/*
 * Immutable pair handed to AppointmentViewController: the activity it uses for navigation and
 * sizing, and the callback that receives its events.
 */
package com.dalribex.mebikeapp.feature.main.appointment;

import android.app.Activity;

public class AppointmentContext {
    public final Activity activity;
    public final AppointmentCallback callback;

    public AppointmentContext(Activity activity, AppointmentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
