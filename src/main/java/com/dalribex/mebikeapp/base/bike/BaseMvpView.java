/*
 * Callbacks a view implements to receive the area lists that BasePresenter2 fetches from its
 * loaders, each list passed on as the loader delivers it.
 */
package com.dalribex.mebikeapp.base.bike;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;

import java.util.List;

public interface BaseMvpView<T extends Lifecycle2> extends ViewAttachable<T> {

    /**
     * 展示所有区域
     */
    void showAllAreas(List<AreaResponse.DataBean.AreaVosBean> activityAreaAll);

    /**
     * 展示地图上的区域
     */
    void showAreaList(List<AreaResponse.DataBean.AreaVosBean> activityAreaBeans);

    /**
     * 展示地图上的区域
     */
    void showOperationAreaList(List<OperationAreaResponse.DataBean.AreaVosBean> activityAreaBeans);

    /**
     * type echoes the value BasePresenter2.showOrderStatus gave to NearbyAreaLoader.
     */
    void showAreas(List<AreaResponse.DataBean.AreaVosBean> bean, int type);

    /**
     * type echoes the value BasePresenter2.showProgress gave to OperateAreaV2Manager.
     */
    void showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> bean, int type);

    /**
     * type echoes the value BasePresenter2.setStatus gave to AdAreaLoader.
     */
    void showAreasByType(List<AreaResponse.DataBean.AreaVosBean> as, int type);


}
