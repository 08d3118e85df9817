/*
 * Actions the return screen invokes: return press, return-method loading and submission.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface ReturnCashPresenter extends Lifecycle2 {
    void onReturnClick();
    void loadReturnMethod();
    void submitReturnCash();
}
