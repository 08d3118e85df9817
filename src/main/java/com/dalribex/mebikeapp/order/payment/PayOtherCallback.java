/*
 * A Lifecycle2 listener told whether a payment succeeded or failed.
 */
package com.dalribex.mebikeapp.order.payment;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface PayOtherCallback extends Lifecycle2 {
    void onPaySuccess();
    void onPayFailed();
}
