/*
 * Loads the battery-change progress for the view's battery id through ChangeBatteryModel and
 * pushes the resulting list back to the view. A failed request shows a toast instead.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.changbattery

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean
import com.dalribex.mebikeapp.util.ToastUtils

class ChangeBatteryPresenterImpl(activity: Activity?, val view: ChangeBatteryView) : BasePresenter(activity), ChangeBatteryPresenter {

    private var model: ChangeBatteryModel? = null

    /**
     * The presenter registers itself with the view first, then requires a non-null activity; a
     * null one throws, so model is always set once construction finishes.
     */
    init {
        view.attachView(this)
        activity?.let {
            model = ChangeBatteryModel(activity)
        } ?: throw NullPointerException()
    }

    override fun requestBatteryProgress() {
        checkUserPayScoreState(model?.requestChangeList(view.getBatteryId(), object : ResultHolder<ChangBatteryListBean?>() {
            override fun setData(response: ChangBatteryListBean?) {
                super.setData(response)
                val bean = response?.data
                // A missing response body or data field leaves list null, so the view keeps
                // whatever it already shows.
                val list = if (bean == null || response == null) null else bean.changeVo
                list?.let {
                    view.showChangeList(it)
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            // This callback is routed through onError, so it ends in the same toast.
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                onError(code, msg)
            }
        }))
    }
}
