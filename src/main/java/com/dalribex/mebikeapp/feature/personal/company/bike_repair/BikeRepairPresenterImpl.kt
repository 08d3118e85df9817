/*
 * Submits the repair report by reading every field from the view at call time and passing them to
 * the model with a result callback. On success it toasts the server message and finishes the
 * activity; on error it toasts the error message. onResult also calls onError, so that path shows
 * its message as a toast too. The request returned by the model is then passed to
 * checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse
import com.dalribex.mebikeapp.util.ToastUtils

class BikeRepairPresenterImpl(activity: Activity, private val mView:BikeRepairView):BasePresenter(activity), BikeRepairPresenter {

    private val model = BikeRepairModel(activity)

    fun     submitReport(){
        val report=model.requestReport(mView.getBikeId(),mView.getPmallOrderId(),
            mView.getDamagedPart(),mView.getDescription(),mView.getImagesUrl(),
            object : ResultHolder<ReportPostResponse>(){
                override fun onError(errorCode: Int, message: String) {
                    super.onError(errorCode, message)
                    ToastUtils.showLibToast(activity,message)
                }

                override fun setData(data: ReportPostResponse) {
                    super.setData(data)
                    ToastUtils.showLibToast(activity,data.message)
                    activity.finish()
                }

                override fun onResult(errorCode: Int, message: String) {
                    super.onResult(errorCode, message)
                    onError(errorCode, message)
                }
        })
        checkUserPayScoreState(report)
    }
}
