/*
 * Wraps an optional GDMapView and forwards the destroy, pause and resume calls to it, doing
 * nothing when the view is null.
 */
package com.belmera.runningman.map

import com.velnono.common.map.GDMapView

open class MapViewHolder(val mapView: GDMapView?) {

    fun onDestroy() {
        mapView?.onDestroy()
    }

    fun onPause() {
        mapView?.onPause()
    }

    fun onResume() {
        mapView?.onResume()
    }


}
