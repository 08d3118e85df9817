/*
 * Carries out the report screen's requests through a single FaultReportRequest and passes results
 * back through ReportFaultView. A successful plate check stores the returned bikeId. submitReport
 * later sends that ID with the operations, description and image URLs read from the view at submit
 * time.
 */
package com.dalribex.mebikeapp.feature.main.fault

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse
import com.dalribex.mebikeapp.util.ToastUtils

class ReportFaultPresenterImpl(context: Activity, val mView: ReportFaultView)
    : BasePresenter(context), ReportFaultPresenter {
    private var reportRequest: FaultReportRequest? = FaultReportRequest(context)
    /**
     * Stays 0 until checkPlateNo succeeds. The plate is set in that same callback, and the
     * activity refuses to submit without it.
     */
    private var bikeId = 0

    override fun loadTroubleTypes() {
        reportRequest?.getTroubleTypes(2, true, object : ResultHolder<ArrayList<TroubleTypeMoreResponse.DataBean>>() {
            override fun setData(data: ArrayList<TroubleTypeMoreResponse.DataBean>) {
                super.setData(data)
                mView.showFaults(data)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }
        })
    }

    override fun checkPlateNo() {
        // Unlike loadTroubleTypes, no error handler is overridden here.
        reportRequest?.checkPlateNo(mView.getScanResult(), object : ResultHolder<CheckPlateNoResponse.DataBean>() {
            override fun setData(data: CheckPlateNoResponse.DataBean) {
                super.setData(data)
                mView.setPlateNo(data.plateNo)
                bikeId = data.bikeId
            }
        })
    }

    override fun submitReport() {
        reportRequest?.submitFault(bikeId, mView.getOperateList(), mView.getIntroduce(), mView.getImagesUrl())
    }
}
