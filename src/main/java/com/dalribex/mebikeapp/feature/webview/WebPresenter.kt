/*
 * Makes the web presenter a PayOtherCallback without adding members.
 */
package com.dalribex.mebikeapp.feature.webview

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

interface WebPresenter : PayOtherCallback {

}
