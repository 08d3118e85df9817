/*
 * View contract for paying on another's behalf: reports the chosen pay type and shows the payment
 * result and the payment details.
 */
package com.dalribex.mebikeapp.order.payment;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

public interface PayByOtherView<T extends Lifecycle2> extends ViewAttachable<T> {
    int getPayType();
    void showPayResult(PayByOtherResponse.DataBean data);
    void showPayDetail(PayByOtherResponse.DataBean data);
}
