/*
 * Shows the errand home screen: a map with nearby courier markers, plus send and pick-up entry
 * rows that open SendGoodsActivity. Startup runs as a chain: initData sets up the map and
 * clickable views, then initTopBar shows a loading dialog and requests the city code, whose
 * success stores values in AppConfig and calls requestUserInfo, whose success in turn stores
 * userId and networkCode and calls observeRequestData. That last step requests couriers at the
 * SessionState location and observes courierList to redraw markers and the info panel. Later
 * location changes re-request couriers, and onResume clears the order fields kept in viewModel.
 */
package com.belmera.runningman.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.velnono.base.binding.BindingHolder
import com.velnono.base.util.CollectionUtils
import com.velnono.base.util.HighlightClickHelper
import com.velnono.base.util.WindowUtils
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.router.ComponentRouter
import com.velnono.common.session.SessionState
import com.velnono.network.ApiManager
import com.velnono.network.observer.ResponseObserver
import com.belmera.runningman.R
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.ItemInfo
import com.belmera.runningman.bean.StatusItem
import com.belmera.runningman.bean.TraceResult
import com.belmera.runningman.config.AppConfig
import com.belmera.runningman.databinding.MapBaseBinding
import com.belmera.runningman.map.MarkerMapView
import com.belmera.runningman.reuquestviewmodel.RunMainRequestViewModel
import com.belmera.runningman.sign.ParamsBuilder
import com.belmera.runningman.viewmodel.FormViewModel
import java.util.LinkedHashMap

//跑腿首页
class RunMainActivity : MvvmActivity<MapBaseBinding>(), MarkerMapView.CameraChangeListener {
    /**
     * Fetched in initBeforeViewModel; issues the nearby-courier requests and exposes courierList
     * and viewStatusLiveData, which this activity observes.
     */
    private var requestViewModel: RunMainRequestViewModel? = null

    /**
     * 高德地图相关
     */

    private var mapHelper: MarkerMapView? = null

    companion object RunMainNavigator {
        /**
         * Sets SessionState.pageSize to 16 before starting the screen, so the value is already in
         * place when RunMainActivity runs.
         */
        fun start(context: Activity) {
            SessionState.pageSize = 16
            context.startActivity(Intent(context, RunMainActivity::class.java))
        }
    }

    /**
     * Bound to the layout through getBindingConfig; observeRequestData writes the city into
     * firstText and the arrival title into secondText.
     */
    private var infoViewModel: FormViewModel? = null

