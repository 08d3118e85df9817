/*
 * Runs the home map screen for MainPageView: it calls MainRequestService for the version check,
 * promo and notice dialogs, the order in progress, bike details, nearby bikes, parking areas and
 * home flags, and passes each result to the view. The request callbacks share state: the
 * coordinates (currentLatLng, loadAreaLatLng, and userLatitude/userLongitude with -1.0 meaning
 * unset), orderNo, remainSecond, areaId and businessType, plus three disposables that each track
 * the latest request of one kind. onRefreshMap starts the version check, which then loads the
 * notice and advert lists; the notice dialog waits on the advertReady/showNoticeWhenReady
 * handshake. checkPermission fetches the order in progress, and processOrderResponse may set the
 * riding state and call clearMarkers. clearMarkers queries bike details and may go on to
 * requestLocation. HomeFlagsCallback rebuilds the bottom buttons from the flag list.
 */
package com.dalribex.mebikeapp.feature.main

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.amap.api.maps.model.LatLng
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.AppInitializer
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.base.bike.BasePresenter2
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.callback.TextInputListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.common.BikeState
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.main.CheckVersionResponse
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.dalribex.mebikeapp.databinding.SelectIconItemBaseBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.feature.main.dialog.AdvertDialog
import com.dalribex.mebikeapp.feature.main.dialog.FaultDialog
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog
import com.dalribex.mebikeapp.feature.main.dialog.MenuFragmentDialog
import com.dalribex.mebikeapp.feature.main.dialog.NoticeDialog
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.preference.MainPromoCache
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.AnimationUtils2
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.LocationUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.util.download.AppUpdater
import com.velnono.base.bus.livedata.LiveDataBus
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable

/**
 * Implements MainView, so the view calls these overrides as user and map events happen. The same
 * mView goes to BasePresenter2 and is kept here for the callbacks.
 */
