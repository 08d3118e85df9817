/*
 * Submits an evaluation for an order and publishes the server's message. submitEvaluation builds
 * the parameter map. EvaluationRequest sends it and reports back to this object, which it was
 * bound to at construction. Only a success on "/order/evaluation" updates evaluateResult; errors
 * change nothing.
 */
package com.belmera.runningman.reuquestviewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.net.RequestCallback
import com.velnono.base.viewmodel.BaseViewModel
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.result.MessageResult
import com.belmera.runningman.order.EvaluationRequest

class OrderEvaluateViewModel : BaseViewModel(), RequestCallback<MessageResult> {

    private val evaluateRequest = EvaluationRequest(viewStatusLiveData)

    val evaluateResult = MutableLiveData<CommonMessageResponse>()

    init {
        evaluateRequest.setCallback(this)
    }

    override fun release() {
        super.release()
        evaluateRequest.dispose()
    }

    override fun onSuccess(request: BaseRequest<*>?, result: MessageResult?, requestPath: String?) {
        if ("/order/evaluation" == requestPath) {
            // A reply with no message posts null, so observers should expect a null value.
            evaluateResult.value = result?.message
        }
    }


    /**
     * The two scores are always sent and orderId is sent even when null. The free-text content is
     * left out when empty, so a blank comment and no comment produce the same request.
     */
    fun submitEvaluation(orderId: Long?, orderEvaluation: Int, serviceEvaluation: Int, evaluationContent: String) {
        val arrayMap = ArrayMap<String, Any?>()
        arrayMap["orderId"] = orderId
        arrayMap["orderEvaluation"] = orderEvaluation
        arrayMap["serviceEvaluation"] = serviceEvaluation
        if (!TextUtils.isEmpty(evaluationContent)) {
            arrayMap["evaluationContent"] = evaluationContent
        }
        evaluateRequest.submitEvaluation(arrayMap)
    }


    /**
     * Both error callbacks are empty, so a failed submission never updates evaluateResult.
     */
    override fun onError(request: BaseRequest<*>?, errorCode: Int, errorMsg: String?, requestPath: String?) {

    }

    override fun onResultError(request: BaseRequest<*>?, response: MessageResult?, errorCode: Int, errorMsg: String?, requestPath: String?) {

    }
}
