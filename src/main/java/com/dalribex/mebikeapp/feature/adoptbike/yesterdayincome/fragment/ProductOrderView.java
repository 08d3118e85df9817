/*
 * Supplies the order number and day count for a renewal and receives a refresh call afterwards.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.fragment;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface ProductOrderView extends ViewAttachable<RenewPresenter> {

    String getOrderNo();

    void refresh();

    int getRenewDay();
}
