/*
 * Marker presenter type for the withdraw screen; it adds no methods.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import com.dalribex.mebikeapp.base.IPresenter;

public interface AdoptWithdrawPresenter extends IPresenter {
}