    /**
     * 获取网络数据
     *
     * 根据当前定位, 获取快递员列表
     */
    private fun observeRequestData() {

        // Uses the stored SessionState location, passing longitude before latitude in the same
        // order onLocationChanged does; a missing location sends two nulls.
        requestViewModel?.requestNearCouriers(
            SessionState.location?.longitude,
            SessionState.location?.latitude
        )

        // Each TraceResult refreshes the markers and both texts; an empty points list hides the
        // clShowInfo panel, otherwise the panel is shown and arriveTitle is highlighted in
        // color_f9b218 using the result's colorFont.
        requestViewModel?.courierList?.observe(this, Observer<TraceResult> { result ->
            /**
             * 请求网络成功
             * 刷新地图上附近跑男数据
             *
             */
            mapHelper?.showMarkers(result.points)
            infoViewModel?.secondText?.set(result.arriveTitle)
            infoViewModel?.firstText?.set(result.city)
            if (CollectionUtils.isEmpty(result.points)) {
                findViewById<ConstraintLayout>(R.id.clShowInfo).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.clShowInfo).visibility = View.VISIBLE

                HighlightClickHelper.setHighlightText(
                    findViewById(R.id.tvArriveTitle),
                    result.arriveTitle,
                    R.color.color_f9b218,
                    false,
                    null,
                    result.colorFont
                )
            }

        })
        // Centers the map right after the request is issued, not after the result arrives.
        mapHelper?.moveToCurrentLocation()
    }

    override fun getLayoutId(): Int = R.layout.activity_run_main

    override fun getBindingConfig(): BindingHolder =
        BindingHolder(R.layout.activity_run_main, infoViewModel)


    override fun createTopBar(): TopBarLayout = mViewDataBinding.mTopBarLayout

    override fun initBeforeViewModel() {
        infoViewModel = getViewModelProvider(this).get(FormViewModel::class.java)
        requestViewModel = getViewModelProvider(this).get(RunMainRequestViewModel::class.java)
    }

    /**
     * The Rx chain's return value is dropped, hence the CheckResult suppression; this is the first
     * of the two chained requests started from initData.
     */
    @SuppressLint("CheckResult")
    fun initTopBar() {
        // Dismissed in requestUserInfo's callbacks, or here if this city request fails.
        loadingDialog?.showDialog()
        ApiManager.instance.createService(RunApi::class.java)
            .getCityAdCode(
                ParamsBuilder.instance.buildParams(
                    "/operate/get/city/ad/code",
                    null
                )
            )
            .compose(ApiManager.instance.bindObserver(
                object : ResponseObserver<ItemInfo?>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadingDialog?.dismissLoadingDialog()
                    }

                    override fun onSuccess(message: String, data: ItemInfo?) {
                        // Stores the result's name as AppConfig token and code as phone;
                        // onLocationChanged checks token, so nearby requests on location change
                        // stay off until this succeeds with a non-null name.
                        AppConfig.instance.token = data?.name
                        AppConfig.instance.phone = data?.code
                        showCityTitle(data?.code)
                        /**
                         * 请求用户信息
                         */
                        requestUserInfo(SessionState.userId)
                    }

                    override fun onFailure(code: Int, message: String?, data: ItemInfo?) {
                        super.onFailure(code, message, data)
                        loadingDialog?.dismissLoadingDialog()
                    }
                })
            )
    }

    override fun onDestroy() {
        super.onDestroy()

        ComponentRouter.navigateWithoutContext("API_CHANGE_COMPONENT","MainApp",null)
        // Forwards the lifecycle to the map helper, as onPause and onResume also do.
        mapHelper?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper?.onResume()
        // Clears every sender, receiver and route field on each return to this screen, so a new
        // order started from here begins blank even if an earlier one filled them.
        viewModel?.senderPhone?.set(null)
        viewModel?.senderName?.set(null)
        viewModel?.receiverName?.set(null)
        viewModel?.receiverPhone?.set(null)
        viewModel?.startLatitude?.set(null)
        viewModel?.startLongitude?.set(null)
        viewModel?.startCity?.set(null)
        viewModel?.startAddress?.set(null)
        viewModel?.endCity?.set(null)
        viewModel?.endAddress?.set(null)
        viewModel?.endLatitude?.set(null)
        viewModel?.endLongitude?.set(null)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        // Views are matched by identity against findViewById results; the first two branches swap
        // the highlighted tab and relabel tvFromGet and tvPostTo between the post and pick-up
        // wording.
        if (view == findViewById<TextView>(R.id.tvHelpMeSend)) {
            findViewById<TextView>(R.id.tvHelpMeSend).setBackgroundResource(R.drawable.red_10_shape)
            findViewById<TextView>(R.id.tvHelpMeGet).setBackgroundResource(R.drawable.empty_white_shape)
            findViewById<TextView>(R.id.tvHelpMeSend).setTextColor(ContextCompat.getColor(this, R.color.white_color))
            findViewById<TextView>(R.id.tvHelpMeGet).setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            findViewById<TextView>(R.id.tvFromGet).text = getString(R.string.from_where_post)
            findViewById<TextView>(R.id.tvPostTo).text = getString(R.string.will_send_where)
        } else if (view == findViewById<TextView>(R.id.tvHelpMeGet)) {
            findViewById<TextView>(R.id.tvHelpMeGet).setBackgroundResource(R.drawable.red_10_shape)
            findViewById<TextView>(R.id.tvHelpMeSend).setBackgroundResource(R.drawable.empty_white_shape)
            findViewById<TextView>(R.id.tvHelpMeSend).setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            findViewById<TextView>(R.id.tvHelpMeGet).setTextColor(ContextCompat.getColor(this, R.color.white_color))
            findViewById<TextView>(R.id.tvFromGet).text = getString(R.string.where_get_cargo)
            findViewById<TextView>(R.id.tvPostTo).text = getString(R.string.get_cargo_send_where)
        } else if (view == findViewById<ImageView>(R.id.ivLocationReset)) {
            mapHelper?.moveToCurrentLocation()
        }
        else if ( view == findViewById<TextView>(R.id.tvFromGet)) {
            // orderType and the SendGoodsActivity argument agree: 0 for the from-where row, 1 for
            // the send-to row.
            viewModel?.orderType?.set(0)
            SendGoodsActivity.start(this,0)
        }
        else if ( view == findViewById<TextView>(R.id.tvPostTo)) {
            viewModel?.orderType?.set(1)
            SendGoodsActivity.start(this,1)
        }
    }

    private fun initMap(bundle: Bundle?) {
        // The MapView gets onCreate with the saved state before MarkerMapView wraps it; setting
        // listener registers this activity to receive the helper's callbacks such as
        // onLocationChanged.
        mViewDataBinding.mapView.onCreate(bundle)
        mapHelper = MarkerMapView(mViewDataBinding.mapView)
        mapHelper?.listener = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.initWindow(this)
        initMap(savedInstanceState)

        ComponentRouter.navigateWithoutContext("RunningManComponent", "initNetWorkInfo", null)
        // Registers the five views that setViewClick distinguishes.
        setViewClickDuration(findViewById(R.id.tvHelpMeSend))
        setViewClickDuration(findViewById(R.id.tvHelpMeGet))
        setViewClickDuration(findViewById(R.id.ivLocationReset))
        setViewClickDuration(findViewById(R.id.tvFromGet))
        setViewClickDuration(findViewById(R.id.tvPostTo))

        // Observes the request view model's load state with the activity itself as the observer.
        this?.requestViewModel?.viewStatusLiveData?.observe(this,this)

        // The top-right icon opens the order record screen.
        mViewDataBinding.mTopBarLayout.addRightImageButton(R.mipmap.icon_red_order_record)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                OrderRecordActivity.start(this@RunMainActivity)
            }
        })

        // Starts the city request, whose success triggers requestUserInfo and then the courier
        // requests.
        initTopBar()
    }

    /**
     * 请求用户信息
     */
    @SuppressLint("CheckResult")
    fun requestUserInfo(userId: Int?) {
        // The single xMUserId entry goes to ParamsBuilder together with the endpoint path to build
        // the request parameters.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["xMUserId"] = userId
        ApiManager.instance.createService(RunApi::class.java)
            .getUserInfo(
                ParamsBuilder.instance.buildParams(
                    "/user/getUserInfo",
                    params
                )
            )
            .compose(ApiManager.instance.bindObserver(
                object : ResponseObserver<StatusItem>() {
                    // Every terminal callback dismisses the loading dialog that initTopBar showed,
                    // so it closes however this request ends.
                    override fun onComplete() {
                        super.onComplete()
                        loadingDialog?.dismissLoadingDialog()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadingDialog?.dismissLoadingDialog()
                    }

                    override fun onSuccess(
                        message: String,
                        data: StatusItem?
                    ) {
                        loadingDialog?.dismissLoadingDialog()
                        // Stores name as userId and count as networkCode; the !! makes a null data
                        // or count throw before observeRequestData runs.
                        AppConfig.instance.userId = data?.name
                        AppConfig.instance.networkCode = data?.count!!
                        // Only reached after both startup requests succeed, so the courier list is
                        // first fetched and observed with AppConfig already filled.
                        observeRequestData()
                    }

                    override fun onFailure(code: Int, message: String?, data: StatusItem?) {
                        super.onFailure(code, message, data)
                        loadingDialog?.dismissLoadingDialog()
                    }
                })
            )
    }

    override fun onLocationChanged(latitude: Double?, longitude: Double?) {
        // Skips requests until startup has stored a token and a non-zero networkCode; for example,
        // a location change that arrives while networkCode is 0 sends nothing.
        if (AppConfig.instance.token != null && AppConfig.instance.networkCode != 0) {
            requestViewModel?.requestNearCouriers(longitude, latitude)
        }
    }

}
