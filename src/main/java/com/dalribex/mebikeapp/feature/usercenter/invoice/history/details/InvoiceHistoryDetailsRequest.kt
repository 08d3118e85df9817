/*
 * Network calls for the invoice details screen. One posts the invoice id to fetch detail sections;
 * the other posts the id and an email to resend the invoice. Each call wraps the caller's
 * ResultHolder in its own, forwarding data onward and turning most errors into toasts on the
 * activity from NetworkRepository.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class InvoiceHistoryDetailsRequest(context: Activity) : NetworkRepository(context) {

	/**
	 * Returns the request's Disposable so the caller can cancel it. Only error code 518 is
	 * forwarded to httpCallback.onError; any other error becomes a toast, and the caller gets no
	 * error callback.
	 */
	fun sendInvoiceEmail(invoiceId: Int, email: String, httpCallback: ResultHolder<BaseResponse>?): Disposable {
		val mParam = hashMapOf<String, Any>()
		mParam["invoiceId"] = invoiceId
		mParam["email"] = email
		return HttpUtils.postRequest(getActivity(), ApiPaths.getBikeReSendInvoice(), mParam, object: ResultHolder<BaseResponse>(){
			override fun setData(data: BaseResponse) {
				super.setData(data)
				httpCallback?.setData(data)
			}

			override fun onError(code: Int, error: String) {
				super.onError(code, error)
				if(code == 518){
					httpCallback?.onError(code, error)
				}else{
					ToastUtils.showLibToast(getActivity(), error)
				}
			}

			// A result callback also shows its message as a toast.
			override fun onResult(code: Int, error: String?) {
				super.onResult(code, error)
				ToastUtils.showLibToast(getActivity(), error)
			}
		}, BaseResponse::class.java)
	}

    fun requestInvoiceDetails(invoiceId: Int, httpCallback: ResultHolder<ArrayList<InvoiceHistoryDetailsResponse.DataBean>>) {
		val mParam = hashMapOf<String, Any>()
		mParam["invoiceId"] = invoiceId

		// The Disposable is not returned, so the caller cannot cancel this request.
		HttpUtils.postRequest(getActivity(), ApiPaths.getBikeGetInvoiceDetail(), mParam, object: ResultHolder<InvoiceHistoryDetailsResponse>(){
			override fun setData(data: InvoiceHistoryDetailsResponse?) {
				super.setData(data)
				val dataBean = data?.
				data
				// A response whose data is null reaches no caller callback, and the screen stays
				// as it was.
				if(dataBean != null){
					httpCallback?.setData(dataBean)
				}
			}

			override fun onError(code: Int, error: String?) {
				super.onError(code, error)
				ToastUtils.showLibToast(getActivity(), error)
			}

			override fun onResult(code: Int, error: String?) {
				super.onResult(code, error)
				// Results are routed through onError, so both paths end in the same toast.
				onError(code, error)
			}
		}, InvoiceHistoryDetailsResponse::class.java)
	}
}
