/*
 * Process-wide Observable that ServiceAreaLoader uses to hand each loaded area list to registered
 * observers.
 */
package com.dalribex.mebikeapp.area.notify;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

public class AdAreaNotifier extends Observable {
    private static AdAreaNotifier instance;

    private AdAreaNotifier() {
    }

    public static synchronized AdAreaNotifier getInstance() {
        if (instance == null) {
            synchronized (AdAreaNotifier.class) {
                if (instance == null) {
                    instance = new AdAreaNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * setChanged must come first, because java.util.Observable skips notifyObservers unless its
     * changed flag is set; observers run on the calling thread.
     */
    public void publish(List<AreaResponse.DataBean.AreaVosBean> areas) {
        setChanged();
        notifyObservers(areas);
    }

}
