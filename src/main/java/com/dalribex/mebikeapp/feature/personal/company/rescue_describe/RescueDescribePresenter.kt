/*
 * Presenter contract that adds nothing to PayOtherCallback.
 */
package com.dalribex.mebikeapp.feature.personal.company.rescue_describe

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

interface RescueDescribePresenter : PayOtherCallback {

}
