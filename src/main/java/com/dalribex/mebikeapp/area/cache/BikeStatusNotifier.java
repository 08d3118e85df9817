/*
 * A single process-wide Observable through which each published list of areas reaches every
 * registered observer as the argument of update.
 */
package com.dalribex.mebikeapp.area.cache;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Hands the areas AreaManager loads to the map screens observing them.
 */
public class BikeStatusNotifier extends Observable {
    private static BikeStatusNotifier instance;

    private BikeStatusNotifier() {
    }

    /**
     * Synchronized so that two first calls at once cannot create two instances and split the
     * observers between them.
     */
    public static synchronized BikeStatusNotifier getInstance() {
        if (instance == null) {
            instance = new BikeStatusNotifier();
        }
        return instance;
    }

    public void publishAreas(List<AreaResponse.DataBean.AreaVosBean> areas) {
        // setChanged must come first, or notifyObservers skips every observer.
        setChanged();
        notifyObservers(areas);
    }
}
