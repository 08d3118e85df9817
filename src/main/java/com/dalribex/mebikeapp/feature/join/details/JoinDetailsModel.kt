/*
 * Sends the join-order requests for the details screen, one POST with the order number per
 * operation, using the activity inherited from PayByOtherPresenter. Each method returns the
 * request's Disposable so the caller can track it. Every handler sends onResult on to onError, so
 * a result the base holder reports there is toasted like any failure. On success, the confirm,
 * abandon and non-waiting cancel-renewal calls pass null to the caller's callback as a bare
 * signal, and only fetchOrderDetails hands over real data.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.area.category.OrderStatus

class JoinDetailsModel(activity: Activity) : PayByOtherPresenter(activity) {


  /**
   * Posts to the advance-sell path. The caller learns only that the request succeeded, because the
   * response body is not passed on.
   */
  fun requestConfirm(orderNo: String, callback: ResultHolder<BaseResponse>): io.reactivex.disposables.Disposable {
    val params = mapOf("orderNo" to orderNo)
    return HttpUtils.postRequest(
        activity,
        ApiPaths.getJoinAdvanceSell(),
        params,
        object : ResultHolder<BaseResponse>() {
          override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            ToastUtils.showLibToast(activity,msg)
          }

          // Results that arrive through onResult are treated as errors, so their message is
          // toasted as well.
          override fun onResult(code: Int, msg: String?) {
            super.onResult(code, msg)
            onError(code, msg)
          }

          override fun setData(data: BaseResponse?) {
            super.setData(data)
            callback.setData(null)
          }
        }, BaseResponse::class.java)
  }

  /**
   * Posts to the cancel-join-order path, with the same error toasts and the same null success
   * signal as requestConfirm.
   */
  fun requestAbandon(orderNo: String, callback: ResultHolder<BaseResponse>): io.reactivex.disposables.Disposable {
    val params = mapOf("orderNo" to orderNo)
    return HttpUtils.postRequest(
        activity,
        ApiPaths.getJoinCancelJoinOrder(),
        params,
        object : ResultHolder<BaseResponse>() {
          override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            ToastUtils.showLibToast(activity,msg)
          }

          override fun onResult(code: Int, msg: String?) {
            super.onResult(code, msg)
            onError(code, msg)
          }

          override fun setData(data: BaseResponse?) {
            super.setData(data)
            callback.setData(null)
          }
        }, BaseResponse::class.java)
  }


  /**
   * The callback may be null. It runs only when both the response and its inner data are non-null,
   * so otherwise the caller gets nothing.
   */
  fun fetchOrderDetails(orderNo: String, callback: ResultHolder<JoinOrderDetailsResponse.DataBean>?): io.reactivex.disposables.Disposable {
    val map = mapOf("orderNo" to orderNo)
    return HttpUtils.postRequest(activity, ApiPaths.getJoinOrderDetail(), map,
        object : ResultHolder<JoinOrderDetailsResponse>() {
          override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            ToastUtils.showLibToast(activity,msg)
          }

          override fun onResult(code: Int, msg: String?) {
            super.onResult(code, msg)
            onError(code, msg)
          }

          override fun setData(data: JoinOrderDetailsResponse?) {
            super.setData(data)
            data?.data?.let { callback?.setData(it) }
          }
        }, JoinOrderDetailsResponse::class.java)
  }

  /**
   * Posts to a literal path instead of an ApiPaths entry, and toasts through a different
   * ToastUtils than the other requests.
   */
  fun cancelRenewalOrder(operationType: Int, orderNo: String,
      callback: ResultHolder<BaseResponse>): io.reactivex.disposables.Disposable {
    val params = mapOf("orderNo" to orderNo)
    return HttpUtils.postRequest(activity,
        "/join/cancel/renewal/order", params,
        object : ResultHolder<BaseResponse>() {
          override fun setData(dataBean: BaseResponse?) {
            super.setData(dataBean)
            // When the screen was opened in the renewal-waiting status, success toasts the server
            // message, sets result code 11 and finishes the activity, and the caller's callback is
            // never called. Any other status just signals the callback.
            if (operationType == OrderStatus.ORDER_RENEWAL_WAIT_OPERATING.code) {
              com.velnono.common.flow.ToastUtils.showToast(dataBean?.message)
              activity.setResult(11)
              activity.finish()
            } else {
              callback.setData(null)
            }
          }

          override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            com.velnono.common.flow.ToastUtils.showToast(msg)
          }

          override fun onResult(code: Int, msg: String?) {
            super.onResult(code, msg)
            onError(code, msg)
          }
        }, BaseResponse::class.java)

  }
}
