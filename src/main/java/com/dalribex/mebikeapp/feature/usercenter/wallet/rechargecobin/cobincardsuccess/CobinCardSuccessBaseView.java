package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * 充值卡充值成功页面
 */

public interface CobinCardSuccessBaseView extends Lifecycle2 {

}
