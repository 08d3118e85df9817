/*
 * The contract the card recharge screen fulfils: it supplies the trimmed password and shows the
 * outcome.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import com.dalribex.mebikeapp.base.ViewAttachable;

/**
 * 充值卡充值
 */

interface RechargeCobinCardView extends ViewAttachable<RechargeCobinCardBaseView> {

    String getPassword();

    void onRechargeResult(boolean isSuccess, String error);
}
