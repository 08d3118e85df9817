/*
 * One shared Observable for nearby areas. An observer added to getInstance() gets every list
 * passed to publish, including null if a caller passes null.
 */
package com.dalribex.mebikeapp.area.notify;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Hands the nearby areas NearbyAreaLoader loads to the map screens observing them.
 */
public class SearchAreaObservable extends Observable {
    private static SearchAreaObservable instance;

    private SearchAreaObservable() {
    }

    /**
     * Created on first use, and synchronized so that only one instance exists across threads.
     */
    public static synchronized SearchAreaObservable getInstance() {
        if (instance == null) {
            instance = new SearchAreaObservable();
        }
        return instance;
    }

    public void publish(List<AreaResponse.DataBean.AreaVosBean> areas) {
        // setChanged must come first, or notifyObservers skips every observer.
        setChanged();
        notifyObservers(areas);
    }
}
