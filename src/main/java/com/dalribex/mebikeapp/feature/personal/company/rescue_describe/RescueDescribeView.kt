/*
 * Declares the launch values, the typed description, the photo URLs and the success-dialog hook
 * that the presenter reads from the screen.
 */
package com.dalribex.mebikeapp.feature.personal.company.rescue_describe

import com.dalribex.mebikeapp.order.payment.PayByOtherView

interface RescueDescribeView : PayByOtherView<RescueDescribePresenter> {
    fun showSuccessDialog()

    fun getBikeId():Int

    fun getAddress():String
    fun getTakeLatitude(): Double
    fun getTakeLongitude(): Double
    fun getDescription():String
    fun getPhotoUrl():String
    fun getPmallOrderMainId(): Int
    fun getPmallSubOrderNo(): String
}
