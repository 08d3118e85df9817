/*
 * Connects the join payment screen to JoinBuyApi. submitPay reads the inputs from the view,
 * requests payment data and hands it back to start the payment SDK. checkPayStatus later asks the
 * server whether that order was paid. The order number from the pay response is the only state
 * linking the two calls.
 */
package com.dalribex.mebikeapp.feature.join.JoinBuyActivity

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.DataStringResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.util.ToastUtils

class JoinBuyPresenterImpl(activity: JoinBuyActivity, val view: JoinBuyView) : BasePresenter(activity), JoinBuyPresenter {

    private val api = JoinBuyApi(activity)
    /**
     * Null until a pay request succeeds, so checkPayStatus does nothing before then; each later
     * success overwrites it.
     */
    private var payOrderNo: String? = null

    fun checkPayStatus(){
        payOrderNo?.let {
            // Sends order type 3; a success passes the response string to showPaySuccessDialog,
            // and any error that OrderStringCallback forwards shows a failure toast.
            api.queryOrderStatus(it, 3,
                    object : ResultHolder<DataStringResponse>() {
                        override fun onError(code: Int, msg: String?) {
                            super.onError(code, msg)
                            ToastUtils.showLibToast(getActivity(), "支付失败，未扣除费用，请重新尝试")
                        }
                        override fun setData(data: DataStringResponse?) {
                            super.setData(data)
                            data?.let {

                                view.showPaySuccessDialog(data.getData())
                            }
                        }
                    })
        }
    }

    fun submitPay(){
        // The request's Disposable goes to the inherited checkUserPayScoreState; payOrderNo is
        // stored only after handlePayData returns.
        checkUserPayScoreState(
                api.requestPayByOther(view.getName(), view.getPhone(), view.getIdCard(),
                        view.getPayType(), view.getOrderNo(), object : ResultHolder<PayByOtherResponse.DataBean>() {
                    override fun setData(data: PayByOtherResponse.DataBean) {
                        super.setData(data)
                        view.handlePayData(data)
                        payOrderNo = data.orderNo
                    }
                })
        )
    }
}
