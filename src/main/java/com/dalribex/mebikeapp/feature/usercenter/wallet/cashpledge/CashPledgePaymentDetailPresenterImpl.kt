/*
 * Requests one deposit record's payment detail and passes the response body to the view. On error
 * it shows the server message as a toast. The request handle is then passed on to a base presenter
 * method.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgePaymentDetailResponse
import com.velnono.toast.ToastUtils

/**
 * 功 能描述：押金支付详情
 */
class CashPledgePaymentDetailPresenterImpl(context: Activity, val view: CashPledgePaymentDetailView) : BasePresenter(context), CashPledgePaymentDetailPresenter {
    private var repository: CashPledgePaymentRepository? = null
    init {
        repository = CashPledgePaymentRepository(context)
    }

    override fun loadPaymentDetail(orderNo: String, type: Int, remarks: String, depositTime: String) {

        val call = repository?.fetchPaymentDetail(orderNo, type, remarks, depositTime, object : ResultHolder<CashPledgePaymentDetailResponse>() {

            override fun setData(data: CashPledgePaymentDetailResponse?) {
                super.setData(data)
                // The view gets data?.data, so a missing body reaches the view as null.
                view.showPaymentDetail(data?.data)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.show(msg)
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
            }
        })
        // call is null when repository is null. Whichever value it has is passed to the base
        // method.
        checkUserPayScoreState(call)
    }
}
