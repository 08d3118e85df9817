/*
 * Presenter that fetches no-parking areas from the OperateAreaLoader singleton and hands the list
 * to its BaseView.
 */
package com.dalribex.mebikeapp.base.bike;

import android.app.Activity;

import com.dalribex.mebikeapp.area.notify.OperateAreaLoader;
import com.dalribex.mebikeapp.base.BasePresenter;

/**
 * @功能描述: presenter
 */
public class BasePoiPresenter extends BasePresenter implements ForbiddenAreaPresenter {

    private BaseView callback;

    public BasePoiPresenter(Activity activity, BaseView bikeView) {
        super(activity);
        callback = bikeView;

    }

    /**
     * 加载禁止停车区数据
     */
    @Override
    public void loadForbiddenAreas() {
        // The list reaches showForbiddenAreas unchanged, at whatever time the loader calls back.
        OperateAreaLoader.getInstance(getActivity10())
                .getAreasAsync(list -> callback.showForbiddenAreas(list));
    }


}
