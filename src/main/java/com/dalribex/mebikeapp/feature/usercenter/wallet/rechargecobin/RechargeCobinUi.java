package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * 充值蜜币接口
 *
 */
public interface RechargeCobinUi extends Lifecycle2 {

}
