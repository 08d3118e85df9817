/*
 * Presenter contract for the POI screen: forbidden-area loading plus POI refresh.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import com.dalribex.mebikeapp.base.bike.ForbiddenAreaPresenter

// Presenter接口
interface PoiPresenter : ForbiddenAreaPresenter {
    fun refreshPoi()
}
