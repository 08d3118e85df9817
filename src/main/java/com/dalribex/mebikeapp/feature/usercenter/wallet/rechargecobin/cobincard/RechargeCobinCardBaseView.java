package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * 充值卡充值
 */

interface RechargeCobinCardBaseView extends Lifecycle2 {

}
