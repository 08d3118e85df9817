/*
 * Repository for the success page that adds nothing beyond passing the activity to
 * NetworkRepository.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import android.app.Activity;

import com.dalribex.mebikeapp.base.NetworkRepository;

/**
 * 充值卡充值成功页面
 */

public class CobinCardSuccessRequest extends NetworkRepository {
    public CobinCardSuccessRequest(Activity activity) {
        super(activity);
    }
}
