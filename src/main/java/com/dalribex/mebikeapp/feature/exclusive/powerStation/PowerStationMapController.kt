/*
 * Shows battery-swap stations as map markers, keeps at most one of them selected, and draws a ride
 * route from the current location to the selected station. The constructor registers this
 * controller as the map view's marker-click, map-click, info-window and route-result callback, so
 * taps arrive in onMarkerClick and onMapClick and route results arrive in onRideRouteResult. A
 * marker tap swaps the icons, stores the marker as selected, starts a route search and forwards
 * the tap. The ride result draws a RouteOverlay, stores its duration and distance, and opens the
 * selected marker's info window, which getInfoWindow builds from those stored values; a tap on the
 * empty map undoes all of this.
 */
package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse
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

class PowerStationMapController(mapView: GDMapView, mContext: Activity) : AreaOverlayManager(mapView, mContext), MarkerClickListener, MapClickListener, InfoWindowAdapter, RouteSearchListener {

    /**
     * The only marker drawn with the selected icon, or null when nothing is selected; onMapClick
     * checks it to decide whether there is anything to undo.
     */
    private var selectedMarker: Marker? = null
    private var markerClickListener: MarkerClickListener? = null
    /**
     * Station markers keyed by station id, so selectStationById can find a marker and clearMarkers
     * can reach every marker that was drawn.
     */
    private val markerMap = linkedMapOf<Int, Marker>()
    private var mapCancelListener: MarkerSelectListener? = null
    init {
        mapView.setOnMarkerClickListener(this)
        mapView.setOnMapClickListener(this)
        mapView.setInfoWindowCallback(this)
        mapView.setOnSearchRouteResultCallback(this)
    }

    /**
     * Each marker is removed from the map before the index is emptied, so no marker stays drawn
     * once it is no longer tracked.
     */
    private fun clearMarkers() {
        for (entry in markerMap.entries) {
            entry.value.destroy()
        }

        markerMap.clear()
    }

    /**
     * Replaces the whole marker set: old markers are removed first, so a null or empty list leaves
     * no station markers on the map, and null entries are skipped.
     */
    fun showStations(stations: ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>?) {
        clearMarkers()
        if (stations != null) {
            for (i in stations) {
                if (i == null) {
                    continue
                }
                val marker = mapView.addSimpleMarker(LatLng(i.latitude, i.longitude),
                        R.mipmap.battery_site_icon, true)
                // Keeping the station on the marker lets onMarkerClick read its coordinates back
                // without a lookup.
                marker.`object` = i
                markerMap[i.id] = marker
            }
        }
    }

    fun centerOnCurrentLocation() {
        // Reads the position held in AppState.locationConfig, which is the same origin
        // onMarkerClick uses for route searches.
        val locationConfig = AppState.locationConfig
        mapView.showLocationMarker(locationConfig.latLng)
    }

    override fun onMapClick(lng: LatLng?) {
        if (locked) {
            return
        }

        // The cancel listener receives the marker before it is reset. The route overlay is then
        // cleared, the normal icon is restored and the info window is closed. Nothing happens when
        // no marker is selected.
        if (selectedMarker != null) {
            mapCancelListener?.onMarkerSelected(selectedMarker)
            clearRoute()
            selectedMarker?.setIcon(MapUtil.bitmapFromResource(R.mipmap.battery_site_icon))
            selectedMarker?.hideInfoWindow()
            selectedMarker = null
        }
    }

    /**
     * While this is true, both click handlers return at once.
     */
    private var locked = false
    override fun onMarkerClick(m: Marker?) {
        if (locked) {
            return
        }

        // A marker with no attached station ends the click before any state changes. The cast
        // expects the object that showStations attached.
        val station = (m?.`object` ?: return) as PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean

        //设置选择的marker
        selectedMarker?.setIcon(MapUtil.bitmapFromResource(R.mipmap.battery_site_icon))
        // The previous selection gets its normal icon back first, so only one marker shows the
        // selected icon. Tapping the same marker again resets its icon and then selects it again.
        m?.setIcon(MapUtil.bitmapFromResource(R.mipmap.battery_site_select_icon))
        selectedMarker = m

        // The result comes back later in onRideRouteResult, and the info window is opened there,
        // not here.
        mapView.searchRoute(4,
                LatLonPoint(AppState.locationConfig.latLng.latitude, AppState.locationConfig.latLng.longitude),
                LatLonPoint(station.latitude, station.longitude),
                true)
        // The outside listener is called once the search has started, before the route comes back.
        markerClickListener?.onMarkerClick(m)
    }

