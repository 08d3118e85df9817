/*
 * Process-wide Observable used by OperateAreaV2Manager to push operation-area lists to registered
 * observers. setChanged comes before notifyObservers because java.util.Observable sends nothing
 * while its changed flag is clear.
 */
package com.dalribex.mebikeapp.area.observer;

import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;

import java.util.List;
import java.util.Observable;

public class OperateAreaNotifier extends Observable {
    private static OperateAreaNotifier instance;

    private OperateAreaNotifier() {
    }

    public static synchronized OperateAreaNotifier getInstance() {
        if (instance == null) {
            synchronized (OperateAreaNotifier.class) {
                if (instance == null) {
                    instance = new OperateAreaNotifier();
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
