/*
 * Runs the deposit screen's network calls through DepositSelectPresenter and reports results back
 * through DepositView. A deposit payment stores the returned order number. The next
 * cancelPendingOrder call, made from the screen's onResume, cancels that order and closes the
 * screen on success. The payment-score path sets checkPending once the parameters reach the view,
 * and checkPayScoreState uses up that flag on a later resume to query the outcome once.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.area.category.PageType
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.util.ToastUtils

class DepositPresenterImpl(context: Activity, mView: DepositView) : BasePresenter(context), DepositPresenter {
    private var checkPending: Boolean = false
    /**
     * 订单号
     */
    private var orderNo: String? = null

    val depositView: DepositView = mView
    private val presenter: DepositSelectPresenter? = DepositSelectPresenter(context)

    /**
     * The pay type and amount are read from the view at call time, so the view must already hold
     * the user's choice when this runs.
     */
    override fun payByOther() {
        addDisposable(presenter?.createPayment(0, depositView.getPayType(), 2, 0, null,
                0, 0, null, null, depositView.getDepositAmount().toString(), null,
                -1, object : ResultHolder<PayByOtherResponse.DataBean>() {
            override fun onError(errCode: Int, errMsg: String?) {
                super.onError(errCode, errMsg)
                // Error codes 121 and 187 show no toast; every other error shows the server
                // message.
                if (errCode == 121 || errCode == 187) {

                } else {
                    ToastUtils.showLibToast(activity, errMsg)
                }
            }

            override fun setData(bean: PayByOtherResponse.DataBean?) {
                super.setData(bean)
                bean ?: return
                // Stored before dispatching to either channel, so the following onResume can
                // cancel this order.
                orderNo = bean.orderNo
                // A channel id other than 1 or 2 launches nothing, though orderNo is still kept.
                if (bean.payChannelId == 2) {   // --支付宝支付
                    depositView.payWithAlipay(bean.orderInfo)
                } else if (bean.payChannelId == 1) {  // --微信支付
                    // An empty partner id shows the generic result_error toast instead of
                    // launching WeChat.
                    if (TextUtils.isEmpty(bean.partnerid)) {
                        ToastUtils.showLibToast(activity, activity.getString(R.string.result_error))
                    } else {
                        depositView.payWithWechat(bean.appid, bean.partnerid,
                                bean.prepayid, bean.wxpackage, bean.noncestr, bean.timestamp, bean.sign
                        )

                    }
                }
            }
        }))
    }

    override fun cancelPendingOrder() {
        // Returns when no payment was started, or after a previous cancel succeeded.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }
        presenter?.cancelOrder(orderNo, 8, object : ResultHolder<BaseResponse>() {
            override fun onError(errCode: Int, errMsg: String?) {
                super.onError(errCode, errMsg)
            }

            override fun setData(response: BaseResponse?) {
                super.setData(response)
                // Cleared before the null check, so any successful callback stops later resumes
                // from cancelling again. On error, orderNo is kept and the next resume retries.
                orderNo = null
                response ?: return
                activity.finish()
            }
        })
    }

    override fun loadDepositOptions() {
        presenter?.loadDepositOptions(object : ResultHolder<ArrayList<RechargeDepositSelectResponse.FirstBean>>() {
            override fun setData(data: ArrayList<RechargeDepositSelectResponse.FirstBean>) {
                super.setData(data)
                depositView.showDepositGroups(data)
            }
        })
    }

    override fun checkPayScoreState() {
        // Returns unless loadWechatPayParams has succeeded since the last check. The flag is
        // cleared before the request, so repeated resumes send at most one query per launch.
        if (!checkPending) return
        checkPending = false
        presenter?.checkUserPayScoreState(object : ResultHolder<CheckUserPayScoreStateResponse.DataBean>() {
            override fun setData(data: CheckUserPayScoreStateResponse.DataBean) {
                super.setData(data)
                ToastUtils.showLibToast(activity, data.toast)
                // Only status 1 closes the screen; any other status leaves it open after the
                // toast.
                if (data.userServiceStatus == 1) {
                    activity.finish()
                }
            }
        })
    }

    override fun loadWechatPayParams() {
        presenter?.getWechatPayParams(PageType.RECHARGE_DEPOSIT_PAGE_TYPE.code, object : ResultHolder<GetWechatPayServiceParams.DataBean>() {
            override fun setData(data: GetWechatPayServiceParams.DataBean) {
                super.setData(data)
                depositView.payByScore(data)
                // Set after payByScore, so the query waits for the resume that follows the WeChat
                // flow.
                checkPending = true
            }
        })
    }

}
