/*
 * Reports app-level foreground and background by counting started activities: the first start
 * fires onForeground with that activity, and the last stop fires onBackground. Call register once,
 * before any activity starts, because the count lives in the single callbacks object and begins at
 * zero.
 */
package com.dalribex.mebikeapp.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundMonitor {
    private ForegroundListener listener;

    public void register(Application application, ForegroundListener listener) {
        this.listener = listener;
        // Registering twice adds the same callbacks twice, so each start and stop would be counted
        // double.
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public interface ForegroundListener {
        void onForeground(Activity activity);

        void onBackground();
    }

    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && AppForegroundMonitor.this.listener != null) {
                AppForegroundMonitor.this.listener.onForeground(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // If one activity stops before the next one starts, the count touches zero and both
            // callbacks fire.
            startedCount--;
            if (startedCount == 0 && AppForegroundMonitor.this.listener != null) {
                AppForegroundMonitor.this.listener.onBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
