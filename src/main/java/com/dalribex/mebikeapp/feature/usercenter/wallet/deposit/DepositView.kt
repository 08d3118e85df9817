/*
 * The contract between the deposit screen and its presenter. The presenter pulls the chosen amount
 * and pay type through the getters, and pushes option data and payment parameters back through the
 * other methods, which DepositSelectActivity implements.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse

/**
 * Extends ViewAttachable with DepositPresenter; DepositSelectActivity leaves attachView empty.
 */
interface DepositView : ViewAttachable<DepositPresenter> {
    /**
     * 获取缴纳押金的金额
     */
    fun getDepositAmount(): Double

    /**
     * 获取支付类型
     */
    fun getPayType(): Int

    /**
     * 展示押金选项数据
     */
    fun showDepositGroups(mData: ArrayList<RechargeDepositSelectResponse.FirstBean>)

    /**
     * 查询完微信支付参数后展示页面
     */
    fun payByScore(params: GetWechatPayServiceParams.DataBean)

    /**
     * 微信支付
     */
    fun payWithWechat(appId: String,
                      partnerId: String,
                      prepayId: String,
                      packageValue: String,
                      nonceStr: String,
                      timeStamp: String,
                      sign: String)

    /**
     * 支付宝支付
     */
    fun payWithAlipay(orderInfo: String)
}
