/*
 * Sets up the success page's presenter. The request repository it creates is discarded and the
 * view is not stored, so nothing here reaches the network.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

/**
 * 充值卡充值成功页面
 */

public class CobinCardSuccessPresenter extends BasePresenter implements CobinCardSuccessBaseView {

    public CobinCardSuccessPresenter(Activity activity, CobinCardSuccessView viewInterface) {
        super(activity);
        new CobinCardSuccessRequest(activity);
    }
}
