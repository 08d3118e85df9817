package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

/**
 * Marker type for this screen's presenter; all callbacks come from PayOtherCallback.
 */
interface OrderConfirmPresenter:PayOtherCallback {

}
