/*
 * Drives the order-progress screen through OrderProgressRepository. loadProgress fetches the
 * order's process list for the attached OrderProgressView. openOrderPage asks the server which
 * page applies and navigates there. Both requests pass their return value to
 * checkUserPayScoreState and show failures as a toast. The constructor attaches to the view and
 * builds the repository from the activity, so the activity must not be null.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.OrderProgressRepository
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils

class OrderProgressPresenterImpl(
    val mActivity: Activity?,
    val mView: OrderProgressView
) : BasePresenter(mActivity),
    OrderProgressPresenter {

    private var model: OrderProgressRepository?

    init {
        mView.attachView(this)
        model = OrderProgressRepository(mActivity!!)
    }

    override fun loadProgress(orderNumber: String?) {
        checkUserPayScoreState(
            model?.requestProcessList(
                orderNumber!!,
                object : ResultHolder<ListProcessBean>() {


                    override fun onError(code: Int, msg: String?) {
                        super.onError(code, msg)
                        ToastUtils.showLibToast(mActivity, msg)
                    }

                    // The result may be null and is passed on unchanged, so showProgress must
                    // handle null.
                    override fun setData(result: ListProcessBean?) {
                        super.setData(result)
                        mView.showProgress(result)
                    }

                    // onResult is routed into onError, so its message is toasted like any other
                    // failure.
                    override fun onResult(code: Int, msg: String?) {
                        super.onResult(code, msg)
                        onError(code, msg)
                    }
                })
        )
    }

    override fun openOrderPage(orderNumber: String?, orderId: String?, orderPage: Int) {
        checkUserPayScoreState(
            model?.requestOrderProgress(
                orderNumber!!,
                orderId,
                object : ResultHolder<BuyOrderProgressResponse>() {


                    override fun onError(code: Int, msg: String?) {
                        super.onError(code, msg)
                        ToastUtils.showLibToast(mActivity, msg)
                    }

                    // Navigation happens only when the response's data is non-null; otherwise
                    // nothing is opened.
                    override fun setData(data: BuyOrderProgressResponse) {
                        super.setData(data)
                        data.data?.let {
                            // An orderPage of 0 opens the home screen. Any other value opens the
                            // use-bike screen for this order number, with 0 as the second
                            // argument.
                            if (it.orderPage == 0) {
                                ActivityNavigator.openHomeActivity(mActivity)
                            } else {
                                ActivityNavigator.openUseBike(activity, 0, orderNumber)
                            }
                        }
                    }

                    // As in loadProgress, onResult is routed into onError and ends in a toast.
                    override fun onResult(code: Int, msg: String?) {
                        super.onResult(code, msg)
                        onError(code, msg)
                    }
                })
        )
    }

}
