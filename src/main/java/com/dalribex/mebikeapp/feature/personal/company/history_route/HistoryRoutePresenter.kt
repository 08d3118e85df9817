/*
 * Drives paging for the ride history list. The page counter is reset to 1 on refresh, moved
 * forward before a load-more, and moved back when that load-more fails. Each reply's day groups
 * are flattened into one record list on an io thread, with each group's date copied onto its
 * records. The result is handed to the view on the main thread, together with the refresh flag
 * captured when the request was made.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse
import com.dalribex.mebikeapp.util.CollectionUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HistoryRoutePresenter(
    activity: Activity,
    val mView: HistoryRouteView
) : BasePresenter(activity), HistoryRouteContract {


    private var model: HistoryRouteModel
    /**
     * This list is reused for every reply and holds only the latest page, since it is cleared
     * before each flatten. The activity copies it into its own list, so clearing it here does not
     * wipe what is displayed.
     */
    private var rideOrders = ArrayList<HistoryRouteResponse.DataBean.RideOrderListBean>()
    /**
     * The page counter is 1-based. Example: a refresh sets it to 1, a load-more moves it to 2, and
     * a failed load-more after that drops it back to 2, so the next attempt asks for page 3 again.
     */
    private var page = 1


    override fun onRefresh() {
        requestData(page, true)
    }

    override fun loadMore() {
        requestData(page, false)
    }

    fun requestData(
        page: Int,
        isRefresh: Boolean
    ) {
        // A refresh always restarts at page 1, however many pages were loaded before.
        if (isRefresh) {
            this.page = 1
        } else {
            // The page is incremented before the reply comes back; a failed load-more moves the
            // counter back.
            ++this.page
        }

        //骑行订单
        checkUserPayScoreState(
            model.requestRideOrders(
                mView.getBikeId(),
                this.page,
                RideOrderCallback(isRefresh)
            )
        )
    }


    /**
     * Each request gets its own callback carrying its mode, so the error paths and the final
     * showRideOrders know whether to replace or append.
     */
    inner class RideOrderCallback(private val isRefresh: Boolean) :
        ResultHolder<HistoryRouteResponse>() {
        override fun onError(code: Int, message: String?) {
            super.onError(code, message)
            // After a failed refresh the page stays 1, while a failed load-more is undone so a
            // retry requests the same page.
            if (isRefresh) {
                mView.showOrderMessage(message)
            } else {
                --page
                mView.showOrderError(message)
            }
        }

        override fun setData(response: HistoryRouteResponse?) {
            super.setData(response)
            mView.showLoading()
            if (isRefresh) {
                mView.hideLoading()
            } else {
                mView.showRetry()
            }
            // When the reply has no day groups, only showEmpty is called; showRideOrders is not,
            // so the view's list is left as it was.
            if (response != null) {
                if (!CollectionUtils.isEmpty(response.data)) {
                    //将数据取出来
                    Observable.create(RideOrderSource(response))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RideOrderObserver())
                }
                if (CollectionUtils.isEmpty(response.data)) {
                    mView.showEmpty()
                }
            }
        }

        override fun onResult(code: Int, message: String?) {
            super.onResult(code, message)
            if (isRefresh) {
                mView.showOrderMessage(message)
            } else {
                --page
                mView.showOrderError(message)
            }
            mView.refreshOrder()
        }

        inner class RideOrderSource(private val response: HistoryRouteResponse) :
            ObservableOnSubscribe<Any> {
            override fun subscribe(emitter: ObservableEmitter<Any>) {
                // The list is emptied first so that records from an earlier reply are not
                // delivered again.
                rideOrders.clear()

                //遍历组装数据
                (0 until response.data.size).forEach { i ->
                    if (!CollectionUtils.isEmpty(response.data[i].rideOrderList)) {
                        (0 until response.data[i].rideOrderList.size).forEach { j ->
                            response.data[i].rideOrderList[j].orderDate =
                                response.data[i].orderDate
                            response.data[i].rideOrderList[j].orderDateWeek =
                                response.data[i].orderDateWeek
                        }
                        rideOrders.addAll(response.data[i].rideOrderList)
                    }
                }

                // No items are emitted; the observer does its work in onComplete alone.
                emitter.onComplete()
            }
        }

        inner class RideOrderObserver : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: Any) {}

            override fun onError(e: Throwable) {}

            override fun onComplete() {
                // observeOn has moved this onto the main thread, so the view can update its
                // adapter here.
                mView.showRideOrders(rideOrders, isRefresh)
            }
        }
    }

    init {
        model = HistoryRouteModel(activity)
    }
}
