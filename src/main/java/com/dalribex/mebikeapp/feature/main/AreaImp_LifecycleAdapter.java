/*
 * Forwards lifecycle events from a LifecycleOwner to the held AreaImp: ON_RESUME, ON_PAUSE and
 * ON_DESTROY each call the matching method, and every other event does nothing. When a
 * MethodCallsLogger is passed, each call runs only if the logger's approveCall returns true for
 * that method name.
 */
package com.dalribex.mebikeapp.feature.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AreaImp_LifecycleAdapter implements GeneratedAdapter {
    final AreaImp area;

    AreaImp_LifecycleAdapter(AreaImp receiver) {
        this.area = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is skipped because no method here handles all events. Only the pass
        // for a specific event reaches the checks below.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                area.onResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                area.onPause();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                area.onDestroy();
            }
            return;
        }
    }
}
