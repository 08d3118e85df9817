/*
 * Builds request maps for the join payment endpoints and wraps each caller's ResultHolder, so
 * errors are shown as toasts and only some reach the caller. requestPayByOther fetches the data
 * used to start a payment, queryOrderStatus asks for its result through OrderStringCallback, and
 * commitJoin posts a name and mobile to the create-order path. Each wrapper's onResult calls its
 * own onError, so a result reported there takes the error path. The activity and request helpers
 * come from the inherited PayByOtherPresenter.
 */
package com.dalribex.mebikeapp.feature.join.JoinBuyActivity

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.DataStringResponse
import com.dalribex.mebikeapp.data.response.join.JoinCommitResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable
import java.util.HashMap

open class JoinBuyApi(activity: Activity) : PayByOtherPresenter(activity){

    /**
     * payMethod carries the caller's pay type, paymentType is always 14, and this is the only
     * request here sent through requestWithProgress.
     */
    fun requestPayByOther(payName: String, mobile: String, idCard: String, payType: Int, orderNo:String,
                          callback: ResultHolder<PayByOtherResponse.DataBean>?): Disposable {
        val jsonObject = HashMap<String, Any>()
        jsonObject["contractRealName"] = payName
        jsonObject["contactMobile"] = mobile
        jsonObject["contractIdCard"] = idCard
        jsonObject["payMethod"] = payType
        jsonObject["paymentType"] = 14
        jsonObject["orderNo"] = orderNo

        return ApiRequests.requestWithProgress<PayByOtherResponse>(getActivity(), ApiPaths.getJoinJoinOrderPayMoney(), jsonObject, object : ResultHolder<PayByOtherResponse>() {
            // Every error is shown as a toast, but the caller's onError runs only for code 121;
            // for any other code the caller gets no callback.
            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
                if (code == 121) {
                    if (callback != null) callback!!.onError(code, msg)
                }
            }

            // A null response is ignored; a response whose data is null shows the json_error toast
            // and never reaches the caller.
            override fun setData(data: PayByOtherResponse?) {
                super.setData(data)
                if (data != null) {
                    if (data.data == null) {
                        ToastUtils.showLibToastRes(activity, R.string.json_error)
                        return
                    }
                    if (callback != null) callback!!.setData(data.data!!)
                }
            }

            // Goes through onError above, so the rule for code 121 applies here too.
            override fun onResult(code: Int, msg: String) {
                super.onResult(code, msg)
                onError(code, msg)
            }
        }, PayByOtherResponse::class.java)
    }

    /**
     * Only name and mobile go into the map; a non-null response is forwarded, and errors are only
     * shown as toasts.
     */
    fun commitJoin(payName: String, mobile: String,payType:Int,payChannel:Int,
                   callback: ResultHolder<JoinCommitResponse>?): Disposable? {
        val jsonObject = HashMap<String, Any>()
        jsonObject["name"] = payName
        jsonObject["mobile"] = mobile

        return ApiRequests.request<JoinCommitResponse>(activity, ApiPaths.getJoinCreateJoinOrder(), jsonObject, true, object : ResultHolder<JoinCommitResponse>() {
            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            override fun setData(data: JoinCommitResponse?) {
                super.setData(data)
                if (data != null) {
                    if (callback != null) callback!!.setData(data!!)
                }
            }

            override fun onResult(code: Int, msg: String) {
                super.onResult(code, msg)
                onError(code, msg)
            }
        }, JoinCommitResponse::class.java)
    }

    /**
     * An empty orderNo returns null with no request; a negative paymentType leaves orderType out,
     * so 3 sends orderNo and orderType=3, while -1 sends only orderNo.
     */
    fun queryOrderStatus(orderNo: String, paymentType: Int, callback: ResultHolder<DataStringResponse>?): Disposable? {
        if (TextUtils.isEmpty(orderNo)) {
            return null
        }
        val jsonObject = HashMap<String, Any>()
        jsonObject["orderNo"] = orderNo
        if (paymentType >= 0) {
            jsonObject["orderType"] = paymentType
        }
        return ApiRequests.request(activity, ApiPaths.getJoinJoinOrderGetPayResult(), jsonObject, true, OrderStringCallback(callback), DataStringResponse::class.java)
    }

   /**
    * Code 174 is dropped with no callback and no toast; other errors and all data pass to the
    * wrapped callback when one was given.
    */
   class OrderStringCallback(private val callback: ResultHolder<DataStringResponse>?) : ResultHolder<DataStringResponse>() {

        override fun onError(code: Int, msg: String) {
            super.onError(code, msg)
            if (code == 174) {
                return
            }
            if (callback != null) {
                callback!!.onError(code, msg)
            }
        }

        override fun setData(data: DataStringResponse) {
            super.setData(data)
            if (callback != null) {
                callback!!.setData(data)
            }
        }

        override fun onResult(code: Int, msg: String) {
            super.onResult(code, msg)
            onError(code, msg)
        }
    }
}
