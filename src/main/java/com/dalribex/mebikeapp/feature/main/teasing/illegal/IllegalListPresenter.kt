/*
 * Drives an illegal-report screen: loadData pulls the list of illegal types into the view,
 * queryByScanResult turns the view's scan result into a plate number and remembers its bikeId, and
 * submit hands that bikeId, together with the view's selected type, photos and text, to the
 * repository. The bikeId changes only when a plate lookup returns data, so submit sends 0 until
 * queryByScanResult has succeeded.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse
import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse

class IllegalListPresenter(context: Activity,
                           val mView: ReportIllegalView) : BasePresenter(context), ReportIllegalPresenter {

    private var repository: IllegalListRepository? = null
    private var bikeId = 0
    init {
        repository = IllegalListRepository(context)
    }

    override fun loadData() {
        repository?.fetchIllegalList(object : ResultHolder<ArrayList<ReportIllegalListResponse.DataBean>>() {
            override fun setData(data: ArrayList<ReportIllegalListResponse.DataBean>) {
                super.setData(data)
                mView.setIllegalList(data)
            }
        })
    }

    override fun queryByScanResult() {
        repository?.checkPlateNo(mView.getScanResult(), object : ResultHolder<CheckPlateNoResponse.DataBean>() {
            override fun setData(data: CheckPlateNoResponse.DataBean) {
                super.setData(data)
                val plateNo = data.plateNo
                mView.setPlateNo(plateNo)
                // Kept for submit; each later successful scan overwrites it.
                bikeId = data.bikeId
            }
        })
    }

    override fun submit() {
        repository?.submitReport(2, bikeId, mView.getSelectedIllegalId(),
                mView.getPhotoPaths(), mView.getInputText())
    }

}
