package com.dalribex.mebikeapp.order.payment;

/**
 * Presenter of an order confirmed and paid through another party: submits the order, with or
 * without its accessories, and hears the payment result.
 */
public interface PayByOtherCallback extends PayOtherCallback {

    void submitOrder();

    void submitOrderWithAccessories();
}
