/*
 * Fetches one order's process list through OrderProgressRequest and passes the result to the
 * attached BillDetailView. The constructor attaches itself to the view and builds the request from
 * the activity, so the activity must be non-null at construction. Each request's return value is
 * passed to checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.bill.OrderProgressRequest
import com.dalribex.mebikeapp.util.ToastUtils

class BillDetailPresenterImpl(
    val mActivity: Activity?,
    val mView: BillDetailView
) : BasePresenter(mActivity),
    BillDetailPresenter {

    private var model: OrderProgressRequest?

    init {
        mView.attachView(this)
        model = OrderProgressRequest(mActivity!!)
    }

    override fun loadBillDetail(orderNumber: String?) {
        checkUserPayScoreState(
            model?.requestProgress(
                orderNumber!!,
                object : ResultHolder<ListProcessBean>() {


                    override fun onError(code: Int, msg: String?) {
                        super.onError(code, msg)
                        ToastUtils.showLibToast(mActivity, msg)
                    }

                    // A null result goes straight to the view, so showBillDetail must cope with
                    // null.
                    override fun setData(result: ListProcessBean?) {
                        super.setData(result)
                        mView.showBillDetail(result)
                    }

                    // onResult is routed into onError, so its message is toasted the same way as
                    // an error.
                    override fun onResult(code: Int, msg: String?) {
                        super.onResult(code, msg)
                        onError(code, msg)
                    }
                })
        )
    }

}
