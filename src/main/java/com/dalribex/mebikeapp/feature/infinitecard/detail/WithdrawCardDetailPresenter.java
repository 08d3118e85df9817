/*
 * Marker contract for the log presenter; loading lives on the implementation.
 */
package com.dalribex.mebikeapp.feature.infinitecard.detail;

import com.dalribex.mebikeapp.base.IPresenter;

public interface WithdrawCardDetailPresenter extends IPresenter {
}
