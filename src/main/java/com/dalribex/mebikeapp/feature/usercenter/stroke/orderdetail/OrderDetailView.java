/*
 * Lifecycle2 subtype implemented by OrderDetailPresenter and accepted by the fragment's
 * attachView.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface OrderDetailView extends Lifecycle2 {
}
