/*
 * Requests the location for the id the view supplies and hands the Disposable to
 * checkUserPayScoreState. The returned data is turned into a showAddress call and, when
 * coordinates are present, a showLocation call.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.company_personal.RefreshBikeLocationResponse

class BikeLocationPresenterImpl(mContext: Activity, private val view: BikeLocationView) : BasePresenter(mContext), BikeLocationPresenter {
    private val model = BikeLocationModel(mContext)
    fun getView() = view
    fun refreshLocation() {
        checkUserPayScoreState(model.requestBikeLocation(view.getBikeId(), object : ResultHolder<RefreshBikeLocationResponse.DataBean>() {
            override fun setData(t: RefreshBikeLocationResponse.DataBean) {
                super.setData(t)
                t.run {
                    val address = getAddress()
                    getView().showAddress(address, this.street)
                    location?.run {
                        // Index 1 is read as latitude and index 0 as longitude, so ["1.5", "2.5"]
                        // gives latitude 2.5 and longitude 1.5. With any other size the marker is
                        // skipped, but the address is still shown.
                        if (size == 2) {
                            getView().showLocation(get(1).toDouble(), get(0).toDouble(), gpsTime)
                        }
                    }
                }

            }
        }))
    }

}
