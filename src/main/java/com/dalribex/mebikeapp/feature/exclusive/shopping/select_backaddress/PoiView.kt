/*
 * View contract for the POI screen: takes the POI list to display and supplies the current
 * location.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import com.amap.api.services.core.PoiItem
import com.dalribex.mebikeapp.base.bike.BaseView
import com.dalribex.mebikeapp.map.LocationConfig

// View接口
interface PoiView : BaseView<PoiPresenter> {
    fun showPoiList(markerBeans: ArrayList<PoiItem>)
    fun getLocation(): LocationConfig?
}
