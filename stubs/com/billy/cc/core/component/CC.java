package com.billy.cc.core.component;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the CC component bus's CC (com.billy.cc, not served): one call to a component,
 * routed by the component's name (IComponent.getName()) and an action name, with parameters.
 * call() runs the component at once and returns the result it sent with sendCCResult.
 */
public class CC {

    private static final String TAG = "CC";

    private static final AtomicInteger sCallIndex = new AtomicInteger();

    /** Calls whose component is running, by call id, until it answers. */
    private static final Map<String, CC> sRunningCalls = new ConcurrentHashMap<>();

    private final String componentName;
    private final String actionName;
    private final Map<String, Object> params;
    private final Context context;
    private final String callId;
    private volatile CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        params = new HashMap<>(builder.params);
        context = builder.context;
        callId = componentName + ":" + sCallIndex.incrementAndGet();
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    /** The context the call was given, else the application. */
    public Context getContext() {
        return context != null ? context : application();
    }

    /**
     * Runs the component's onCall for this call. The result is what the component sent with
     * sendCCResult; an error when no component has the name, or it fails or sends none.
     */
    public CCResult call() {
        // The component runs on the calling thread and call() returns as soon as onCall does, so a
        // result sent later finds no running call and is lost; the CC library also has callAsync,
        // and there a component may send its result after onCall returns.
        IComponent component = ComponentManager.getComponent(componentName);
        if (component == null) {
            Log.w(TAG, "No component named " + componentName);
            return CCResult.error();
        }
        sRunningCalls.put(callId, this);
        try {
            component.onCall(this);
        } catch (RuntimeException e) {
            Log.e(TAG, componentName + " failed on " + actionName, e);
        } finally {
            sRunningCalls.remove(callId);
        }
        return result != null ? result : CCResult.error();
    }

    /** Hands a component's result to the call with this id. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : sRunningCalls.get(callId);
        if (cc != null) {
            cc.result = result;
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to start from", e);
        }
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private final Map<String, Object> params = new HashMap<>();
        private Context context;

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        /** Replaces the parameters with a copy of params (none when null). */
        public Builder setParams(Map<String, Object> params) {
            this.params.clear();
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
