/*
 * A process-wide Observable for operation areas. publish pushes each loaded list to every observer
 * registered on the single instance from getInstance.
 */
package com.dalribex.mebikeapp.area.notify;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Hands the operation areas OperateAreaLoader loads to the map screens observing them.
 */
public class OperateAreaNotifier extends Observable {
    private static OperateAreaNotifier instance;

    private OperateAreaNotifier() {
    }

    public static synchronized OperateAreaNotifier getInstance() {
        if (instance == null) {
            instance = new OperateAreaNotifier();
        }
        return instance;
    }

    /**
     * The list is passed as it is, not copied, so observers see the publisher's own list object.
     */
    public void publish(List<AreaResponse.DataBean.AreaVosBean> areas) {
        // setChanged must come first, or notifyObservers skips every observer.
        setChanged();
        notifyObservers(areas);
    }
}
