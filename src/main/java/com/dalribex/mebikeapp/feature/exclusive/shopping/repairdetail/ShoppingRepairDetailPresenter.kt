/*
 * Loads a repair order's detail and sends the result to the view. loadDetail asks the view for the
 * order ID and passes it to the model with a ResultHolder. That holder forwards non-null payload
 * data to showRepairDetail, and every error path ends in onError, which shows a toast.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import com.dalribex.mebikeapp.util.ToastUtils

class ShoppingRepairDetailPresenter(activity: Activity, val mView: ShoppingRepairDetailView):BasePresenter(activity),RepairDetailCallback{
    private val model=ShoppingRepairDetailModel(activity)
    fun loadDetail(){
        // The ID is read from the view at call time, so the view must already hold it.
        model.requestDetail(mView.getMaintainId(), object :ResultHolder<ShoppingRepailDetailResponse>(){
            override fun setData(data: ShoppingRepailDetailResponse?) {
                super.setData(data)
                // If either the response or its data is null, nothing is shown.
                data?.data?.let {
                    mView.showRepairDetail(it)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                super.onError(errcode, errmsg)
                ToastUtils.showLibToast(getActivity(),errmsg)
            }

            override fun onResult(resultCode: Int, errcode: String?) {
                super.onResult(resultCode, errcode)
                // Every onResult outcome is forwarded to onError with code -1, so its text is
                // toasted the same way as a network error.
                onError(-1,errcode)
            }

            override fun reset() {
                super.reset()
                // reset is also routed through onError with code -1.
                onError(-1,"")
            }
        })
    }
}
