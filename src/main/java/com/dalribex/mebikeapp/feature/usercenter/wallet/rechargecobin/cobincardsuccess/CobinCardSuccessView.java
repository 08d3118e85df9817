package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import com.dalribex.mebikeapp.base.ViewAttachable;

/**
 * 充值卡充值成功页面
 */

public interface CobinCardSuccessView extends ViewAttachable<CobinCardSuccessBaseView> {

}
