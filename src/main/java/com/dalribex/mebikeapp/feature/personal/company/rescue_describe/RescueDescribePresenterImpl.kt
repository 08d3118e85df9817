/*
 * Runs the submit-then-follow-up flow for a rescue. submitPayment pulls every field from the view,
 * sends the model request, saves the returned order number and dispatches on payChannelId to the
 * WeChat or Alipay view method. onPaySuccess, which the activity calls on each resume, acts only
 * while that saved order number is non-empty. It clears the number once the model's cancelOrder
 * call returns data, then shows the success dialog. Both requests hand their Disposable to
 * checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.personal.company.rescue_describe

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.util.ToastUtils

class RescueDescribePresenterImpl(activity: Activity, view: RescueDescribeView) : BasePresenter(activity), RescueDescribePresenter {

    private var model: RescueDescribeModel? = null
    private var view: RescueDescribeView? = null

    init {
        this.model = RescueDescribeModel(activity)
        this.view = view
    }

    /**
     * Shared state between the two flows, where null or empty means no order is pending.
     */
    private var orderNo: String? = null
    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    override fun onPayFailed() {
    }

    override fun onPaySuccess() {
        // For example, the first resume after launch finds this null and returns. A resume after
        // returning from the payment app finds the number that submitPayment saved and proceeds.
        if (TextUtils.isEmpty(orderNo)) return
        val disposable = model?.cancelOrder(orderNo, 24, object : ResultHolder<BaseResponse>() {
            override fun onError(resultCode: Int, msg: String) {
                super.onError(resultCode, msg)
            }

            override fun setData(t: BaseResponse) {
                super.setData(t)
                // Cleared before the dialog so that later resumes do not repeat the call.
                setOrderNo(null)
                getView().showSuccessDialog()
            }
        })
       checkUserPayScoreState(disposable)
    }

    /**
     * Throws if view is null, but init sets it from a non-null constructor argument.
     */
    fun getView(): RescueDescribeView {
        return view!!
    }

    /**
     * 提交缴费
     */
    fun submitPayment() {
        // The view getters are read at this moment, so payMethod must already hold the dialog's
        // choice.
        val disposable = model?.requestRescue(view!!.getBikeId(), view!!.getPmallOrderMainId(), view!!.getPmallSubOrderNo(),
                view!!.getTakeLongitude(), view!!.getTakeLatitude(), view!!.getAddress(), view!!.getDescription(),
                view!!.getPhotoUrl(), view!!.getPayType(), object : ResultHolder<PayByOtherResponse>() {
            override fun setData(t: PayByOtherResponse?) {
                super.setData(t)
                // A null response or null data does nothing, with no toast and no saved order
                // number.
                if (t != null && t.data != null) {
                    val data = t.data
                    setOrderNo(data.orderNo)
                    // The order number is saved for any channel id, but only 1 and 2 start a
                    // payment.
                    if (data.payChannelId == 1) {
                        view!!.showPayDetail(data)
                    } else if (data.payChannelId == 2) {
                        view!!.showPayResult(data)
                    }
                }
            }

            // Routes onResult to onError with -1, so the server message is still shown as a toast.
            override fun onResult(errorCode: Int, errorMsg: String) {
                onError(-1, errorMsg)
            }

            override fun onError(resultCode: Int, msg: String) {
                super.onError(resultCode, msg)

                ToastUtils.showLibToast(getActivity(), msg)

            }
        })
        checkUserPayScoreState(disposable)
    }


}
