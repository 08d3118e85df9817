package com.dalribex.mebikeapp.area.cache;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Tells the screens that show the no-riding areas when AreaManager has loaded them.
 */
public class BikeStatusNotifier extends Observable {
    private static BikeStatusNotifier instance;

    private BikeStatusNotifier() {
    }

    public static synchronized BikeStatusNotifier getInstance() {
        if (instance == null) {
            synchronized (BikeStatusNotifier.class) {
                if (instance == null) {
                    instance = new BikeStatusNotifier();
                }
            }
        }
        return instance;
    }

    public void publishAreas(List<AreaResponse.DataBean.AreaVosBean> areas) {
        setChanged();
        notifyObservers(areas);
    }
}
