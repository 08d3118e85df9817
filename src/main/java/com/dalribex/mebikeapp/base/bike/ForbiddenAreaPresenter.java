package com.dalribex.mebikeapp.base.bike;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * 功能描述: presenter
 */
public interface ForbiddenAreaPresenter extends Lifecycle2 {

    /**
     * 加载禁止停车区
     */
    void loadForbiddenAreas();
}
