/*
 * Declares the calls the screen makes on its counterpart, which is the object that
 * MainPageView.setPresenter receives. It extends BikeView, so an implementer also provides that
 * contract. The calls cover the map centre and camera, markers, map clicks, location start and
 * stop, timers, banners, notices, the scan button and the release of resources. Two queries report
 * readiness.
 */
package com.dalribex.mebikeapp.feature.main

import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.base.bike.BikeView

/**
 * What the home screen asks of its presenter (HomePresenter): map searches, the bike card and its
 * reservation, the home entries, notices and dialogs; the area loads of BikeView draw the areas.
 */
interface MainView : BikeView {

    /** Checks for an app update, then loads the home notice and advert dialogs. */
    fun onRefreshMap()

    /**
     * Nullable, so a caller must handle the case where no centre is known yet.
     */
    fun getCenterLatLng(): LatLng?

    /** Loads the details of the bike the page has selected, or of the reserved bike. */
    fun clearMarkers()

    /** Keeps the map centre the next searches start from. */
    fun moveCamera(latLng: LatLng)

    /** Loads the cancel reasons; with true the reason dialog opens afterwards. */
    fun setMapClickable(clickable: Boolean)

    /** Keeps the centre the next return-area search uses. */
    fun setCenterLatLng(latLng: LatLng)

    /** Cancels the reservation; the bike card then takes the given visibility. */
    fun setMyLocationVisible(visible: Boolean)

    /** Loads the bottom entry buttons. */
    fun startLocating()

    /** Loads the home entries and their red points. */
    fun stopLocating()

    /** The user icon: user centre, or login. */
    fun showLocationError()

    /** The events icon. */
    fun showMapLoading()

    /** Opens the cancel-reason dialog. */
    fun hideMapLoading()

    fun setRefreshingUnused()

    /** Asks for the order in progress, for a logged-in user. */
    fun checkPermission()

    /** The sign-in entry. */
    fun reloadData()

    /** The adoption entry. */
    fun hideBanner()

    /** The exclusive-bike entry. */
    fun startTimer()

    /** Searches bikes in bike mode. */
    fun stopTimer()

    /** The card shop button at the bottom. */
    fun openCardShop()

    /** The card shop entry at the top. */
    fun loadNotices()

    fun isLocationReady(): Boolean

    /** The invite-friends image. */
    fun refreshBikes()

    /** Loads the scrolling notices. */
    fun showParkingArea()

    /** Searches the return areas around the kept centre. */
    fun requestLocation()

    /** Rings the reserved bike. */
    fun showScanButton()

    /** Searches the parking points around the map centre. */
    fun hideScanButton()

    /** Opens the menu. */
    fun showPageIndicator()

    /** Loads the banners. */
    fun showBanner()

    /** Searches bikes and areas around the map centre. */
    fun releaseResources()

    /**
     * This is a plain interface method; nothing in the type ties it to an Activity or Fragment
     * lifecycle, so the implementer decides when it runs.
     */
    fun onPause()

    /** Looks up the city of the location; the bottom bar shows when the city is served. */
    fun setAdVisible(visible: Boolean = true)

    /** Reserves the selected bike. */
    fun loadBikes()

    fun hideBikeDetails()
}
