/*
 * Drives the order list screen by reading filters and the current order number from the view,
 * calling ShoppingOrderApi, and pushing results back to the view through ResultHolder callbacks.
 * Paging state lives only in page, which requestOrders resets or advances before each list request
 * and steps back when a load-more fails. Cancelling reports errors as toasts. Finishing an order
 * reloads page one so the list reflects the change.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils

class MyOrdersPresenterImpl(activity: Activity, mView: MyOrdersView) : BasePresenter(activity), MyOrdersPresenter {


    val view: MyOrdersView = mView
    /**
     * Last page requested; starts at 1 and is changed only inside requestOrders, before the
     * request is sent.
     */
    private var page: Int = 1
    private var orderApi: ShoppingOrderApi = ShoppingOrderApi(activity)

    override fun loadPayInfo() {
        // Select type 1 sends 29 as the second argument and any other type sends 16; the returned
        // request is passed through checkUserPayScoreState.
        checkUserPayScoreState(orderApi.payByOtherWithInvite(view.getOrderType(), if (view.getSelectType() == 1) 29 else 16, view.getOrderNo2(), object : ResultHolder<PayByOtherResponse.DataBean>() {
            override fun setData(data: PayByOtherResponse.DataBean) {
                super.setData(data)
                view.showPayInfo(data)
            }
        }))
    }

    override fun loadMore() {
        requestOrders(page, false)
    }

    override fun cancelOrder() {
        // With no order number the call is skipped and the view gets no callback at all.
        view.getOrderNo2()?.let {
            // VIP users send 20 and all others send 5.
            orderApi.cancelOrder(it, if (view.isVip()) 20 else 5, object : ResultHolder<BaseResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showLibToast(activity, message)
                }

                override fun setData(data: BaseResponse?) {
                    super.setData(data)
                    data?.let {
                        view.onCancelSuccess()
                    }
                }

                // onResult is routed into onError, so those outcomes also end in a toast.
                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    onError(-1, message)
                }
            })
        }
    }

    override fun finishOrder() {
        view.getOrderNo2()?.let {
            orderApi.operateOrder(it, view.getSelectType(), object : ResultHolder<BaseResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun setData(data: BaseResponse?) {
                    super.setData(data)
                    // A successful operation reloads the list from page one rather than updating
                    // the single row.
                    onRefresh()
                }

                // onResult is forwarded to onError, which here only calls the base handler, so
                // nothing extra is shown to the user.
                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    onError(-1, message)
                }
            })
        }
    }


    override fun onRefresh() {
        requestOrders(page, true)
    }

    /**
     * The page counter moves before the request: a refresh resets it to 1, while load-more
     * advances it, so page 3 becomes 4.
     */
    fun requestOrders(pageNumber: Int, isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page += 1
        }
        checkUserPayScoreState(orderApi.queryOrderList(view.type(), page, view.getSelectType(), object : ResultHolder<ShoppingOrderResponse>() {

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                if (isRefresh) {
                    view.showOrderMessage(message)
                } else {
                    // A failed load-more steps page back, so if page 4 fails the next loadMore
                    // asks for 4 again instead of skipping to 5.
                    page--
                    view.showOrderError(message)
                }
            }

            override fun setData(data: ShoppingOrderResponse?) {
                super.setData(data)
                view.showLoading()
                if (isRefresh) {
                    view.hideLoading()
                } else {
                    view.showRetry()
                }
                // showOrders gets the list together with the refresh flag; an empty list also
                // shows the empty state, on refresh and load-more alike.
                data?.let {
                    view.showOrders(it.data, isRefresh)
                    if (CollectionUtils.isEmpty(it.data)) {
                        view.showEmpty()
                    }
                }
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                if (isRefresh) {
                    view.showOrderMessage(message)
                } else {
                    page--
                    view.showOrderError(message)
                }
                // refreshOrder is called only on this onResult path, after the message or error
                // has been shown.
                view.refreshOrder()
            }
        }))
    }

}
