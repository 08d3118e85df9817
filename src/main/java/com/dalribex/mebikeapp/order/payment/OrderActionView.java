/*
 * View contract for order screens: show errors, messages, loading, retry or empty states, and
 * refresh the order.
 */
package com.dalribex.mebikeapp.order.payment;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.base.ViewAttachable;

public interface OrderActionView<T extends Lifecycle2> extends ViewAttachable<T> {
    void showOrderError(String message);
    void showOrderMessage(String message);
    void showLoading();
    void hideLoading();
    void showRetry();
    void showEmpty();
    void refreshOrder();
}
