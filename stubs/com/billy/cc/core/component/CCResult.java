package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the CC component bus's CCResult (com.billy.cc, not served): the answer to a call,
 * success or an error, with named data items.
 */
public class CCResult {

    private final boolean success;

    private final Map<String, Object> data = new HashMap<>();

    private CCResult(boolean success) {
        this.success = success;
    }

    public static CCResult success() {
        return new CCResult(true);
    }

    public static CCResult success(String key, Object value) {
        CCResult result = new CCResult(true);
        result.data.put(key, value);
        return result;
    }

    /** The answer of a component to an action it does not have. */
    public static CCResult errorUnsupportedActionName() {
        return new CCResult(false);
    }

    /** The answer to a call no component answered: none has the name, or it failed or sent none. */
    static CCResult error() {
        return new CCResult(false);
    }

    public boolean isSuccess() {
        return success;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }
}
