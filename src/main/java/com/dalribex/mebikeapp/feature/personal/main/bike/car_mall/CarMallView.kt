/*
 * Declares the single callback that delivers a page of bikes, with a flag for whether it replaces
 * the current list.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import com.dalribex.mebikeapp.data.response.main.CarMallResponse
import com.dalribex.mebikeapp.mvp.view.BaseView

interface CarMallView : BaseView<CarMallPresenter> {
    fun showCarMalls(list: ArrayList<CarMallResponse.DataBean>?, isRefresh: Boolean)
}