class HomePresenter(
    mContext: Activity,
    private val mView: MainPageView
) : BasePresenter2(mContext, mView), MainView {
    /**
     * Starts true. Only setAdVisible reads it, and it becomes false after any successful
     * loadAdCode result. That limits the null-response branch there to the first result this
     * presenter sees.
     */
    private var bottomVisible: Boolean = true
    /**
     * Every network call in this presenter goes through this service. It is built from the
     * activity held by BasePresenter2.
     */
    private val dataSource: MainRequestService = MainRequestService(activity)
    /**
     * Updated only by moveCamera. loadBikes, hideScanButton and releaseResources read it, and the
     * last two fill it from AppState's location config when it is still null.
     */
    private var currentLatLng: LatLng? = null
    /**
     * The centre point that requestLocation sends to searchReturnRegion; requestLocation does
     * nothing while it is null. setCenterLatLng sets it, as do the response's centerLocation in
     * clearMarkers and currentLatLng in releaseResources.
     */
    private var loadAreaLatLng: LatLng? = null
    /**
     * Holds the request started by checkPermission. Its callbacks and onPause cancel it.
     */
    private var orderDisposable: Disposable? = null
    /**
     * Shared by stopTimer, hideScanButton and releaseResources. Starting one of these cancels
     * whatever the last one left in flight, so only one bike or parking search is live at a time.
     */
    private var bikeDisposable: Disposable? = null
    /**
     * The latest searchReturnRegion request. requestLocation cancels it before starting a new one.
     */
    private var areaDisposable: Disposable? = null
    /**
     * Starts true. hideBikeDetails flips it and isLocationReady returns it.
     */
    private var showFlags: Boolean = true
    /**
     * Set from operateAreaId in the bike details and sent with searchReturnRegion. It becomes -1
     * when an order ends or loadAdCode fails.
     */
    private var areaId: Int = 0
    /**
     * Seconds left on the current order, taken from the order in progress or a reserve callback.
     * clearMarkers copies it into response.timer while riding.
     */
    private var remainSecond: Int = 0
    /**
     * Together with userLongitude, -1.0 means "not set". clearMarkers uses this pair only when
     * both values differ from -1.0, and resets both once details are shown. For example, an order
     * with status 100 stores its take coordinates here, so the next details query uses that point
     * instead of the camera centre.
     */
    private var userLatitude: Double = -1.0
    private var userLongitude: Double = -1.0
    /**
     * The bike of the order in progress. It goes to setCurrentPage and to openUseBikeOrder.
     */
    private var bikeId: Int = 0
    /**
     * Null until processOrderResponse or a reserve callback sets it. Order status queries, fault
     * reports and the box instruction all send it.
     */
    private var orderNo: String? = null

    /**
     * Title and link of the sign-in entry, taken from flag type 7 in stopLocating. reloadData
     * opens the link only when it is not empty.
     */
    private var signUrl: String? = null
    private var signTitle: String? = null
    /**
     * Taken from hrefType of flag type 9. openCardShop opens the card business web page when this
     * is 0 and the card shopping screen otherwise. It is set to -1 when an order ends or
     * loadAdCode fails.
     */
    private var businessType: Int = 0

    /**
     * Link from flag type 15. refreshBikes opens it, so it stays the empty string until such a
     * flag arrives.
     */
    private var helpUrl: String = ""

    /**
     * Both dialog fields are kept so onPause can drop the references once their dialogs are no
     * longer showing.
     */
    private var advertDialog: AdvertDialog? = null
    private var noticeDialog: NoticeDialog? = null

    /**
     * First entry of the type 8 notice list. showNoticeDialog shows nothing while this is null.
     */
    private var noticeBean: NoticeResponse.DataBean.NoticeVosBean? = null

    /**
     * startTimer reads this together with personalHrefType; values 1, 2 and 3 each pick a
     * different screen.
     */
    private var orderPage: Int = 0

    private var personalHrefType: Int = 0
    private var personalHrefUrl: String? = null

    /**
     * Taken from flag type 9 in stopLocating. HomeFlagsCallback declares a local businessName of
     * its own, so it leaves this field alone.
     */
    private var hrefUrl: String? = null
    private var businessName: String? = null

    // the notice dialog waits until the advert request has finished
    private var advertReady: Boolean = false
    /**
     * Set by loadNoticeDialog when a newer notice is due. If the notice arrives first, only this
     * flag is set and the advert callback shows the dialog later. If the advert step finished
     * first, the notice callback sees advertReady and shows the dialog at once.
     */
    private var showNoticeWhenReady: Boolean = false

    /**
     * Gives other classes access to the view this presenter drives.
     */
    val view: MainPageView
        get() = mView

    /**
     * Registers this presenter with the view as soon as it is built, so view events reach this
     * instance from then on.
     */
    init {
        mView.setPresenter(this)
    }

    /**
     * The version check is the first step that can show the notice and advert dialogs. onResult
     * forwards to onError, so a result carrying an error code takes the error path. On error, both
     * lists load only when AppState.adcode is not empty. With null data both lists load directly.
     * Otherwise AppUpdater starts, and the dialogs follow only when forceType is 1. For example,
     * forceType 1 gives the updater plus both dialogs, while forceType 2 gives the updater alone.
     */
    override fun onRefreshMap() {
        addDisposable(dataSource?.checkVersion(object : ResultHolder<CheckVersionResponse>() {
            override fun onError(errorCode: Int, errorMsg: String) {
                super.onError(errorCode, errorMsg)
                if (!TextUtils.isEmpty(AppState.adcode)) {
                    loadNoticeDialog()
                    loadAdvertDialog()
                }
            }

            override fun onResult(errorCode: Int, errorMsg: String) {
                super.onResult(errorCode, errorMsg)
                onError(errorCode, errorMsg)
            }

            override fun setData(response: CheckVersionResponse) {
                super.setData(response)
                if (response.data == null) {
                    loadNoticeDialog()
                    loadAdvertDialog()
                    return
                }
                // The update title is the app name with the response's version string appended
                // directly after it.
                val appUpdater: AppUpdater = AppUpdater()
                appUpdater.startUpdate(
                    activity,
                    response.data.forceType,
                    ResourceUtils.getString(R.string.app_name) + response.data.version,
                    response.data.versionTitle,
                    response.data.versionInfo,
                    response.data.downloadUrl
                )
                if (response.data.forceType == 1) {
                    loadNoticeDialog()
                    loadAdvertDialog()
                }
            }
        }))
    }

    override fun getCenterLatLng(): LatLng? {
        return currentLatLng
    }

    /**
     * Queries bike or order details at a chosen point and shows them in the bottom area. The query
     * also sends bannerCount as a string, and 1 or 0 for the riding state.
     */
    override fun clearMarkers() {
        val longitude: Double
        val latitude: Double

        // Picks the coordinates. Bike mode always uses AppState's location config. Otherwise it
        // uses the stored user point if both values are set, then currentLatLng, and finally -1.0
        // for both. Example: user point unset and currentLatLng (30.2, 120.1) gives latitude 30.2
        // and longitude 120.1.
        if (ResourceUtils.isBikeMode()) {
            longitude = AppState.getLocationConfig().getLatLng().longitude
            latitude = AppState.getLocationConfig().getLatLng().latitude
        } else {
            val tmpLatitude = userLatitude
            val tmpLongitude = userLongitude

            if (tmpLatitude != -1.0 && tmpLongitude != -1.0) {
                latitude = tmpLatitude
                longitude = tmpLongitude
            } else {
                var latLng = currentLatLng

                if (latLng != null) {
                    latitude = latLng.latitude
                    longitude = latLng.longitude
                } else {
                    longitude = -1.0
                    latitude = -1.0
                }
            }
        }

        // The bottom sheet is hidden before the request, and showBikeDetails fills it again when
        // data arrives.
        mView.hideBottomSheet()
        dataSource?.queryBikeDetails(
            0,
            null,
            latitude,
            longitude,
            mView.bannerCount.toString(),
            1,
            if (BikeState.isRiding()) 1 else 0,
            0,
            false,
            object : ResultHolder<BikeDetailsResponse.DataBean>() {
                override fun setData(response: BikeDetailsResponse.DataBean?) {
                    super.setData(response)

                    if (response != null) {
                        // areaId is stored before the code check, so even the 2114 branch updates
                        // it.
                        areaId = response.operateAreaId

                        // For code 2114 it shows the no-bike tip and opens the H5 page named in
                        // the response. No details are shown, and the stored user point is kept.
                        if (response.code == 2114) {
                            mView.showNoBikeTip()

                            ActivityNavigator.openWebPage(activity, response.h5_title, response.h5_url)
                        } else {
                            // centerLocation is read as [longitude, latitude], so index 1 becomes
                            // the latitude. For example, [120.1, 30.2] becomes LatLng(30.2,
                            // 120.1). The size check avoids reading a second entry that isn't
                            // there.
                            if (!CollectionUtils.isEmpty(response.centerLocation) && response.centerLocation.size > 1) {
                                loadAreaLatLng = LatLng(
                                    (response.centerLocation[1] as Number).toDouble(),
                                    (response.centerLocation[0] as Number).toDouble()
                                )
                            }

                            // While riding, the server timer is replaced by the locally held
                            // remainSecond. Outside bike mode the return region is also reloaded
                            // around the new centre; requestLocation needs loadAreaLatLng, which
                            // was just set.
                            if (BikeState.isRiding()) {
                                response.timer = remainSecond

                                if (!ResourceUtils.isBikeMode()) {
                                    if (!response.centerLocation.isEmpty() && response.centerLocation.size > 1) {
                                        loadAreaLatLng = LatLng(
                                            (response.centerLocation[1] as Number).toDouble(),
                                            (response.centerLocation[0] as Number).toDouble()
                                        )

                                        requestLocation()
                                    }
                                }
                            }

                            mView.showBikeDetails(response, latitude, longitude, BikeState.isRiding())

                            // Clearing the pair here makes the next call fall back to
                            // currentLatLng unless an order or reserve step sets a point again.
                            userLatitude = -1.0
                            userLongitude = -1.0
                        }
                    } else {
                        mView.showNoBikeTip()
                    }
                }

                // On failure it shows the error text as a toast and then updates the no-bike tip.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)

                    ToastUtils.showLibToast(activity, errorMsg)

                    mView.showNoBikeTip()
                    mView.hideNoBikeTip()
                }
            }
        )
    }

    /**
     * Only records the position. The requests here read it later.
     */
    override fun moveCamera(latLng: LatLng) {
        currentLatLng = latLng
    }

    /**
     * Fault types (kind 4) are fetched only while AppState has no cached fault list. With
     * clickable true, FaultDialog opens after the fetch, or at once when the list is already
     * cached. With clickable false, it only fetches, and does nothing if the list is cached.
     * loadBikes calls it with false after a reservation.
     */
    override fun setMapClickable(clickable: Boolean) {
        if (CollectionUtils.isEmpty(AppState.getFaultList())) {
            if (!clickable) {
                addDisposable(
                    dataSource?.queryFaultTypes(
                        4,
                        null
                    )
                )
            } else {
                addDisposable(
                    dataSource?.queryFaultTypes(4, object : ResultHolder<SearchFaultResponse>() {
                        override fun setData(response: SearchFaultResponse) {
                            super.setData(response)

                            hideMapLoading()
                        }
                    })
                )
            }
        } else if (clickable) {
            hideMapLoading()
        }
    }

    /**
     * Sets the point the next requestLocation searches around.
     */
    override fun setCenterLatLng(latLng: LatLng) {
        this.loadAreaLatLng = latLng
    }

    /**
     * Ends the current order. In bike mode, queryOrderStatus success clears riding and always
     * hides the banner, whatever visible says. Otherwise the user point is cleared first and
     * queryOrder runs. Success, or error code 105, clears riding, sets areaId, businessType and
     * remainSecond to -1, and applies visible to the banner. Any other error only shows its
     * message.
     */
    override fun setMyLocationVisible(visible: Boolean) {
        if (ResourceUtils.isBikeMode()) {
            addDisposable(
                dataSource?.queryOrderStatus(
                    orderNo,
                    object : ResultHolder<BaseResponse>() {
                        override fun setData(response: BaseResponse) {
                            super.setData(response)

                            BikeState.setRiding(false)

                            mView.setBannerVisible(false)
                        }
                    }
                )
            )
        } else {
            userLatitude = -1.0
            userLongitude = -1.0

            addDisposable(
                dataSource?.queryOrder(orderNo, object : ResultHolder<BaseResponse>() {
                    override fun setData(response: BaseResponse) {
                        super.setData(response)

                        BikeState.setRiding(false)
                        areaId = -1
                        businessType = -1
                        remainSecond = -1

                        mView.setBannerVisible(visible)

                        ToastUtils.showLibToast(activity, response.message)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        super.onError(errorCode, errorMsg)

                        if (errorCode == 105) {
                            BikeState.setRiding(false)
                            areaId = -1
                            businessType = -1
                            remainSecond = -1

                            mView.setBannerVisible(visible)

                            ToastUtils.showLibToast(activity, errorMsg)
                        } else {
                            ToastUtils.showLibToast(activity, errorMsg)
                        }
                    }

                    // onResult shows its message as well, so a result carrying a code still tells
                    // the user.
                    override fun onResult(errorCode: Int, errorMsg: String) {
                        super.onResult(errorCode, errorMsg)
                        ToastUtils.showLibToast(activity, errorMsg)
                    }
                })
            )
        }
    }

    /**
     * Loads the flag list for the bottom buttons. HomeFlagsCallback clears and rebuilds them on
     * each result.
     */
    override fun startLocating() {
        addDisposable(
            dataSource?.loadHomeShowFlagV2(
                HomeFlagsCallback()
            )
        )
    }

    /**
     * Applies the older flag list to the view's indicators. All four indicators are first switched
     * off, and each flag type present switches its own on, so a flag missing from the response
     * leaves its indicator off.
     */
    override fun stopLocating() {
        dataSource?.loadHomeShowFlag(object :
            ResultHolder<ArrayList<HomeShowFlagResponse.ShowFlagDataBean>>() {
            override fun setData(response: ArrayList<HomeShowFlagResponse.ShowFlagDataBean>) {
                super.setData(response)

                mView.setLocateEnabled(false)
                mView.setLoading(false)
                mView.setMarkerVisible(false)
                mView.showError(false, null)

                for (bean in response) {
                    if (bean != null) {
                        when (bean.getBusinessType()) {
                            1 -> {
                                // Red-dot rule: the dot shows when the stored time in seconds is
                                // not greater than the flag's time. For example, stored 1000 and
                                // flag 1200 shows it, while stored 1300 hides it. showMapLoading
                                // and showLocationError store the current seconds, which clears
                                // the dot until the server sends a newer time.
                                if (AppPrefs.getRedPointActivityTime() > bean.getUnixTime()) {
                                    mView.setRefreshing(false)
                                } else {
                                    mView.setRefreshing(true)
                                }
                            }

                            5 -> {
                                if (AppPrefs.getRedPointUserCenterTime() > bean.getUnixTime()) {
                                    mView.setSearchEnabled(false)
                                } else {
                                    mView.setSearchEnabled(true)
                                }
                            }

                            // Keeps the sign-in title and link for reloadData.
                            7 -> {
                                mView.setLocateEnabled(true)
                                signTitle = bean.getBusinessName()
                                signUrl = bean.getHrefUrl()
                            }

                            // Keeps the card business link, name and href type; openCardShop
                            // decides by that href type.
                            9 -> {
                                mView.setLoading(true)
                                hrefUrl = bean.getHrefUrl()
                                businessName = bean.getBusinessName()
                                businessType = bean.getHrefType()
                            }

                            // The help link is kept for refreshBikes, and the business image goes
                            // to the view.
                            15 -> {
                                helpUrl = bean.getHrefUrl()
                                mView.showToast(bean.getBusinessImage())
                            }

                            17 -> {
                                mView.setMarkerVisible(true)
                            }

                            19 -> {
                                mView.showError(true, bean.getBusinessImage())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Storing the current Unix seconds keeps the type 5 indicator off until the server sends a
     * later time. The user then goes to the user centre, or to login when signed out.
     */
    override fun showLocationError() {
        AppPrefs.setRedPointUserCenterTime(System.currentTimeMillis() / 1000)

        mView.setSearchEnabled(false)

        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openUserCenter(activity)
        } else {
            ActivityNavigator.openLoginNew(activity)
        }
    }

    /**
     * Does the same as showLocationError for the activity red dot, then opens the events screen
     * and clears the indicator at once.
     */
    override fun showMapLoading() {
        AppPrefs.setRedPointActivityTime(System.currentTimeMillis() / 1000)

        ActivityNavigator.openEvents(activity)

        mView.setRefreshing(false)
    }

    /**
     * Shows the fault picker. The chosen position is passed to submitBoxAction as the fault code
     * for the current order.
     */
    override fun hideMapLoading() {
        val dialog = FaultDialog(activity)

        dialog.show()
        dialog.setOnButtonClickListener(object : FaultDialog.OnButtonClickListener {
            override fun onSelect(position: Int) {
                submitBoxAction(position)
            }
        })
    }

    override fun setRefreshingUnused() {
    }

    /**
     * Runs only for logged-in users. Bike mode queries the order in progress with 0, and the other
     * mode uses loadProcessingOrder. In both, the callback cancels orderDisposable and then hands
     * the data to processOrderResponse. An error only clears the riding state.
     */
    override fun checkPermission() {
        if (!ResourceUtils.isLoggedIn()) return

        if (ResourceUtils.isBikeMode()) {
            orderDisposable = dataSource?.queryProcessingOrder(
                0,
                object : ResultHolder<ProcessingOrderResponse>() {
                    override fun onError(errorCode: Int, errorMsg: String) {
                        super.onError(errorCode, errorMsg)

                        BikeState.setRiding(false)

                        cancelDisposable(orderDisposable)
                    }

                    override fun setData(response: ProcessingOrderResponse) {
                        super.setData(response)

                        cancelDisposable(orderDisposable)

                        processOrderResponse(response)
                    }
                }
            )

            addDisposable(orderDisposable)
        } else {
            orderDisposable = dataSource?.loadProcessingOrder(object :
                ResultHolder<ProcessingOrderResponse>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)

                    BikeState.setRiding(false)

                    cancelDisposable(orderDisposable)
                }

                override fun setData(response: ProcessingOrderResponse) {
                    super.setData(response)

                    cancelDisposable(orderDisposable)

                    processOrderResponse(response)
                }
            })

            addDisposable(orderDisposable)
        }
    }

    /**
     * Logged-out users go to login. Logged-in users get the sign-in page, which opens only after a
     * type 7 flag has supplied a link; an analytics event is logged first.
     */
    override fun reloadData() {
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(activity)
            return
        } else {
            if (TextUtils.isEmpty(signUrl)) {
                return
            }

            MobclickAgent.onEvent(activity, "MainSignClick")

            ActivityNavigator.openWebPage(
                activity,
                signTitle,
                signUrl
            )
        }
    }

    /**
     * Does nothing until the map is ready. Company users leave this activity with the exit
     * animation, and other logged-in users open the adopt-withdraw screen with 1.
     */
    override fun hideBanner() {
        if (!mView.isMapReady()) return

        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(activity)
        } else {
            if (ResourceUtils.isCompanyUser()) {
                activity.finish()

                AnimationUtils2.exitDialogAnimation(activity)
            } else {
                ActivityNavigator.openAdoptWithdraw(activity, 1)
            }
        }
    }

    /**
     * personalHrefType 1 opens personalHrefUrl as a web page. Type 2 picks a screen by orderPage:
     * 1 use-bike, 2 orders, 3 the exclusive page. Any other value does nothing. This mirrors the
     * type 0 bottom button, but reads the presenter's fields.
     */
    override fun startTimer() {
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(activity)
        } else {
            if (personalHrefType == 1) {
                ActivityNavigator.openWebPage(activity, "", personalHrefUrl)
            } else if (personalHrefType == 2) {
                if (orderPage == 1) {
                    ActivityNavigator.openUseBike(activity, 0, "")
                } else if (orderPage == 2) {
                    MyOrdersNewActivity.start(activity)
                } else if (orderPage == 3) {
                    AboutExclusiveAct.start(activity, 2)
                }
            }
        }
    }

    /**
     * Runs the bike index search with 1. Both callbacks cancel bikeDisposable and hide the tip.
     * While riding, results are dropped. Otherwise an empty bikeVos shows the no-car toast and
     * keeps the old markers.
     */
    override fun stopTimer() {
        dataSource?.searchBikeIndex(1, object : ResultHolder<SearchBikeResponse.DataBean>() {
            override fun onError(errorCode: Int, errorMsg: String) {
                cancelDisposable(bikeDisposable)
                mView.hideNoBikeTip()

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showLibToast(activity, errorMsg)
                }
            }

            override fun setData(response: SearchBikeResponse.DataBean) {
                cancelDisposable(bikeDisposable)
                mView.hideNoBikeTip()

                if (BikeState.isRiding()) {
                } else {
                    if (CollectionUtils.isEmpty(response.bikeVos)) {
                        ToastUtils.showLibToastRes(activity, R.string.no_car)
                        return
                    }

                    val list: List<SearchBikeResponse.DataBean.BikeVosBean> = response.bikeVos
                    val bikes: MutableList<MarkerBean> = ArrayList<MarkerBean>()
                    var bean0: MarkerBean
                    var bikeBean: SearchBikeResponse.DataBean.BikeVosBean

                    // Only bikes whose centerLocation has at least two entries become markers,
                    // read as [longitude, latitude]. A list of three bikes where one lacks a
                    // location gives two markers.
                    for (i in list.indices) {
                        bikeBean = list[i]

                        if (bikeBean.centerLocation != null && bikeBean.centerLocation.size > 1) {
                            bean0 = MarkerBean()

                            bean0.latitude = (bikeBean.centerLocation[1] as Number).toDouble()
                            bean0.longitude = (bikeBean.centerLocation[0] as Number).toDouble()
                            bean0.isPrice0 = bikeBean.is0RMB
                            bean0.isHalfPrice = bikeBean.halfPriceType
                            bean0.plateNo = bikeBean.plateNo
                            bean0.operationId = bikeBean.operateAreaId
                            bean0.bikeId = bikeBean.bikeId
                            bean0.discount = bikeBean.discount
                            bikes.add(bean0)
                        }
                    }

                    mView.showMarkers(bikes)
                }
            }
        })
            .apply {
                bikeDisposable = this
                addDisposable(bikeDisposable)
            }
    }

    /**
     * Requires login. When businessType is 0 (its default, and the value sent by some type 9
     * flags), it logs an event and opens the card business web page. Any other value, including -1
     * after an order ends, opens the native card shopping screen.
     */
    override fun openCardShop() {
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(activity)
            return
        }

        if (businessType == 0) {
            MobclickAgent.onEvent(activity, "MainCardShopBottom")

            ActivityNavigator.openWebPage(
                activity,
                activity.getString(R.string.card_business_title),
                UrlConfig.getCarShopUrl()
            )
            return
        }

        ActivityNavigator.openCardShopping(activity)
    }

    /**
     * Requires login. It logs the top card-shop event and opens the same card business page as
     * openCardShop, whatever businessType holds.
     */
    override fun loadNotices() {
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.openLoginNew(activity)
            return
        }

        MobclickAgent.onEvent(
            activity,
            "MainCardShopTop",
            "首页商城卡券商城点击事件"
        )

        ActivityNavigator.openWebPage(
            activity,
            activity.getString(R.string.card_business_title),
            UrlConfig.getCarShopUrl()
        )
    }

    override fun isLocationReady(): Boolean {
        return showFlags
    }

    /**
     * Opens the type 15 help link in the common web view. It stays the empty string until a flag
     * supplies one.
     */
    override fun refreshBikes() {
        ActivityNavigator.openCommonWebView(activity, "", helpUrl, 0, "", false, false)
    }

    /**
     * Fetches notices and hands the whole list to showAdvertList.
     */
    override fun showParkingArea() {
        dataSource?.loadNotices(object : ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>>() {
            override fun setData(response: List<NoticeResponse.DataBean.NoticeVosBean>) {
                super.setData(response)

                mView.showAdvertList(response)
            }
        })
    }

    /**
     * Searches return regions around loadAreaLatLng within areaId. It is skipped without a centre,
     * or when adcode is exactly "-999999"; an empty adcode does not stop it. Scroll gestures stay
     * off until a callback turns them back on. onResult is routed to onError, so every outcome
     * restores gestures and hides the tip.
     */
    override fun requestLocation() {
        if (loadAreaLatLng == null) {
            return
        }

        if (!TextUtils.isEmpty(AppState.adcode) && TextUtils.equals(AppState.adcode, "-999999")) {
            return
        }

        mView.setScrollGesturesEnabled(false)

        mView.refreshBottomView()
        // Cancelling the previous region request first means only the latest result reaches
        // showSearchResults.
        cancelDisposable(areaDisposable)
        areaDisposable = dataSource?.searchReturnRegion(
            mView.currentPage,
            areaId,
            loadAreaLatLng!!.latitude,
            loadAreaLatLng!!.longitude,
            false,
            object : ResultHolder<SearchReturnRegionResponse>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)
                    cancelDisposable(areaDisposable)

                    mView.setScrollGesturesEnabled(true)
                    mView.hideNoBikeTip()
                }

                override fun setData(response: SearchReturnRegionResponse) {
                    super.setData(response)

                    mView.setScrollGesturesEnabled(true)
                    mView.hideNoBikeTip()

                    if (response.data == null) {
                        return
                    }

                    mView.showSearchResults(response.data.areaVos)
                }

                override fun onResult(errorCode: Int, errorMsg: String) {
                    super.onResult(errorCode, errorMsg)
                    onError(errorCode, errorMsg)
                }
            }
        )
        addDisposable(areaDisposable)
    }

    /**
     * Reports the chosen fault for orderNo with the current bannerCount and kind 4. Both outcomes
     * show the server's text as a toast.
     */
    fun submitBoxAction(fault: Int) {
        dataSource?.reportFault(
            orderNo,
            fault,
            mView.bannerCount,
            4,
            object : ResultHolder<BaseResponse>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)

                    ToastUtils.showLibToast(activity, errorMsg)
                }

                override fun setData(response: BaseResponse) {
                    super.setData(response)

                    ToastUtils.showLibToast(activity, response.message)
                }
            }
        )
    }

    /**
     * Sends box instruction "C" for the current order, with audio enabled. A response without data
     * shows its message, and one with data opens OpenLockDialog. onResult goes straight to
     * onError, which shows the error text.
     */
    override fun showScanButton() {
        dataSource?.sendBoxInstructWithAudio(
            "C",
            mView.bannerCount,
            null,
            orderNo,
            true,
            object : ResultHolder<SendBoxInstructResponse>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)

                    ToastUtils.showLibToast(activity, errorMsg)
                }

                override fun setData(response: SendBoxInstructResponse) {
                    super.setData(response)

                    if (response.data == null) {
                        ToastUtils.showLibToast(activity, response.message)
                    } else {
                        OpenLockDialog(activity).show()
                    }
                }

                override fun onResult(errorCode: Int, errorMsg: String) {
                    onError(errorCode, errorMsg)
                }
            })
    }

    /**
     * Searches nearby parking when adcode is set and is not "-999999". Otherwise it calls
     * setAdVisible() and hides the tip. The position falls back to AppState's location config when
     * the camera has not reported one. The area id is always -1.
     */
    override fun hideScanButton() {
        if (!TextUtils.isEmpty(AppState.adcode) && !TextUtils.equals(
                AppState.adcode,
                "-999999"
            )
        ) {
            if (currentLatLng == null) {
                currentLatLng = AppState.getLocationConfig().getLatLng()
            }

            // Cancels any bike or parking search still running. The shared disposable then holds
            // only this request.
            cancelDisposable(bikeDisposable)
            mView.setScrollGesturesEnabled(false)
            mView.refreshBottomView()
            bikeDisposable = dataSource?.searchNearParking(
                mView.currentPage,
                -1,
                currentLatLng!!.latitude,
                currentLatLng!!.longitude,
                object : ResultHolder<List<SearchReturnAreaListResponse>>() {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)

                        mView.setScrollGesturesEnabled(true)
                        cancelDisposable(bikeDisposable)
                        mView.hideNoBikeTip()
                    }

                    override fun setData(response: List<SearchReturnAreaListResponse>?) {
                        super.setData(response)

                        mView.setScrollGesturesEnabled(true)
                        cancelDisposable(bikeDisposable)
                        mView.hideNoBikeTip()

                        if (response == null) {
                            return
                        }

                        // The full area list goes to the view, including entries that get no
                        // marker.
                        mView.showSearchResults(response)

                        var bean: MarkerBean
                        val beans: MutableList<MarkerBean> = ArrayList()

                        for (areaBean in response) {
                            // An area becomes a parking marker only when centralPonit has two
                            // entries, both centerLocation values are non-zero and parkPoint is 1.
                            // The coordinates come from centralPonit, read as [longitude,
                            // latitude].
                            if (areaBean.centralPonit != null && areaBean.centralPonit.size > 1 && areaBean.centerLocation[0] != 0.0 && areaBean.centerLocation[1] != 0.0 && areaBean.parkPoint == 1) {
                                bean = MarkerBean()
                                bean.latitude = (areaBean.centralPonit.get(1) as Number).toDouble()
                                bean.longitude = (areaBean.centralPonit.get(0) as Number).toDouble()
                                bean.title = areaBean.areaName

                                beans.add(bean)
                            }
                        }

                        // The markers are published on the LiveDataBus key "addPointMarker"
                        // instead of going through mView, so whatever observes that key draws
                        // them.
                        LiveDataBus.get().with("addPointMarker").value = beans
                    }
                }
            )
        } else {
            setAdVisible()

            mView.hideNoBikeTip()
        }
    }

    /**
     * Opens the menu dialog fragment with a viewHeight argument of 300, through the view's
     * fragment manager.
     */
    override fun showPageIndicator() {
        val dialog = MenuFragmentDialog()
        val bundle: Bundle = Bundle()
        bundle.putInt("viewHeight", 300)
        dialog.setArguments(bundle)
        dialog.show(mView.supportFragmentManager2, "menuDialog")
    }

    /**
     * Loads notices of kind 9 into the view's notice area. Errors get only the base handling.
     */
    override fun showBanner() {
        addDisposable(
            dataSource?.getNoticeList(9, object : ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)
                }

                override fun setData(response: List<NoticeResponse.DataBean.NoticeVosBean>) {
                    super.setData(response)

                    mView.showNotices(response)
                }
            })
        )
    }

    /**
     * Searches nearby bikes and areas under the same adcode rule as hideScanButton. It also copies
     * the point into loadAreaLatLng, so a later requestLocation searches the same place. This call
     * takes longitude before latitude, unlike searchNearParking.
     */
    override fun releaseResources() {
        if (!TextUtils.isEmpty(AppState.adcode) && !TextUtils.equals(
                AppState.adcode,
                "-999999"
            )
        ) {
            if (currentLatLng == null) {
                currentLatLng = AppState.getLocationConfig().getLatLng()
            }
            loadAreaLatLng = currentLatLng
            cancelDisposable(bikeDisposable)
            mView.setScrollGesturesEnabled(false)
            mView.refreshBottomView()
            dataSource?.searchNearbyBikes(
                mView.currentPage,
                currentLatLng!!.longitude,
                currentLatLng!!.latitude,
                object : ResultHolder<SearchBikeResponse.DataBean>() {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)

                        mView.setScrollGesturesEnabled(true)
                        cancelDisposable(bikeDisposable)
                        mView.hideNoBikeTip()
                        ToastUtils.showLibToast(activity, errorMsg)
                    }

                    override fun setData(response: SearchBikeResponse.DataBean?) {
                        super.setData(response)

                        mView.setScrollGesturesEnabled(true)
                        cancelDisposable(bikeDisposable)
                        mView.hideNoBikeTip()

                        // While riding, results are dropped after the map state is restored.
                        // Otherwise areas are shown before the bike check, so they still appear
                        // when the no-car toast ends the handling.
                        if (BikeState.isRiding()) {
                        } else {
                            if (response != null) {
                                mView.showSearchResults(
                                    response.areaVos
                                )

                                if (CollectionUtils.isEmpty(response.bikeVos)) {
                                    ToastUtils.showLibToastRes(activity, R.string.no_car)
                                    return
                                }

                                val list: List<SearchBikeResponse.DataBean.BikeVosBean> =
                                    response.bikeVos
                                val bikes: MutableList<MarkerBean> = ArrayList<MarkerBean>()
                                var bean0: MarkerBean
                                var bikeBean: SearchBikeResponse.DataBean.BikeVosBean

                                // Builds markers the way stopTimer does, and also copies the
                                // activity flag and both icon links for each bike.
                                for (j in list.indices) {
                                    bikeBean = list[j]

                                    if (bikeBean.centerLocation != null && bikeBean.centerLocation.size > 1) {
                                        bean0 = MarkerBean()

                                        bean0.latitude = (bikeBean.centerLocation[1] as Number).toDouble()
                                        bean0.longitude = (bikeBean.centerLocation[0] as Number).toDouble()
                                        bean0.isPrice0 = bikeBean.is0RMB
                                        bean0.isHalfPrice = bikeBean.halfPriceType
                                        bean0.plateNo = bikeBean.plateNo
                                        bean0.operationId = bikeBean.operateAreaId
                                        bean0.bikeId = bikeBean.bikeId
                                        bean0.discount = bikeBean.discount
                                        bean0.dynamicActivity = bikeBean.dynamicActivity
                                        bean0.iconUrl = bikeBean.iconUrl
                                        bean0.touchIconUrl = bikeBean.touchIconUrl
                                        bikes.add(bean0)
                                    }
                                }
                                // The first bike with dynamicActivity 1 and a non-empty iconUrl
                                // ends the loop. Its icons are stored globally only if either
                                // global icon is still null. For bikes A (flag 0), B (flag 1,
                                // empty icon) and C (flag 1, icon set), C is the one used.
                                for (bikeDesBean in list) {
                                    if (bikeDesBean.dynamicActivity == 1) {
                                        if (!TextUtils.isEmpty(bikeDesBean.iconUrl)) {
                                            if (AppInitializer.iconUrl == null || AppInitializer.touchIconUrl == null) {
                                                AppInitializer.setIconUrl(bikeDesBean.iconUrl)
                                                AppInitializer.setTouchIconUrl(bikeDesBean.touchIconUrl)
                                            }
                                            break
                                        }
                                    }
                                }
                                mView.showMarkers(bikes)
                            }
                        }
                    }
                })
                .apply {
                    bikeDisposable = this
                    addDisposable(bikeDisposable)
                }
        } else {
            setAdVisible()

            mView.hideNoBikeTip()
        }
    }

    /**
     * Shows the kind 2 advert when it is due. It is due if the id changed, no update time is
     * stored, modifyTime changed, or adIntervalTime seconds have passed since it was last opened.
     * Example: an interval of 3600 opened two hours ago gives 7,200,000 ms, which is at least
     * 3,600,000, so it is due. The cache is updated even when the dialog is then skipped.
     */
    fun loadAdvertDialog() {
        addDisposable(
            dataSource?.getNoticeList(2, object : ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)

                    advertReady = true
                }

                override fun setData(response: List<NoticeResponse.DataBean.NoticeVosBean>) {
                    super.setData(response)

                    val oldId: Int = MainPromoCache.getMainAdvertId()
                    val oldTimer: String? = MainPromoCache.getMainAdvertUpdateTimer()
                    val oldTime: Long = MainPromoCache.getMainAdvertOpenTime()

                    if (response[0].id != oldId || TextUtils.isEmpty(oldTimer) ||
                        !TextUtils.equals(response[0].modifyTime, oldTimer) ||
                        System.currentTimeMillis() - oldTime >= response[0].adIntervalTime * 1000
                    ) {
                        MainPromoCache.setMainAdvertId(response[0].id)
                        MainPromoCache.setMainAdvertOpenTime(System.currentTimeMillis())
                        MainPromoCache.setMainAdvertUpdateTimer(response[0].modifyTime)

                        // The dialog shows for non-company users, or for company users while
                        // AppState.enableSound is still true.
                        if (!ResourceUtils.isCompanyUser() || AppState.enableSound) {
                            advertDialog = AdvertDialog()

                            val bundle: Bundle = Bundle()

                            bundle.putParcelableArrayList(
                                "data",
                                response as ArrayList<NoticeResponse.DataBean.NoticeVosBean>
                            )
                            advertDialog?.setArguments(bundle)
                            advertDialog?.show(mView.supportFragmentManager2, "advertDialog")
                            // Clearing enableSound means a later call in this process skips the
                            // dialog for company users.
                            AppState.enableSound = false
                        }
                    }
                    // Shown, skipped or not due, the advert step is over: a notice waiting on it
                    // is shown now.
                    advertReady = true

                    if (showNoticeWhenReady) {
                        showNoticeDialog()
                    }
                }
            })
        )
    }

    /**
     * Loads the kind 8 notice and stores its first entry before the due check, so a later
     * showNoticeDialog uses the latest notice. It uses the same due rule as the advert, with the
     * notice cache keys. The notice also has to be newer than AppPrefs' notice id. For example,
     * stored id 12 with a new id 13 qualifies, while 12 again does not.
     */
    fun loadNoticeDialog() {
        addDisposable(
            dataSource?.getNoticeList(8, object : ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    super.onError(errorCode, errorMsg)
                }

                override fun setData(response: List<NoticeResponse.DataBean.NoticeVosBean>) {
                    super.setData(response)

                    noticeBean = response[0]

                    val oldId: Int = MainPromoCache.getMainNoticeId()
                    val oldTimer: String? = MainPromoCache.getMainNoticeUpdateTimer()
                    val oldTime: Long = MainPromoCache.getMainNoticeOpenTime()

                    if (response[0].id != oldId || TextUtils.isEmpty(oldTimer) ||
                        !TextUtils.equals(response[0].modifyTime, oldTimer) ||
                        System.currentTimeMillis() - oldTime >= response[0].adIntervalTime * 1000
                    ) {
                        MainPromoCache.setMainNoticeId(response[0].id)
                        MainPromoCache.setMainNoticeOpenTime(System.currentTimeMillis())
                        MainPromoCache.setMainNoticeUpdateTimer(response[0].modifyTime)

                        if (response[0].id > AppPrefs.getNoticeId()) {
                            showNoticeWhenReady = true

                            if (advertReady) {
                                showNoticeDialog()
                            }
                        }
                    }
                }
            })
        )
    }

    /**
     * Cancels the order query. Each dialog reference is dropped only when its Dialog exists and is
     * hidden, so one still showing, or not yet created, is kept.
     */
    override fun onPause() {
        cancelDisposable(orderDisposable)

        if (advertDialog != null && advertDialog?.getDialog() != null && !advertDialog!!.getDialog()!!.isShowing()) {
            advertDialog = null
        }
        if (noticeDialog != null && noticeDialog?.getDialog() != null && !noticeDialog!!.getDialog()!!.isShowing()) {
            noticeDialog = null
        }
    }

    /**
     * Needs AppState.enableVibrate and a loaded notice. Clearing enableVibrate afterwards limits
     * this to one notice dialog until something sets it again. The notice is passed under "data".
     */
    private fun showNoticeDialog() {
        if (!AppState.enableVibrate) return

        if (noticeBean == null) return

        noticeDialog = NoticeDialog()
        var bundle: Bundle? = Bundle()
        bundle!!.putParcelable("data", noticeBean)
        noticeDialog?.setArguments(bundle)
        noticeDialog?.show(mView.supportFragmentManager2, "noticeDialog")
        AppState.enableVibrate = false
    }

    /**
     * When loadAdCode returns data, the bottom area is shown with release resources on, every
     * time. A null result applies visible without release resources, but only while bottomVisible
     * is still true, so at most once per presenter. Failures set areaId, businessType and
     * remainSecond to -1.
     */
    override fun setAdVisible(visible: Boolean) {
        dataSource?.loadAdCode(object : ResultHolder<Any>() {
            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)

                areaId = -1
                businessType = -1
                remainSecond = -1
            }

            override fun setData(response: Any?) {
                super.setData(response)

                if (response != null) {
                    bottomVisible = false

                    mView.setBottomVisible(visible = true, isReleaseResources = true)

                    return
                }

                if (bottomVisible) {
                    bottomVisible = false

                    mView.setBottomVisible(visible, isReleaseResources = false)
                }
            }
        })
    }

    /**
     * Riding is cleared first, and a response without data leaves status 0, which matches no
     * branch. Status 100 needs remainSecond above 0; then it restores riding, the take coordinates
     * and the bike page and reloads details. For example, 100 with remainSecond 0 returns with
     * riding cleared. Status 200 opens the use-bike flow, and 300 shows the unpaid dialog for the
     * order.
     */
    private fun processOrderResponse(response: ProcessingOrderResponse) {
        var flag: Int = 0

        BikeState.setRiding(false)

        if (response.data != null) {
            flag = response.data.orderStatus
            orderNo = response.data.orderNo
            bikeId = response.data.bikeId
        }

        when (flag) {
            100 -> {
                if (response.data.remainSecond <= 0) return

                remainSecond = response.data.remainSecond
                BikeState.setRiding(true)
                userLatitude = response.data.takeUserLatitude
                userLongitude = response.data.takeUserLongitude
                mView.setCurrentPage(bikeId)
                clearMarkers()
            }

            200 -> {
                if (ResourceUtils.isBikeMode()) {
                    ActivityNavigator.openUseBike(
                        activity,
                        response.data.bikeId,
                        response.data.orderNo
                    )
                    return
                }

                ActivityNavigator.openUseBikeOrder(activity, orderNo, bikeId)
            }

            300 -> {
                val dialog = HaveNoPayDialog(activity)

                dialog.show()
                dialog.setCode(response.data.orderNo)
            }
        }
    }

    /**
     * Reserves a bike with bannerCount and 1. In bike mode the callback ignores an empty code.
     * Otherwise it stores the order, remaining time and riding state, and reloads details.
     */
    override fun loadBikes() {
        if (ResourceUtils.isBikeMode()) {
            dataSource?.reserveBike(
                mView.bannerCount, 1,
                object : TextInputListener {
                    override fun onTextInput(code: String, remainSecond: Int) {
                        if (TextUtils.isEmpty(code)) {
                            return
                        }

                        orderNo = code
                        AppState.loginChecked = false
                        // The callback parameter remainSecond hides the field, so the label is
                        // needed to reach the presenter's copy.
                        this@HomePresenter.remainSecond = remainSecond
                        BikeState.setRiding(true)

                        clearMarkers()
                    }
                }
            )
        } else {
            // Outside bike mode, the reserve point is currentLatLng, or else a valid location
            // config. If neither exists, the user point keeps its current values, -1.0 when unset.
            if (currentLatLng != null) {
                userLongitude = currentLatLng!!.longitude
                userLatitude = currentLatLng!!.latitude
            } else {
                if (LocationUtils.isConfigValid(AppState.getLocationConfig()) && AppState.getLocationConfig().getLatLng() != null) {
                    userLongitude = AppState.getLocationConfig().getLatLng().longitude
                    userLatitude = AppState.getLocationConfig().getLatLng().latitude
                }
            }

            dataSource?.submitReserveOrder(
                mView.bannerCount, 1, userLongitude, userLatitude,
                object : TextInputListener {
                    // Unlike the bike-mode path, this callback accepts an empty code. After
                    // reloading details it also starts the fault type prefetch through
                    // setMapClickable(false).
                    override fun onTextInput(code: String, remainSecond: Int) {
                        orderNo = code
                        AppState.loginChecked = false
                        this@HomePresenter.remainSecond = remainSecond

                        BikeState.setRiding(true)

                        clearMarkers()

                        setMapClickable(false)
                    }
                },
            )
        }
    }

    /**
     * Flips the flag that isLocationReady reports.
     */
    override fun hideBikeDetails() {
        showFlags = !showFlags
    }

    /**
     * Clears the bottom layout before checking the response, so a null or empty flag list leaves
     * no buttons. Each flag inflates one button. Types 0, 7, 9 and 15 get a label and icon. Any
     * other type is still added with an empty label, icon id 0 and a click that does nothing.
     */
    internal inner class HomeFlagsCallback :
        ResultHolder<ArrayList<HomeShowFlagResponse.ShowFlagDataBean>>() {
        override fun setData(response: ArrayList<HomeShowFlagResponse.ShowFlagDataBean>?) {
            super.setData(response)

            var imageResId: Int = 0
            var businessName: String = ""
            var binding: SelectIconItemBaseBinding

            if (mView.bottomLayout != null) {
                mView.bottomLayout!!.removeAllViews()
            }

            if (response == null || response.isEmpty()) return

            for (bean in response) {
                // Inflated without attaching to the layout. The root is added separately below,
                // which lets the null check on bottomLayout decide.
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.main_bottom_button_item,
                    mView.bottomLayout!!,
                    false
                )

                when (bean.getBusinessType()) {
                    0 -> {
                        businessName = activity.resources.getString(R.string.label_exclusive_shopping)
                        imageResId = R.mipmap.main_bottom_exclusive_icon
                    }
                    7 -> {
                        businessName = activity.resources.getString(R.string.label_everyday_sign)
                        imageResId = R.mipmap.main_bottom_sign_icon
                    }
                    9 -> {
                        businessName = activity.resources.getString(R.string.label_card_shopping)
                        imageResId = R.mipmap.main_bottom_card_shopping_icon
                    }
                    15 -> {
                        businessName = activity.resources.getString(R.string.label_invatation_friend)
                        imageResId = R.mipmap.main_bottom_shared_icon
                    }
                    else -> {
                        businessName = ""
                        imageResId = 0
                    }
                }

                if (mView.bottomLayout != null) {
                    mView.bottomLayout!!.addView(binding.getRoot())
                }

                // binding variable ids of the label and the icon
                binding.setVariable(4, businessName)
                binding.setVariable(3, imageResId)
                // Applies the label and icon at once instead of waiting for the next frame.
                binding.executePendingBindings()

                // Each button gets its own listener holding its flag bean, so a click acts on that
                // flag's data and not on the presenter fields.
                binding.getRoot().setOnClickListener(BottomButtonClickListener(bean))
            }
        }

        /**
         * 首页底部活动点击事件处理
         */
        internal inner class BottomButtonClickListener(private val bean: HomeShowFlagResponse.ShowFlagDataBean) : View.OnClickListener {
            /**
             * Every handled type requires login. Type 0 routes by the bean's own personalHrefType
             * and orderPage, with the same screen choices as startTimer. Type 7 opens the sign-in
             * link only when it is not empty. Type 9 opens the card business page, and type 15
             * opens the invite link in the common web view. Types 9 and 15 log an analytics event;
             * type 7 logs one only when its link opens.
             */
            override fun onClick(view: View) {
                when (bean.getBusinessType()) {
                    0 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.openLoginNew(activity)
                            return
                        }

                        if (bean.personalHrefType == 1) {
                            ActivityNavigator.openWebPage(activity,"",bean.getPersonalHrefUrl())
                        } else if (bean.personalHrefType == 2) {
                            when (bean.orderPage) {
                                1 -> ActivityNavigator.openUseBike(activity, 0, "")
                                2 -> MyOrdersNewActivity.start(activity)
                                3 -> AboutExclusiveAct.start(activity, 2)
                            }
                        }
                    }
                    7 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.openLoginNew(activity)
                            return
                        }

                        if (bean.getHrefUrl()!= null && bean.getHrefUrl()!!.isNotEmpty()) {
                            MobclickAgent.onEvent(activity, "MainSignClick")
                            ActivityNavigator.openWebPage(activity, bean.getBusinessName(), bean.getHrefUrl())
                        }
                    }
                    9 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.openLoginNew(activity)
                            return
                        }
                        MobclickAgent.onEvent(activity, "MainCardShopTop", "首页商城卡券商城点击事件")
                        ActivityNavigator.openWebPage(
                            activity, activity.getString(R.string.card_business_title), UrlConfig.getCarShopUrl()
                        )
                    }
                    15 -> {
                        if (!ResourceUtils.isLoggedIn()) {
                            ActivityNavigator.openLoginNew(activity)
                            return
                        }

                        MobclickAgent.onEvent(activity, "MainShare", "首页邀请好友浮窗点击事件")
                        ActivityNavigator.openCommonWebView(activity, "", bean.getHrefUrl(), 0, "", false, false)
                    }
                }
            }
        }
    }
}
