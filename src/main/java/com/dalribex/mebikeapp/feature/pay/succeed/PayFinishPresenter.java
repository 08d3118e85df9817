package com.dalribex.mebikeapp.feature.pay.succeed;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * 支付完成
 */

public interface PayFinishPresenter extends Lifecycle2 {

    /**
     * 显示广告
     */
    void loadAdvertisements();

    /**
     * 发起评价
     */
    void submitEvaluation();

    /**
     * 订单完成详情
     */
    void loadOrderFinish();
}
