/*
 * Drives the near-bike screen. It keeps the user's coordinates and the state of one pending order,
 * asks NearBikeApi for bikes, order status and order actions, and pushes the results back into
 * NearBikeView as markers, bike details or hidden panels. Coordinates come from
 * AppState.locationConfig at construction and can be replaced through setLatitude and
 * setLongitude; calls that need them do nothing while latitude is null. The hasOrder flag, with
 * orderNo and remainSecond, is written by checkProcessingOrder, submitOrder and cancelOrder and
 * read by loadBikeDetail and submitOrder. Which panel loadBikeDetail shows therefore depends on
 * whether an order check or submission has already completed.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.bike.BasePoiPresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.callback.TextInputListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.common.BikeState
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils

class NearBikePresenter2(
    mContext: Activity,
    mView: NearBikeView
) : BasePoiPresenter(mContext, mView), NearBikePresenter {
    private var activity: Activity
    private var view: NearBikeView
    /**
     * True while a pending order is known; it blocks submitOrder and makes loadBikeDetail show the
     * order's bike details instead of plain bike info.
     */
    private var hasOrder = false
    private var orderNo: String? = null
    /**
     * Seconds left on the pending order, as last reported by the order check or by submitOrder.
     */
    private var remainSecond = 0
    private var api: NearBikeApi? = null

    private var latitude: Double? = null
    private var longitude: Double? = null

    init {
        this.activity = mContext
        this.view = mView
        val config = AppState.locationConfig
        // Without a location config both coordinates stay null, which disables loadBikeDetail and
        // searchNearbyBikes until they are set.
        latitude = config?.getLatLng()?.latitude
        longitude = config?.getLatLng()?.longitude
        api = NearBikeApi(this.activity)
    }

    override fun loadBikeDetail() {
        // Only latitude is checked; longitude is forced non-null below, so it must be set whenever
        // latitude is.
        if (latitude == null) {
            return
        }
        // Existing markers are cleared before the query, and on error the map is refreshed rather
        // than repopulated.
        view.clearMarkers()
        if (null != api) {
            api?.queryBikeByCode(
                latitude!!,
                longitude!!,
                view.getMinZoomLevel().toString(),
                1,
                0,
                1,
                false,
                object : ResultHolder<BikeDetailsResponse.DataBean>() {
                    override fun onError(type: Int, errorMsg: String?) {
                        super.onError(type, errorMsg)

                        view.refreshMap()
                    }

                    override fun setData(data: BikeDetailsResponse.DataBean?) {
                        super.setData(data)
                        if (hasOrder) {
                            // centerLocation holds longitude at index 0 and latitude at index 1,
                            // so a pair [lng, lat] gives markerBean.latitude = lat and longitude =
                            // lng. With fewer than two entries, no marker or details are shown.
                            if (data != null && data.getCenterLocation() != null && data.getCenterLocation().size > 1) {
                                val markerBean = MarkerBean()
                                markerBean.latitude = data.getCenterLocation().get(1).toDouble()
                                markerBean.longitude = data.getCenterLocation().get(0).toDouble()
                                markerBean.isPrice0 = data.getIs0RMB()
                                markerBean.isHalfPrice = data.getHalfPriceType()
                                markerBean.plateNo = data.getPlateNo()
                                markerBean.operationId = data.getOperateAreaId()
                                markerBean.bikeId = data.getBikeId()
                                markerBean.discount = data.getDiscount()
                                markerBean.iconType = 1
                                view.showBikeDetails(remainSecond, markerBean, data)
                            }
                        } else {
                            // Without an order the payload, possibly null, goes straight to
                            // showBikeInfo.
                            view.showBikeInfo(data)
                        }
                    }
                })
        }
    }

    override fun checkProcessingOrder() {
        // With no city code nothing is queried, and the current order state is kept.
        if (TextUtils.isEmpty(view.getCityCode())) {
            return
        }
        if (null != api) {
            api?.getProcessingOrder(
                view.getCityCode(),
                object : ResultHolder<ProcessingOrderResponse.DataBean>() {
                    override fun setData(data: ProcessingOrderResponse.DataBean?) {
                        super.setData(data)
                        // A null payload leaves the order state untouched.
                        if (data == null) {
                            return
                        }
                        // The flag is reset first so that only status 4 with time left sets it
                        // again. For example, status 4 with 0 seconds stores remainSecond 0,
                        // leaves hasOrder false and leaves orderNo unchanged.
                        hasOrder = false
                        if (data.getOrderStatus() == 4) {
                            remainSecond = data.getRemainSecond()
                            if (remainSecond > 0) {
                                hasOrder = true
                                view.onRouteDistanceChanged(
                                    remainSecond,
                                    data.getBikeId()
                                )
                                orderNo = data.getOrderNo()
                            }
                        }
                    }
                })
        }
    }

    override fun submitOrder() {
        // No new order is submitted while one is already known.
        if (hasOrder) {
            return
        }
        if (null != api) {
            api?.submitOrder(
                view.getCurrentCity(),
                view.getCityCode(),
                object : TextInputListener {
                    override fun onTextInput(txt: String?, remainSeconds: Int) {
                        // An empty order number means no order was created, and any details panel
                        // shown for an earlier order is hidden.
                        if (TextUtils.isEmpty(txt)) {
                            if (hasOrder) {
                                hasOrder = false
                                view.hideBikeDetails()
                            }
                        } else {
                            // On success the route range is drawn first; then the order number and
                            // remaining time are stored and the flag is set.
                            view.setRouteRange(
                                remainSeconds,
                                view.getMinZoomLevel()
                            )
                            orderNo = txt
                            remainSecond = remainSeconds
                            hasOrder = true
                        }
                    }
                })
        }
    }

    override fun cancelOrder() {
        if (null != api) {
            // Uses the stored orderNo, which is null if no order was recorded.
            api?.cancelOrder(orderNo, object : ResultHolder<BaseResponse>() {
                override fun onError(type: Int, errorMsg: String?) {
                    super.onError(type, errorMsg)
                    ToastUtils.showLibToast(getActivity(), errorMsg)
                }

                override fun setData(data: BaseResponse?) {
                    super.setData(data)
                    // Any non-null response counts as cancelled and clears the local order state.
                    if (data != null) {
                        hasOrder = false
                        orderNo = null
                        view.hideBikeDetails()
                    }
                }

                override fun onResult(type: Int, errorMsg: String?) {
                    super.onResult(type, errorMsg)
                    onError(type, errorMsg)
                }
            })
        }
    }

    override fun sendBoxInstruct() {
        if (null != api) {
            api?.sendBoxInstructWithAudio(
                "C",
                view.getMinZoomLevel(),
                null,
                null,
                true,
                object : ResultHolder<SendBoxInstructResponse>() {
                    override fun setData(data: SendBoxInstructResponse?) {
                        super.setData(data)
                        // A missing payload toasts the response message (null if the response
                        // itself is missing); only a present payload opens OpenLockDialog.
                        if (data == null || data?.data == null) {
                            ToastUtils.showLibToast(getContext(), data?.message)
                            return
                        }
                        OpenLockDialog(getActivity()).show()
                    }
                })
        }
    }

    override fun getActivity(): Activity {
        return activity
    }

    fun getView(): NearBikeView {
        return view
    }

    override fun isHasOrder(): Boolean {
        return hasOrder
    }

    override fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    override fun setLongitude(longitude: Double) {
        this.longitude = longitude
    }

    override fun searchNearbyBikes() {
        if (latitude == null) {
            return
        }
        if (null != api) {
            api?.searchBikes(
                latitude,
                longitude,
                view.getZoomLevel(),
                object : ResultHolder<SearchBikeResponse.DataBean>() {
                    // Replaces the base handling entirely and toasts only non-empty messages.
                    override fun onError(type: Int, errorMsg: String) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showLibToast(getContext(), errorMsg)
                        }
                    }

                    override fun setData(data: SearchBikeResponse.DataBean?) {
                        // Results are ignored while riding, so the markers on screen stay as they
                        // are.
                        if (BikeState.isRiding) {
                            return
                        }
                        if (data != null) {
                            // An empty bike list shows the no-car toast and leaves earlier markers
                            // on the map.
                            if (CollectionUtils.isEmpty(data.getBikeVos())) {
                                ToastUtils.showLibToastRes(
                                    getActivity(),
                                    R.string.no_car
                                )
                                return
                            }
                            val bikeVosBeans = data.getBikeVos()
                            val list = ArrayList<MarkerBean>()
                            for (bikeVosBean in bikeVosBeans) {
                                // Entries with fewer than two coordinates are skipped, so the list
                                // passed to showBikeMarkers may be shorter than bikeVos.
                                if (bikeVosBean.getCenterLocation() == null || bikeVosBean.getCenterLocation()
                                        .size <= 1
                                ) {
                                    continue
                                }
                                val markerBean = MarkerBean()
                                markerBean.latitude = bikeVosBean.getCenterLocation().get(1)
                                    .toDouble()
                                markerBean.longitude = bikeVosBean.getCenterLocation().get(0)
                                    .toDouble()
                                markerBean.isPrice0 = bikeVosBean.getIs0RMB()
                                markerBean.isHalfPrice = bikeVosBean.getHalfPriceType()
                                markerBean.plateNo = bikeVosBean.getPlateNo()
                                markerBean.operationId = bikeVosBean.getOperateAreaId()
                                markerBean.bikeId = bikeVosBean.getBikeId()
                                markerBean.discount = bikeVosBean.getDiscount()
                                markerBean.iconType = 1
                                list.add(markerBean)
                            }
                            view.showBikeMarkers(list)
                        }
                    }
                },
                view.getServerTime(),
                view.getDefaultZoomLevel(),
                view.getMaxZoomLevel()
            )
        }
    }
}
