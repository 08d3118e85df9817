/*
 * Each of the six BikeView methods asks one area loader or manager singleton, obtained through the
 * current activity, for a list. It then forwards that list to a matching BaseMvpView callback.
 * Methods that take a type pass it to the loader and, where the callback accepts it, back to the
 * view.
 */
package com.dalribex.mebikeapp.base.bike;

import android.app.Activity;

import com.dalribex.mebikeapp.area.cache.AreaManager;
import com.dalribex.mebikeapp.area.notify.NearbyAreaLoader;
import com.dalribex.mebikeapp.area.loader.AdAreaLoader;
import com.dalribex.mebikeapp.area.notify.ServiceAreaLoader;
import com.dalribex.mebikeapp.area.observer.OperateAreaManager;
import com.dalribex.mebikeapp.area.observer.OperateAreaV2Manager;
import com.dalribex.mebikeapp.base.BasePresenter;

/**
 * 加载各类区域并回调给视图
 */
public class BasePresenter2 extends BasePresenter implements BikeView {

    private BaseMvpView callback;


    public BasePresenter2(Activity activity, BaseMvpView bikeView) {
        super(activity);
        callback = bikeView;

    }


    /**
     * Queries AreaManager for areas of this type and shows them with showAreaList; the type itself
     * is not forwarded.
     */
    @Override
    public void showErrorCode(int type) {
        AreaManager.getInstance(getActivity10())
                .queryAreas(type, list -> callback.showAreaList(list));
    }

    @Override
    public void showOrderStatus(int type) {
        NearbyAreaLoader.getInstance(getActivity10())
                .getAreasByOperateId(type, list -> callback.showAreas(list, type));
    }

    /**
     * Takes no type: it loads every area from ServiceAreaLoader for showAllAreas.
     */
    @Override
    public void dismissDialog() {
        ServiceAreaLoader
                .getInstance(getActivity10())
                .getAreasAsync(list -> callback.showAllAreas(list));
    }


    @Override
    public void setStatus(int type) {
        AdAreaLoader.getInstance(getActivity10())
                .getAreasByOperateId(type, list -> callback.showAreasByType(list, type));
    }


    @Override
    public void showProgress(int type) {
        OperateAreaV2Manager.getInstance(getActivity10())
                .queryOperateAreas(type, list -> callback.showOperationAreas(list, type));
    }

    /**
     * Untyped counterpart of showProgress, using OperateAreaManager instead of the V2 manager.
     */
    @Override
    public void refresh() {
        OperateAreaManager.getInstance(getActivity10())
                .queryOperateAreas(list -> callback.showOperationAreaList(list));
    }
}
