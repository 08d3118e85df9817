/*
 * Keeps the store markers on the map and tracks the one selected marker. showStores replaces all
 * markers with one per store, each carrying its store object. A marker tap swaps icons, starts a
 * route search from the user's location to that store and notifies the activity. onRideRouteResult
 * later draws the route, zooms using bottomPadding, records duration and distance, and opens the
 * info window that getInfoWindow fills from those two fields. A tap on empty map undoes the
 * selection and notifies the cancel listener; while isLocked is true, both kinds of tap are
 * ignored.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import android.app.Activity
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
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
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

class NearShopMapPresenter(mapView: GDMapView, mContext: Activity) : AreaOverlayManager(mapView, mContext), MarkerClickListener,
    MapClickListener, InfoWindowAdapter, RouteSearchListener {
    private var routeOverlay: RouteOverlay? = null
    private var walkDistance = 0.0
    private var walkMinutes: Long = 0

    private var selectedMarker: Marker? = null
    /**
     * Markers keyed by store id, so clearMarkers can remove them before the next list is shown.
     */
    private val markersById = LinkedHashMap<Int, Marker>()
    private var zoomLevel: Int = 0
    private var bottomPadding: Int = 0

    private var routeCallback: SearchRouteResultListener? = null
    private var isLocked = false

    /**
     * Marker点击监听
     */
    private var markerClickListener: MarkerClickListener? = null

    /**
     * Marker取消选中监听
     */
    private var mapCancelListener: MarkerSelectListener? = null

    fun setOnMapCancelListener(cancelListener: MarkerSelectListener) {
        mapCancelListener = cancelListener
    }

    fun setOnMarkerClickListener(clickListener: MarkerClickListener) {
        markerClickListener = clickListener
    }

    /**
     * Map clicks, info windows and route results arrive here first; this class forwards them to
     * the activity through the two listener fields.
     */
    init {
        mapView.setOnMarkerClickListener(this)
        mapView.setOnMapClickListener(this)
        mapView.setInfoWindowCallback(this)
        mapView.setOnSearchRouteResultCallback(this)
    }

    private fun clearMarkers() {
        for (entry in markersById) {
            entry.value.destroy()
        }
        markersById.clear()
    }

    fun setBottomPadding(i: Int) {
        bottomPadding = i
    }

    fun centerOnUser() {
        mapView.showLocationMarker(AppState.locationConfig?.latLng)
    }

    fun clearRoute() {
        if (routeOverlay != null) {
            routeOverlay!!.clear()
        }
    }

    override fun onMapClick(latLng: LatLng?) {
        if (isLocked)
            return
        // Acts only when a marker is selected; the cancel listener is told before the selection is
        // cleared.
        selectedMarker?.let {
            mapCancelListener?.onMarkerSelected(selectedMarker)
            clearRoute()
            selectedMarker?.setIcon(MapUtil.bitmapFromResource(R.mipmap.shop_site_icon))
            selectedMarker?.hideInfoWindow()
            selectedMarker = null
        }
    }


    override fun onMarkerClick(marker: Marker?) {
        if (isLocked)
            return
        // Markers with no attached object are ignored; showStores attaches a store to every marker
        // it adds.
        if (marker?.`object` == null) {
            return
        }
        val store = marker.`object` as NearShopResponse.DataBean.StoresBean
        // The previous marker goes back to the normal icon before the new one is highlighted.
        // Tapping the same marker again leaves it highlighted.
        selectedMarker?.setIcon(MapUtil.bitmapFromResource(R.mipmap.shop_site_icon))
        marker.setIcon(MapUtil.bitmapFromResource(R.mipmap.shop_site_select_icon))
        selectedMarker = marker
        // The route starts from the current location, which must be set here because it is read
        // without a null check.
        val lp = LatLonPoint(AppState.locationConfig.latLng.latitude, AppState.locationConfig.latLng.longitude)
        mapView.searchRoute(4, lp, LatLonPoint(store.latitude, store.longitude), true)
        // The activity is notified right away; the route result arrives later in
        // onRideRouteResult.
        markerClickListener?.onMarkerClick(marker)
    }

    override fun onInfoWindowClick(marker: Marker?) {
    }


    fun showStores(stores: ArrayList<NearShopResponse.DataBean.StoresBean>?) {
        // Old markers are destroyed first, so loading again replaces them rather than adding more;
        // null stores are skipped below.
        clearMarkers()
        stores?.let {
            for (store in it) {
                store ?: continue
                val options = mapView.addSimpleMarker(LatLng(store.latitude, store.longitude), R.mipmap.shop_site_icon, true)
                options.`object` = store
                markersById[store.doorStoreId] = options
            }
        }
    }

    override fun getInfoWindow(marker: Marker): View? {
        val inflater = LayoutInflater.from(activity)
        val infoWindowView = inflater.inflate(R.layout.main_wininfo, null)
        val walkTimeTextView = infoWindowView?.findViewById<View>(R.id.walkTimeTextView) as TextView?
        val walkDistanceTextView = infoWindowView?.findViewById<View>(R.id.walkDistanceTextView) as TextView?
        val iconImageView = infoWindowView?.findViewById<View>(R.id.iconImageView) as ImageView?
        iconImageView?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        // A duration under one minute gives walkMinutes 0, which is shown as 1 minute.
        walkTimeTextView?.text = "${if (walkMinutes == 0L) 1L else walkMinutes}分钟"

        // Metres at or above 1000 are shown in kilometres: 1500 becomes formatDecimal(1.5) with
        // the kilometre unit, while 800 stays in metres.
        if ( walkDistance  >= 1000) {
            walkDistanceTextView?.text = ResourceUtils.formatDecimal(walkDistance / 1000) + "千米"
        } else {
            walkDistanceTextView?.text = ResourceUtils.formatDecimal(walkDistance) + "米"
        }

        return infoWindowView
    }

    override fun onRideRouteResult(isSuccess: Boolean, errorCode: Int, result: RidePath?, start: LatLonPoint?, end: LatLonPoint?) {
        // Any earlier route overlay is removed first. On failure, no new overlay or info window is
        // shown and the callback gets false.
        clearRoute()
        if (!isSuccess || result == null) {
            routeCallback?.onSearchRouteResult(false, errorCode, selectedMarker)
            return
        }
        routeOverlay = RouteOverlay(activity, mapView.getMap(), result, start, end)
        routeOverlay!!.clear()
        routeOverlay!!.addToMap()
        routeOverlay!!.zoomToRoute(zoomLevel, bottomPadding, null)
        // Converts seconds to whole minutes by integer division: 150 gives 2 and 45 gives 0.
        walkMinutes = result!!.getDuration() / 60
        walkDistance = result.distance.toDouble()
        // Opened only after walkMinutes and walkDistance are updated, because getInfoWindow reads
        // them.
        selectedMarker?.showInfoWindow()
        routeCallback?.onSearchRouteResult(true, errorCode, selectedMarker)
    }

    fun fitBounds(paddingRight: Int, paddingBottom: Int) {
        val latLngBounds = LatLngBounds.builder()
        latLngBounds.include(AppState.locationConfig?.latLng)
        val mapController = mapView.getMap()
        mapController?.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds.build(), 0, paddingRight, 0, paddingBottom))
    }

    override fun onWalkRouteResult(isSuccess: Boolean, errorCode: Int, result: WalkPath?, start: LatLonPoint?, end: LatLonPoint?) {

    }
}
