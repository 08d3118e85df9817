/*
 * Drives the nearby-bike map: it registers itself with the GDMapView for marker taps, map taps,
 * info windows and route results. It keeps every loaded bike marker in bikeMarkers, keyed by bike
 * id, and tracks one selectedMarker. A marker tap selects a bike and forwards it to
 * markerClickListener. planRouteToSelected then asks the map for a route from the stored location,
 * and onRideRouteResult draws it, stores minutes and metres, and opens the info window that render
 * fills from those values. clickLocked, set by selectBike, makes map and marker taps do nothing
 * until clearSelection or setClickLocked(false).
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.AreaOverlayManager
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.InfoWindowAdapter
import com.dalribex.mebikeapp.map.MapClickListener
import com.dalribex.mebikeapp.map.MapUtil
import com.dalribex.mebikeapp.map.MarkerClickListener
import com.dalribex.mebikeapp.map.MarkerSelectListener
import com.dalribex.mebikeapp.map.RouteSearchListener
import com.dalribex.mebikeapp.map.miinterface.RouteOverlay
import com.dalribex.mebikeapp.map.miinterface.SearchRouteResultListener
import com.dalribex.mebikeapp.util.ResourceUtils

class NearBikeMapPresenter(mapView: GDMapView, mContext: Activity) : AreaOverlayManager(mapView, mContext), MarkerClickListener, MapClickListener, InfoWindowAdapter, RouteSearchListener {
    /**
     * Whole minutes of the last successful ride route; render never shows 0, since 0 is displayed
     * as 1.
     */
    private var durationMinutes: Long = 0
    /**
     * Metres of the last ride route; render switches to kilometres at 1000 or more.
     */
    private var distanceMeters = 0.0
    /**
     * Either one of the markers in bikeMarkers or a separate marker added by selectBike;
     * clearSelection and selectBike tell the two apart with containsValue. onMapClick and
     * clearSelection leave it set, so later calls still act on the old marker.
     */
    private var selectedMarker: Marker? = null
    /**
     * While true, onMapClick and onMarkerClick return at once.
     */
    private var clickLocked = false
    private var searchRouteListener: SearchRouteResultListener? = null
    private var markerClickListener: MarkerClickListener? = null
    private var mapCancelListener: MarkerSelectListener? = null
    /**
     * Insertion-ordered and keyed by bike id, so a bean whose id is already present replaces the
     * earlier entry.
     */
    private val bikeMarkers: MutableMap<Int, Marker> = LinkedHashMap()
    /**
     * Only ever 0 here, so zoomToRoute always gets 0 as its first argument.
     */
    private var routeType = 0
    /**
     * Set by setPadding and passed to zoomToRoute as its second argument.
     */
    private var routeMode = 0
    /**
     * Last drawn route. clearRoute removes it from the map but keeps the reference, so a later
     * clearRoute acts on the same overlay again.
     */
    private var routeOverlay: RouteOverlay? = null

    override fun onInfoWindowClick(marker: Marker?) {
    }

    override fun onMapClick(latLng: LatLng?) {
        if (clickLocked) return
        // The cancel listener is told before the route and info window are removed and the icon
        // goes back to the plain bike icon.
        if (selectedMarker != null) {
            mapCancelListener?.onMarkerSelected(selectedMarker)
            clearRoute()
            selectedMarker!!.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_icon))
            selectedMarker!!.hideInfoWindow()
        }
    }

    /**
     * Outside the lock, selectMarker decides whether the tap becomes a selection.
     */
    override fun onMarkerClick(marker: Marker?) {
        if (clickLocked) return
        selectMarker(marker)
    }

    fun setOnMapCancelListener(onMapCancelListener: MarkerSelectListener) {
        mapCancelListener = onMapCancelListener
    }

    fun setOnMarkerClickListener(onMarkerClickListener: MarkerClickListener) {
        markerClickListener = onMarkerClickListener
    }

    /**
     * selectBike sets the lock and clearSelection releases it; this setter changes it directly.
     */
    fun setClickLocked(clickLocked: Boolean) {
        this.clickLocked = clickLocked
    }
    /**
     * 设置路线显示的底部留白
     */
    fun setPadding(routeMode: Int) {
        this.routeMode = routeMode
    }

    init {
        // After these calls, marker taps, map taps, info-window requests and route results from
        // this map view all come to this presenter.
        mapView.setOnMarkerClickListener(this)
        mapView.setOnMapClickListener(this)
        mapView.setInfoWindowCallback(this)
        mapView.setOnSearchRouteResultCallback(this)
    }

    fun moveToMyLocation() {
        mapView.showLocationMarker(AppState.locationConfig.latLng)
    }

    //清空选中车辆
    fun clearSelection() {
        // Clicks are unlocked even when nothing is selected. The route is not cleared here.
        clickLocked = false
        if (selectedMarker != null) {
            mapCancelListener?.onMarkerSelected(selectedMarker)
            selectedMarker!!.hideInfoWindow()
            // A marker from bikeMarkers only gets its plain icon back; a marker added by
            // selectBike is not in the map, so it is destroyed.
            if (bikeMarkers.containsValue(selectedMarker)) {
                selectedMarker!!.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_icon))
            } else {
                selectedMarker!!.destroy()
            }
        }
    }

    //清楚车辆标记点
    fun clearBikeMarkers() {
        // Every marker is destroyed and the map emptied. selectedMarker keeps its reference, even
        // when it was one of these markers.
        for ((_, value) in bikeMarkers) {
            value.destroy()
        }
        bikeMarkers.clear()
    }



    fun clearRoute() {
        // Does nothing until the first route has been drawn.
        if (null != routeOverlay) {
            routeOverlay!!.clear()
        }
    }

    fun planRouteToSelected() {
        // Without a selection or a position, no search starts and the icon is not changed.
        val endMarker = selectedMarker ?: return
        val endLatLng = endMarker.position ?: return
        endMarker.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_select_icon))
        val locationConfig = AppState.locationConfig
        val fromAndTo = LatLonPoint(locationConfig.latLng.latitude, locationConfig.latLng.longitude)
        val endPoint = LatLonPoint(endLatLng.latitude, endLatLng.longitude)
        // fromAndTo is the start point only. The result comes back through the RouteSearchListener
        // callbacks registered in init.
        mapView.searchRoute(4, fromAndTo, endPoint, false)
    }

    fun selectBike(bikeBean: MarkerBean) {
        // A previous selection that is not one of bikeMarkers is destroyed along with its route
        // before the new marker is added.
        if (selectedMarker != null) {
            if (!bikeMarkers.containsValue(selectedMarker)) {
                selectedMarker!!.destroy()
                clearRoute()
            }
        }
        selectedMarker = mapView.addSimpleMarker(LatLng(bikeBean.latitude, bikeBean.longitude), R.mipmap.bike_marker_select_icon, true)
        // If addSimpleMarker returned null, selectedMarker is now null, so clicks stay unlocked
        // and no listener is called.
        if (selectedMarker != null) {
            selectedMarker!!.setObject(bikeBean)
            selectedMarker!!.setToTop()

            //选中后点击锁定
            clickLocked = true
            if (markerClickListener != null) {
                // The listener receives the new marker as if it had been tapped.
                markerClickListener!!.onMarkerClick(selectedMarker)
            }
        }
    }


    fun selectMarker(marker: Marker?) {
        if (marker == null) {
            return
        }

        // A marker with no attached object leaves the current selection unchanged.
        if (marker.getObject() as MarkerBean? == null) {
            return
        }

        if (selectedMarker != null) {
            // Only the old selection's icon changes here; the new marker gets the selected icon in
            // planRouteToSelected. The old route and info window stay.
            selectedMarker!!.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_icon))
        }

        selectedMarker = marker
        markerClickListener?.onMarkerClick(selectedMarker)
    }

    /**
     * Replaces all bike markers on the main thread, so the old markers are cleared before the
     * new list is read, even when the list is null. Beans whose iconType is neither 1 nor 2 are
     * added with resource id 0. The selected marker is raised after each add so it stays above the
     * bike markers.
     */
    fun showBikeMarkers(bikeBeans: ArrayList<MarkerBean>?) {
        Handler(Looper.getMainLooper()).post(Runnable {
            clearBikeMarkers()
            if (bikeBeans == null) return@Runnable
            for (i in bikeBeans.indices) {
                // Null entries are skipped.
                val bean = bikeBeans[i] ?: continue
                var res = 0
                if (bean.getIconType() == 1 || bean.getIconType() == 2) {
                    res = R.mipmap.bike_marker_icon
                }
                val marker = mapView.addSimpleMarker(LatLng(bean.getLatitude(), bean.getLongitude()), res, true)
                // A marker whose add returned null is not recorded, so getBikeMarker returns null
                // for that id.
                if (null != marker) {
                    marker.setObject(bean)
                    bikeMarkers[bean.getBikeId()] = marker //记录所有已加载车辆
                }
                //选中的始终在上层
                if (null != selectedMarker) {
                    selectedMarker!!.setToTop()
                }
            }
        })
    }

    /**
     * A linear scan of the entries gives the same marker as bikeMarkers[id], or null for an id
     * that was never loaded.
     */
    fun getBikeMarker(id: Int): Marker? {
        var marker: Marker? = null
        for ((key, value) in bikeMarkers) {
            if (key == id) {
                marker = value
                break
            }
        }
        return marker
    }

    /**
     * 自定义信息窗体
     */
    override fun getInfoWindow(marker: Marker): View? {
        // A new view is inflated on each call, so it always shows the current durationMinutes and
        // distanceMeters.
        var infoWindow: View? = LayoutInflater.from(activity).inflate(R.layout.main_wininfo, null)
        infoWindow = render(infoWindow, marker)
        return infoWindow
    }

    /**
     * 自定义View并且渲染数据
     */
    private fun render(infoWindow: View?, marker: Marker): View? {
        // Every lookup tolerates null, so a layout missing one of these views just leaves that
        // field unset.
        val walkTimeTextView = infoWindow?.findViewById<View>(R.id.walkTimeTextView) as TextView?
        val distanceTextView = infoWindow?.findViewById<View>(R.id.walkDistanceTextView) as TextView?
        val iconImageView = infoWindow?.findViewById<View>(R.id.iconImageView) as ImageView?
        iconImageView?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        // For example, a 50 s route gives 50 / 60 = 0 minutes and shows as 1分钟.
        walkTimeTextView?.setText((if (durationMinutes == 0L) 1L else durationMinutes).toString() + "分钟")
        // For example, 1500.0 m is shown as formatNumber(1.5) followed by 千米, and 800.0 m as
        // formatNumber(800.0) followed by 米.
        if (distanceMeters >= 1000) {
            distanceTextView?.setText(ResourceUtils.formatNumber(distanceMeters / 1000) + "千米")
        } else {
            distanceTextView?.setText(ResourceUtils.formatNumber(distanceMeters) + "米")
        }
        return infoWindow
    }

    /**
     * Walk results draw nothing, store nothing and do not reach searchRouteListener.
     */
    override fun onWalkRouteResult(isSuccess: Boolean, errorCode: Int, result: WalkPath?, startPos: LatLonPoint?, endPos: LatLonPoint?) {
    }

    /**
     * Replaces any previous route and draws the new one. duration is in seconds and is truncated
     * to whole minutes, so 150 s becomes 2. The distance and minutes are stored before
     * showInfoWindow so the window renders them. A failed search or a null result draws nothing
     * and the listener is told of the failure.
     */
    override fun onRideRouteResult(isSuccess: Boolean, errorCode: Int, result: RidePath?, startPos: LatLonPoint?, endPos: LatLonPoint?) {
        clearRoute()
        if (!isSuccess || result == null) {
            searchRouteListener?.onSearchRouteResult(false, errorCode, selectedMarker)
            return
        }
        val aMap = mapView.getMap()
        val rideRouteOverlay = RouteOverlay(activity, aMap, result, startPos, endPos)
        routeOverlay = rideRouteOverlay
        rideRouteOverlay.clear()
        //显示骑行路线
        rideRouteOverlay.addToMap()
        // Zoom uses routeType 0 and the routeMode from setPadding.
        routeOverlay?.zoomToRoute(routeType, routeMode, null)
        durationMinutes = result!!.duration / 60
        distanceMeters = result.distance.toDouble()
        // With no selection, the values are stored but no window opens.
        selectedMarker?.showInfoWindow()
        // errorCode is passed through on success too.
        searchRouteListener?.onSearchRouteResult(true, errorCode, selectedMarker)
    }

    /**
     * 设置路线规划监听
     */
    fun setSearchRouteListener(mSearchRouteResultListener: SearchRouteResultListener) {
        searchRouteListener = mSearchRouteResultListener
    }

    //设置显示范围
    fun fitBoundsWithPadding(right: Int, bottom: Int) {
        val boundsBuilder = LatLngBounds.builder()

        //包含当前位置
            val locationConfig = AppState.locationConfig
            boundsBuilder.include(locationConfig.latLng)

        val map = mapView.getMap()
        // If getMap() returns null, the camera does not move.
        map?.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), 0, right, 0, bottom))
    }
}
