package com.dalribex.mebikeapp.base.bike;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;

/**
 * @功能描述: view层规范
 */
public interface BaseView<T extends Lifecycle2> extends ViewAttachable<T> {


    /**
     * 展示禁止停车区
     */
    void showForbiddenAreas(List<AreaResponse.DataBean.AreaVosBean> data);
}
