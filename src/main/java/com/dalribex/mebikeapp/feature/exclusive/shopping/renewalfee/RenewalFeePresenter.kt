/*
 * Drives the renewal and accessory purchase screen: it loads package configurations, creates the
 * renewal order, and follows up when payment ends. Each load method reads ids from BuyBikeView
 * getters, calls one RenewalFeeApi request, hands its Disposable to checkUserPayScoreState, and
 * sends a non-null data payload to showBikeConfig. commitBuyConfig stores the created order number
 * in orderNo, which onPayFailed and onPaySuccess then read. onPayFailed replaces it with the
 * number from its response, and onPaySuccess clears it. The same view getters carry different ids
 * depending on the request.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyConfigCommitResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BuyBikeModel
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BuyBikeView
import com.dalribex.mebikeapp.util.ToastUtils

class RenewalFeePresenter(activity: Activity, private val mView: BuyBikeView) : BasePresenter(activity), BuyBikeModel {

    fun getView(): BuyBikeView {
        return mView
    }

    /**
     * One API instance serves the presenter's whole life, used for both the shop requests and the
     * inherited payment requests.
     */
    private val renewalApi: RenewalFeeApi = RenewalFeeApi(activity)


    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    override fun onPayFailed() {
        // Requests payment by another party with the view's pay type, the fixed value 20 and the
        // stored order number, which may be null. Channel 1 shows the pay details, channel 2 the
        // pay result, and any other channel id shows nothing.
        checkUserPayScoreState(renewalApi.payByOtherWithInvite(mView.payType, 20,orderNo, object : ResultHolder<PayByOtherResponse.DataBean>() {
            override fun setData(data: PayByOtherResponse.DataBean) {
                super.setData(data)
                setOrderNo(data.orderNo)
                if (data.payChannelId == 1) {
                    getView().showPayDetail(data)
                } else if (data.payChannelId == 2) {
                    getView().showPayResult(data)
                }
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
            }
        }))
    }

    override fun onPaySuccess() {
        // With no order number from an earlier commit, no request is sent.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        checkUserPayScoreState(renewalApi.cancelOrder(orderNo,20, object : ResultHolder<BaseResponse>() {
            override fun setData(data: BaseResponse?) {
                super.setData(data)
                // Only a non-null response clears orderNo and hides loading; on error the number
                // stays set.
                data ?: return
                setOrderNo(null)
                getView().hideLoading()
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
            }
        }))
    }

    /**
     * Shared order state: null until commitBuyConfig succeeds, then set, replaced or cleared by
     * the payment callbacks above.
     */
    private var orderNo: String? = null

    override fun loadBikeConfig() {
        // mView.getDeposit() and mView.getBikeCount() are passed as bikeId and pmallOrderId; the view fields
        // carry those ids for this screen.
        checkUserPayScoreState(renewalApi.fetchBikeConfig(mView.getDeposit(), mView.getBikeCount(), object : ResultHolder<BuyBikeConfigResponse>() {
            override fun setData(data: BuyBikeConfigResponse?) {
                super.setData(data)
                // A null response or null data payload is dropped silently, leaving the current
                // config on screen.
                data?.let { data ->
                    data.data?.let {
                        getView().showBikeConfig(it)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(activity,message)
            }

            // Routing onResult into onError with code -1 makes this path end in a toast of the
            // message too.
            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                onError(-1,message)
            }
        }))
    }

    /**
     * Same flow as loadBikeConfig with the same two view values, but against the bluetooth-package
     * request.
     */
    override fun loadRenewalConfig(){
        checkUserPayScoreState(renewalApi.fetchRenewalConfig(mView.getDeposit(),mView.getBikeCount(), object : ResultHolder<BuyBikeConfigResponse>() {
            override fun setData(data: BuyBikeConfigResponse?) {
                super.setData(data)
                data?.let { data ->
                    data.data?.let {
                        getView().showBikeConfig(it)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(activity,message)
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                onError(-1,message)
            }
        }))
    }

    override fun loadAccessoryConfig(){
        // mView.getCityName() is passed as the order number for this lookup.
        checkUserPayScoreState(renewalApi.fetchConfigByOrderNo(mView.getCityName(),object : ResultHolder<BuyBikeConfigResponse>(){
            override fun setData(data: BuyBikeConfigResponse?) {
                super.setData(data)
                data?.let { data ->
                    data.data?.let {
                        getView().showBikeConfig(it)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(activity,message)
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                onError(-1,message)
            }

        }))
    }


    /**
     * Argument mapping: getBikeType is the coupon id (-1 leaves it out of the request), getDeposit
     * the bike id, getBikeCount the pmall order id, getCurrency the package item id string, and
     * getMinCount the virtual group id. On success the view gets the order amount and orderNo is
     * set, which the payment callbacks need. Errors show no toast here.
     */
    override fun commitBuyConfig() {
        checkUserPayScoreState(renewalApi.commitOrder(mView.getBikeType(), mView.getDeposit(), mView.getBikeCount(), mView.getCurrency(), mView.getMinCount(), object : ResultHolder<BuyConfigCommitResponse>() {
            override fun setData(data: BuyConfigCommitResponse?) {
                super.setData(data)
                data?.let { buyBean ->
                    buyBean.data?.let {
                        getView().setPrice(it.orderAmount)
                        setOrderNo(it.orderNo)
                    }
                }
            }
        }))
    }

    /**
     * Same callback handling as loadBikeConfig; only the request differs, adding a package type.
     */
    override fun loadBikeConfigExtra() {
        // mView.getMaxCount() is sent as packageType.
        checkUserPayScoreState(renewalApi.fetchBikeConfigByPackage(mView.getDeposit(), mView.getBikeCount(), mView.getMaxCount(), object : ResultHolder<BuyBikeConfigResponse>() {
            override fun setData(data: BuyBikeConfigResponse?) {
                super.setData(data)
                data?.let { data ->
                    data.data?.let {
                        getView().showBikeConfig(it)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(activity,message)
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                onError(-1,message)
            }
        }))
    }


}
