/*
 * Loads the options for a bike purchase selection screen and hands them to the view. Each load
 * method builds one request through CarMallSelectApi, using the product id from the view, and
 * passes the value that request returns to checkUserPayScoreState from BasePresenter. Each request
 * gets its own ResultHolder: data that is not null goes to a view method, and an error shows a
 * toast with the server message. An onResult call is handled like an error with code -1.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.main.CarMallSelectColorResponse
import com.dalribex.mebikeapp.data.response.main.CarMallSelectIUseTypeResponse
import com.dalribex.mebikeapp.util.ToastUtils

class CarBuySelectPresenterImpl(mContext: Activity, mView: CarMallSelectView) : BasePresenter(mContext), CarMallSelectPresenter {

    private val activity = mContext
    val view = mView
    /**
     * Created once from the activity and used by all three load methods.
     */
    private var model: CarMallSelectApi? = CarMallSelectApi(activity)
    override fun loadBikeDetail() {
        // The colour request also sends view.type() along with the product id; the view must be
        // able to supply both when this runs.
        checkUserPayScoreState(model?.requestColors(view.type(), view.getProductId(), object : ResultHolder<CarMallSelectColorResponse>() {
            override fun setData(response: CarMallSelectColorResponse?) {
                super.setData(response)
                // If the response or its data is null, the view is not called and the screen keeps
                // what it showed before.
                response?.data?.let { view.showBikeDetail(it) }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(context, message)
            }

            override fun onResult(code: Int, message: String?) {
                // Any onResult call goes through onError with code -1, so its message is also
                // shown as a toast.
                onError(-1, message)
            }

        }))

    }

    override fun loadUseTypes() {
        checkUserPayScoreState(model?.requestRentTypes(view.getProductId(), object : ResultHolder<CarMallSelectIUseTypeResponse>() {
            override fun setData(response: CarMallSelectIUseTypeResponse?) {
                super.setData(response)
                // The same null rule as the colour request: the view is updated only when data is
                // present.
                response?.data?.let { view.showUseTypes(it) }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(context, message)
            }

            override fun onResult(code: Int, message: String?) {
                // Handled the same way as in the other two callbacks: code -1, then a toast.
                onError(-1, message)
            }

        }))
    }

    override fun loadBuyTypes() {
        checkUserPayScoreState(model?.requestUseTypes(view.getProductId(), object : ResultHolder<CarMallSelectIUseTypeResponse>() {
            override fun setData(response: CarMallSelectIUseTypeResponse?) {
                super.setData(response)
                response?.data?.let { view.showUseTypes(it) }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(context, message)
            }

            override fun onResult(code: Int, message: String?) {
                onError(-1, message)
            }

        }))
    }

}
