/*
 * Empty Lifecycle2 subtype that EarningDetailPresenter implements and EarningDetailView is
 * parameterised on.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface EarningDetailBaseView extends Lifecycle2 {
}
