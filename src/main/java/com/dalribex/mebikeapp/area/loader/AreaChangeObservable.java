package com.dalribex.mebikeapp.area.loader;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Tells the screens that show the big return areas when AdAreaLoader has loaded them.
 */
public class AreaChangeObservable extends Observable {
    private static AreaChangeObservable instance;

    private AreaChangeObservable() {
    }

    public static synchronized AreaChangeObservable getInstance() {
        if (instance == null) {
            synchronized (AreaChangeObservable.class) {
                if (instance == null) {
                    instance = new AreaChangeObservable();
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
