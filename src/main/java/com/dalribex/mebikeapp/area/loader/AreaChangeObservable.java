/*
 * A lazily created singleton Observable. Map screens add themselves with addObserver on
 * getInstance() and receive each published area list as the update argument.
 */
package com.dalribex.mebikeapp.area.loader;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Hands the areas AdAreaLoader loads to the map screens observing them.
 */
public class AreaChangeObservable extends Observable {
    private static AreaChangeObservable instance;

    private AreaChangeObservable() {
    }

    public static synchronized AreaChangeObservable getInstance() {
        if (instance == null) {
            instance = new AreaChangeObservable();
        }
        return instance;
    }

    public void publish(List<AreaResponse.DataBean.AreaVosBean> areas) {
        // setChanged must come first, or notifyObservers skips every observer.
        setChanged();
        // Observers run on the calling thread before publish returns, so a slow observer delays
        // the caller.
        notifyObservers(areas);
    }
}
