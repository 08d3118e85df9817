/*
 * Runs the nearby-bike screen's server calls through BikeApi and passes the results to
 * NearBikeView. Three fields hold reservation state: orderInProgress, orderNo and remainSeconds.
 * checkProcessingOrder and queryLockStatus set them, cancelOrder clears them, and loadBikeDetails
 * reads the flag to choose between a timed bike marker and a plain detail view. For details to
 * show as an order, checkProcessingOrder or a reservation must finish first. loadNearbyBikes turns
 * the server's bike list into MarkerBeans for the map, and sendBoxInstruction opens OpenLockDialog
 * when its reply carries data.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.bike.BikeApi
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.callback.TextInputListener
import com.dalribex.mebikeapp.common.BikeState
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils

class NearBikePresenter(mContext: Activity, mView: NearBikeView) : BasePresenter(mContext), NearBikePresenterContract {
    val view: NearBikeView = mView
    private val bikeApi = BikeApi(mContext)
    // 是否有进行中的订单，默认false
    private var orderInProgress = false
    // 进行中的订单号，默认空
    private var orderNo: String? = null
    // 剩余取消时间
    private var remainSeconds = 0

    /**
     * 查询指定车辆信息
     */
   override fun loadBikeDetails(type: Int) {
        // The bike id comes from the view and the location from AppState. The loading indicator is
        // hidden again in both setData and onError.
        view.showLoading()
        bikeApi.queryBikeDetails(
            0, 
            null,
            AppState.locationConfig.latLng.latitude,
            AppState.locationConfig.latLng.longitude,
            view.getBikeId().toString(),
            1, type, 0, false,
             object : ResultHolder<BikeDetailsResponse.DataBean>(){
                override fun setData(bean: BikeDetailsResponse.DataBean?) {
                    super.setData(bean)
                    view.hideLoading()
                    // With an order running, the detail is turned into a MarkerBean.
                    // centerLocation is ordered longitude then latitude. As in the nearby list,
                    // it needs both coordinates.
                    if (orderInProgress) {
                        // A null bean, or fewer than two coordinates, shows nothing at all, and
                        // showBikeDetails is not called either.
                        bean?.let {
                            if (it.centerLocation == null || it.centerLocation.size <= 1)
                                return@let
                            val bean = MarkerBean()
                            // For example, centerLocation [120.1, 30.2] gives latitude 30.2 from
                            // index 1 and longitude 120.1 from index 0.
                            bean.latitude = it.centerLocation[1].toDouble()
                            bean.longitude = it.centerLocation[0].toDouble()
                            bean.isPrice0 = it.is0RMB
                            bean.isHalfPrice = it.halfPriceType
                            bean.plateNo = it.plateNo
                            bean.operationId = it.operateAreaId
                            bean.bikeId = it.bikeId
                            bean.discount = it.discount
                            bean.iconType = 1

                            // 显示带定时功能的 marker
                            view.showBikeMarker(remainSeconds, bean, it)
                        }
                    } else {
                        // The bean is passed as it is, even when null.
                        view.showBikeDetails(bean)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    ToastUtils.showLibToast(getContext(), errorMsg)
                    view.hideLoading()
                }
            }
        )
    }
    override fun loadNearbyBikes() {
        bikeApi.searchBikeIndex(2, object : ResultHolder<SearchBikeResponse.DataBean>() {
            override fun setData(bean: SearchBikeResponse.DataBean?) {
                // While riding, results are dropped without any toast.
                if (BikeState.isRiding) {
                    return
                }
                bean?.let {
                    // An empty list only shows the no_car toast, so markers shown earlier stay on
                    // screen.
                    if (CollectionUtils.isEmpty(bean.bikeVos)) {
                        ToastUtils.showLibToastRes(activity, R.string.no_car)
                        return
                    }

                    val vos = bean.bikeVos
                    val markers = ArrayList<MarkerBean>()

                    for (vo in vos) {
                        // Entries without two coordinates are skipped, so showNearbyBikes may
                        // receive an empty list.
                        if (vo.centerLocation == null || vo.centerLocation.size <= 1)
                            continue
                        val bean1 = MarkerBean()
                        bean1.latitude = vo.centerLocation[1].toDouble()
                        bean1.longitude = vo.centerLocation[0].toDouble()
                        bean1.isPrice0 = vo.is0RMB
                        bean1.isHalfPrice = vo.halfPriceType
                        bean1.plateNo = vo.plateNo
                        bean1.operationId = vo.operateAreaId
                        bean1.bikeId = vo.bikeId
                        bean1.discount = vo.discount
                        bean1.iconType = 1  // 显示车辆图标
                        markers.add(bean1)
                    }

                    view.showNearbyBikes(markers)

                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                // An empty error message shows nothing.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showLibToast(getContext(), errorMsg)
                }
            }
        })
    }

    /**
     * 查询进行中的订单
     */
    override fun checkProcessingOrder() {
        // 查询是否有进行中的订单
        bikeApi.queryProcessingOrder(2, object : ResultHolder<ProcessingOrderResponse>() {
            override fun setData(mdata: ProcessingOrderResponse?) {
                super.setData(mdata)
                mdata?.let {
                    // Every non-null reply first clears the flag, so an order that is no longer
                    // running stops counting as in progress.
                    orderInProgress = false
                    val data = mdata.data
                    if (data.orderStatus == 100) {
                        // remainSeconds is stored even when it is 0 or less, although the order is
                        // not marked in that case.
                        remainSeconds= data.remainSecond

                        // 没有倒计时时间
                        if (remainSeconds <= 0) {
                            return
                        }

                        orderInProgress = true
                        // The view's timer starts before orderNo is stored.
                        view.showOrderTimer(remainSeconds, data.bikeId)
                        orderNo = data.orderNo
                    }
                }
            }
        })
    }

    // 预约开锁
    override fun queryLockStatus() {
        // While an order runs, no second reservation request is sent.
        if (orderInProgress) {
            return
        }

        bikeApi.reserveBike(view.getBikeId(), 2, object : TextInputListener{
            override fun onTextInput(text: String?, status: Int) {
                // Empty text means no order. A running flag is cleared and the view refreshed;
                // otherwise nothing happens.
                if (TextUtils.isEmpty(text)) {
                    if (orderInProgress) {
                        orderInProgress = false
                        view.refreshOrderState()
                    }
                } else {
                    // The view is told before the fields change, so isOrderInProgress still
                    // returns false inside showLockStatus. The text becomes orderNo, and status is
                    // used as both the view's type and remainSeconds.
                    view.showLockStatus(status, view.getBikeId())
                    orderNo = text
                    remainSeconds = status
                    orderInProgress = true
                }
            }
        })
    }

    // 取消订单
    override fun cancelOrder() {
        // orderNo is sent even when it is null. Any non-null reply clears the order fields and
        // refreshes the view.
        bikeApi.queryOrderStatus(orderNo, object : ResultHolder<BaseResponse>() {
            override fun setData(data: BaseResponse?) {
                super.setData(data)
                data?.let {
                    orderInProgress = false
                    orderNo = null
                    view.refreshOrderState()
                }
            }

            override fun onResult(errorCode: Int, errorMsg: String?) {
                super.onResult(errorCode, errorMsg)
                // Anything that reaches onResult is routed into onError and ends in a toast.
                onError(errorCode, errorMsg)
            }
            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                ToastUtils.showLibToast(activity, errorMsg)
            }
        })
    }

    override fun sendBoxInstruction() {
        bikeApi.sendBoxInstructWithAudio("C", view.getBikeId(), null, null, true,
            object : ResultHolder<SendBoxInstructResponse>() {
                override fun setData(data: SendBoxInstructResponse?) {
                    super.setData(data)
                    // A null reply, or one without data, shows the reply's message, which may be
                    // null.
                    if (data?.data == null) {
                        ToastUtils.showLibToast(getContext(), data?.message)
                        return
                    }

                    // There is no onError override here, so failures are handled by ResultHolder
                    // alone.
                    OpenLockDialog(activity).show()
                }
        })
    }

    /**
     * True only after a positive-timer order check or a reservation with text, until cancelOrder
     * or a clearing reply.
     */
    override fun isOrderInProgress(): Boolean {
        return orderInProgress
    }
}
