/*
 * Contract between the selection screen and its presenter: the screen supplies bike type and
 * product id for requests, and receives loaded bike detail and use-type lists to display.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.main.CarMallSelectColorResponse
import com.dalribex.mebikeapp.data.response.main.CarMallSelectIUseTypeResponse

interface CarMallSelectView : ViewAttachable<CarMallSelectPresenter> {

    fun type(): Int

    fun getProductId(): Int

    fun showBikeDetail(mData: CarMallSelectColorResponse.DataBean)

    fun showUseTypes(mData: ArrayList<CarMallSelectIUseTypeResponse.DataBean>)

}
