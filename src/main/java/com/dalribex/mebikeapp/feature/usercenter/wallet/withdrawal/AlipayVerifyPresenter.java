/*
 * Presenter type for the code verification screen; adds nothing beyond Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface AlipayVerifyPresenter extends Lifecycle2 {
}
