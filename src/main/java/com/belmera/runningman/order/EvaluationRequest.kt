/*
 * Submits an order evaluation and posts a MessageResult when the server accepts it. The reply's
 * data is not read; only the server message is kept, wrapped as a CommonMessageResponse with code
 * 200. Failures are left to RunBaseObserver, which receives the viewStatus holder.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.result.MessageResult
import com.belmera.runningman.sign.ParamsBuilder

class EvaluationRequest(private val viewStatus: MutableLiveData<LoadState>?) : BaseRequest<MessageResult>() {
    @SuppressLint("CheckResult")
    fun submitEvaluation(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .evaluateOrder(ParamsBuilder.buildParams("/order/evaluation", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<Any>(this, viewStatus) {
                    override fun onSuccess(msg: String, data: Any?) {
                        val bean = MessageResult()
                        bean.message = CommonMessageResponse(200, msg)
                        postResult(bean, "/order/evaluation")
                    }
                })
            )
    }
}
