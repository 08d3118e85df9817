/*
 * Declares what the near-bike presenter can ask its screen to do: draw bike markers, show or hide
 * bike details, report zoom limits, city and server time, and refresh the map.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.base.bike.BaseView
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse

interface NearBikeView : BaseView<NearBikePresenter> {
    fun showBikeMarkers(data:ArrayList<MarkerBean>)
    fun showBikeDetails(movePositon: Int, marker: MarkerBean?, data: BikeDetailsResponse.DataBean?)
    fun showBikeInfo(data: BikeDetailsResponse.DataBean?)
    fun hideBikeDetails()
    fun clearMarkers()
    fun getZoomLevel() : Int
    fun getMinZoomLevel() : Int
    fun getMaxZoomLevel() : Int
    fun getDefaultZoomLevel() : Int
    /**
     * 获取城市编码
     */
    fun getCityCode(): String?

    /**
     * 获取服务器时间
     */
    fun getServerTime(): Long

    /**
     * 获取当前城市
     */
    fun getCurrentCity(): String?

    /**
     * 刷新地图数据
     */
    fun refreshMap()

    /**
     * The end distance comes before the start distance.
     */
    fun onRouteDistanceChanged(endRouteDistance: Int, startRouteDistance: Int)

    fun setRouteRange(min: Int, max: Int)
}
