package com.dalribex.mebikeapp.area.notify;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;
import java.util.Observable;

/**
 * Tells the screens that show the operating areas when OperateAreaLoader has loaded them.
 */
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

    public void publish(List<AreaResponse.DataBean.AreaVosBean> areas) {
        setChanged();
        notifyObservers(areas);
    }
}
