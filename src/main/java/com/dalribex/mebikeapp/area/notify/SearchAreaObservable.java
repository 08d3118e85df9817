package com.dalribex.mebikeapp.area.notify;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Tells the screens that show the service areas when NearbyAreaLoader has loaded them.
 */
public class SearchAreaObservable extends Observable {
    private static SearchAreaObservable instance;

    private SearchAreaObservable() {
    }

    public static synchronized SearchAreaObservable getInstance() {
        if (instance == null) {
            synchronized (SearchAreaObservable.class) {
                if (instance == null) {
                    instance = new SearchAreaObservable();
                }
            }
        }
        return instance;
    }

    public void publish(List<AreaResponse.DataBean.AreaVosBean> areas) {
        setChanged();
        notifyObservers(areas);
    }
}