    fun setOnMapCancelListener(onMapCancelListener: MarkerSelectListener) {
        this.mapCancelListener = onMapCancelListener
    }

    fun setOnMarkerClickListener(onMarkerClickListener: MarkerClickListener) {
        this.markerClickListener = onMarkerClickListener
    }

    /**
     * Works like a real tap on the marker whose id matches, so selection, route search and the
     * listener all run. An unknown id does nothing.
     */
    fun selectStationById(id: Int) {
        for ((siteId, marker) in markerMap) {
            if (siteId == id) {
                onMarkerClick(marker)
            }
        }
    }

    /**
     * Both values are passed to zoomToRoute each time a route is drawn.
     */
    private var routeType: Int = 0
    private var routeStrategy: Int = 0
    /**
     * 设置路线规划的策略
     * @param  routeStrategy 路线规划的策略
     */
    fun setRouteStrategy(routeStrategy: Int) {
        this.routeStrategy=routeStrategy
    }




    /**
     * Holds only the latest overlay; clearRoute removes it before a new one is drawn.
     */
    private var routeOverlay: RouteOverlay? = null

    /**
     * Values stored from the last route and read by getInfoWindow.
     */
    private var durationMinutes: Long = 0

    private var distanceMeters: Double = 0.toDouble()

    override fun onRideRouteResult(succ: Boolean, errCode: Int, path: RidePath?, from: LatLonPoint?, to: LatLonPoint?) {
        // The old route is cleared even when no path came back, so a failed search leaves no stale
        // route on the map.
        clearRoute()
        if (path == null) {
            return
        }
        routeOverlay = RouteOverlay(activity, mapView.map, path, from, to)
        routeOverlay?.addToMap()
        routeOverlay?.showInfo()
        routeOverlay?.zoomToRoute(routeType, routeStrategy, null)
        // Integer division by 60: 150 gives 2, and 59 gives 0, which getInfoWindow shows as 1.
        this.durationMinutes = (path?.duration as Long) / 60
        this.distanceMeters = path?.distance!!.toDouble()
        // This is opened only after the duration and distance are stored, so getInfoWindow reads
        // the new values.
        selectedMarker?.showInfoWindow()
        routeStateListener?.onSearchRouteResult(true, errCode, selectedMarker)
    }

    override fun onWalkRouteResult(succ: Boolean, errCode: Int, path: WalkPath?, from: LatLonPoint?, to: LatLonPoint?) {
    }

    private var routeStateListener: SearchRouteResultListener? = null

    fun clearRoute() {
        routeOverlay?.clear()
    }

    /**
     * A new view is inflated on each call and filled from the stored route values, not from the
     * marker. For example, 0 minutes shows 1分钟, 2500 meters shows formatDistance(2.5) followed by
     * 千米, and 800 meters shows formatDistance(800) followed by 米.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val view = LayoutInflater.from(activity).inflate(
                R.layout.main_wininfo, null)
        val timeText = view?.findViewById<TextView>(R.id.walkTimeTextView)
        val distanceText = view?.findViewById<TextView>(R.id.walkDistanceTextView)
        val iconImage = view?.findViewById<ImageView>(R.id.iconImageView)

        iconImage?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        timeText?.text = (if (durationMinutes == 0L) "1" else durationMinutes).toString() + "分钟"
        if (this.distanceMeters >= 1000){
            //以公里为单位
            distanceText?.text = ResourceUtils.formatDistance(this.distanceMeters / 1000) + "千米"
        } else {
            distanceText?.text = ResourceUtils.formatDistance(this.distanceMeters) + "米"
        }
        return view
    }

    override fun onInfoWindowClick(m: Marker?) {

    }

    /**
     * The bounds hold a single point, the stored location. Padding is applied only on the right
     * and bottom edges; left and top are 0.
     */
    fun fitCameraToLocation(paddingRight:Int,paddingBottom:Int) {
        val builder = LatLngBounds.builder()
        builder.include(AppState.locationConfig.latLng)
        mapView.map?.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                0, paddingRight, 0, paddingBottom))
    }
}
