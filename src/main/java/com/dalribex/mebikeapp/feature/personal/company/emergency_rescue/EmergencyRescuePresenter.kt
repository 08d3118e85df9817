/*
 * Runs the rescue request for its view. loadRescueData reads the parameters from the view, sends
 * them through the model and routes the outcome back, showing data on success and a toast on
 * error.
 */
package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse
import com.dalribex.mebikeapp.util.ToastUtils

class EmergencyRescuePresenter( activity: Activity, private val view: EmergencyRescueView) : BasePresenter(activity),
    RescueViewCallback {

  private val model: EmergencyRescueModel = EmergencyRescueModel(activity)
    fun getRescueView(): EmergencyRescueView {
        return view
    }

    fun loadRescueData() {
        // The request's Disposable is passed straight to checkUserPayScoreState.
        checkUserPayScoreState(model?.requestEmergencyRescue(
            view.bikeId, view.pmallOrderMainId, view.pmallSubOrderNo,
            view.takeLongitude, view.takeLatitude,
            object : ResultHolder<EmergencyRescueResponse>() {

                override fun onError(code: Int, errStr: String?) {
                    super.onError(code, errStr)
                    ToastUtils.showLibToast(activity, errStr)
                }

                override fun setData(rescueResponse: EmergencyRescueResponse?) {
                    super.setData(rescueResponse)
                    // A null response or null data ends here without any call to the view.
                    if (rescueResponse != null) {
                        val data = rescueResponse.data
						data?.let { view.showRescueData(it) }
                    }
                }

                override fun onResult(resultCode: Int, resultDesc: String?) {
                    super.onResult(resultCode, resultDesc)
                    // Each onResult is forwarded to onError with code -1, so resultDesc is shown
                    // as a toast.
                    onError(-1, resultDesc)
                }
            }))
    }
}
