/*
 * Searches AMap points of interest within 500 m of the location the view reports and passes
 * non-empty results to the view. `refreshPoi` resets the shared query to the first page of up to
 * 100 items and builds a new `PoiSearch` on each call with this presenter as listener. It then
 * starts an asynchronous search, whose results arrive later in `onPoiSearched`.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.dalribex.mebikeapp.base.bike.BasePoiPresenter
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils

class BackAddressPoiPresenter(private val activity: Activity, private val view: PoiView) : BasePoiPresenter(activity,view), PoiSearch.OnPoiSearchListener, PoiPresenter {
    private var query: PoiSearch.Query
    private var poiSearch: PoiSearch? = null

    override fun refreshPoi() {
        // With no location, or one without `latLng`, no search starts and the current list stays.
        if (view.getLocation() == null || view.getLocation()!!.latLng == null) {
            return
        }
        query.pageNum = 0
        query.pageSize = 100
        poiSearch = PoiSearch(this.activity, query)
        if (poiSearch != null) {
            poiSearch!!.setOnPoiSearchListener(this)
        }
        if (poiSearch != null) {
            poiSearch!!.setBound(PoiSearch.SearchBound(LatLonPoint(view.getLocation()?.latLng!!.latitude, view.getLocation()?.latLng!!.longitude), 500))
        }
        if (poiSearch != null) {
            poiSearch!!.searchPOIAsyn()// 异步搜索
        }
    }

    override fun onPoiSearched(poiResult: PoiResult?, rcode: Int) {
        // The result arrives asynchronously, so the host may already be gone; then nothing is
        // shown.
        if (getHostActivity() == null) {
            return
        }
        if (this.activity == null) {
            return
        }
        // Only code 1000 with a non-null result, a non-null query and a non-empty `pois` list
        // reaches the view. Any other outcome leaves the previous list on screen.
        if (rcode == 1000) {
            if (poiResult != null && poiResult.query != null) {
                if (CollectionUtils.isEmpty(poiResult.pois)) {
                    return
                }
                view.showPoiList(poiResult.pois)
            }
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
        ToastUtils.showLibToast(getHostActivity(), Integer.toString(rCode))
    }

    init {
        // Built once with an empty keyword and this category; `refreshPoi` changes only paging and
        // bounds.
        query = PoiSearch.Query("", "地名地址信息", "")
    }
}
