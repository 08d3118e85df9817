/*
 * Fetches car-mall data a page at a time through CarMallModel and forwards the outcome to
 * CarMallView. Each load passes a callback that, keyed on whether it was a refresh, ends the
 * matching refresh or load-more state and then either hands the list over or reports the error.
 * onRefresh always restarts from the first page.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.main.CarMallResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class CarMallPresenter2(private val context: Activity, val view: CarMallView) : BasePresenter(context), CarMallPresenter {

    private var model: CarMallModel? = CarMallModel(context)
    private var page = 1

    private fun loadData(isRefresh: Boolean) {
        // The page counter is shared across loads: a refresh resets it to 1 and any other load
        // advances it first, so two non-refresh loads after a refresh request pages 2 and 3.
        if (isRefresh) page = 1 else page++
        model?.requestCarMall(page, object : ResultHolder<CarMallResponse>() {
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                if (isRefresh) view.showRefreshError(msg) else view.showLoadMoreError(msg)
            }

            override fun setData(data: CarMallResponse?) {
                super.setData(data)
                view.hideLoading()
                if (isRefresh) view.finishRefresh() else view.finishLoadMore()
                data?.let {
                    view.showCarMalls(it.data, isRefresh)
                    // Only a refresh that yields an empty list switches to the empty state.
                    if (isRefresh && CollectionUtils.isEmpty(it.data)) view.showEmpty()
                }
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                if (isRefresh) view.showRefreshError(msg) else view.showLoadMoreError(msg)
                view.showLoadFailed()
            }
        })
    }

    fun onRefresh() {
        loadData(true)
    }
}
