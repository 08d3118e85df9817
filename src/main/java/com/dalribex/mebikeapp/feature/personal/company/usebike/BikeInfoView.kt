/*
 * Contract for a view that reloads bike information and also receives the payment callbacks it
 * inherits.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

interface BikeInfoView : PayOtherCallback {
    fun getBikeInfo(load: Boolean = false)
}
