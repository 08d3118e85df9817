/*
 * Process-wide Observable that pushes operation-area lists to registered observers, fed by
 * OperateAreaManager. publishAreas marks the object changed first, because java.util.Observable
 * skips notifyObservers while its changed flag is clear.
 */
package com.dalribex.mebikeapp.area.observer;

import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;

import java.util.List;
import java.util.Observable;

public class AreaNotifier extends Observable {
    private static AreaNotifier instance;

    private AreaNotifier() {
    }

    public static synchronized AreaNotifier getInstance() {
        if (instance == null) {
            synchronized (AreaNotifier.class) {
                if (instance == null) {
                    instance = new AreaNotifier();
                }
            }
        }
        return instance;
    }

    public void publishAreas(List<OperationAreaResponse.DataBean.AreaVosBean> areas) {
        setChanged();
        notifyObservers(areas);
    }
}
