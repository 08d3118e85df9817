/*
 * Contract the presenter uses to read the bike id and to push the fetched address and position to
 * the screen.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import com.dalribex.mebikeapp.base.ViewAttachable

interface BikeLocationView : ViewAttachable<BikeLocationPresenter> {
    fun getBikeId(): Int
    fun showLocation(latitude: Double, longitude: Double, gpsTime: String)
    fun showAddress(address: String, street: String?)
}
