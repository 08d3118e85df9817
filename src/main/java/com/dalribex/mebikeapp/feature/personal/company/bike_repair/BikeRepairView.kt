/*
 * Form values the presenter reads from the activity on submit; getImagesUrl is nullable because
 * the photo fragment reference can be null.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import com.dalribex.mebikeapp.base.ViewAttachable

interface BikeRepairView: ViewAttachable<BikeRepairPresenter> {
    fun getDamagedPart():String
    fun getBikeId():Int
    fun getImagesUrl():String?
    fun getPmallOrderId():Int
    fun getDescription():String
}
