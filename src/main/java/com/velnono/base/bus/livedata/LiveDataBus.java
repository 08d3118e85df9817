/*
 * A process-wide event bus that maps each string key to one shared MutableLiveData, created the
 * first time it is asked for. Senders and observers of a key therefore meet on the same object.
 * Entries are never removed.
 */
package com.velnono.base.bus.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 以 LiveData 实现的事件总线：同一个 key 得到同一个 LiveData，发送方设值，接收方观察。
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        // Synchronized so that two first callers for one key cannot each create a LiveData and
        // lose one. type only fixes T and nothing checks it, so one key asked for with two types
        // gives back the same object.
        if (!bus.containsKey(key)) {
            bus.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
