/*
 * Shows nearby stores on a map, with a bottom panel for the selected store. onCreateContent builds
 * the map presenter and the store presenter, makes this activity their marker click and deselect
 * listener, and starts loadStores. The loaded list comes back through showStores and is handed to
 * the map presenter, which places the markers. A marker tap fills and shows the panel, a tap on
 * empty map hides it, and the call and navigation buttons act on the store last tapped. If no
 * location is known yet, loading waits for the location callback.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
import com.dalribex.mebikeapp.dialog.SelectMapDialog
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.MarkerClickListener
import com.dalribex.mebikeapp.map.MarkerSelectListener
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.NoLocationUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils

class NearShopActivity : BaseActivity(), NearShopView, MarkerClickListener, MarkerSelectListener, View.OnClickListener {

    private var nearShopPresenter: NearShopPresenter? = null
    private var mapPresenter: NearShopMapPresenter? = null
    private var locationUtils: NoLocationUtils? = null
    private var dataList = ArrayList<NearShopResponse.DataBean.StoresBean>()
    /**
     * Store attached to the most recently tapped marker. It is set in onMarkerClick and read by
     * the call and navigation buttons, which fall back to null or 0.0 coordinates when nothing has
     * been tapped.
     */
    private var mSelectStore: NearShopResponse.DataBean.StoresBean? = null

    /**
     * 设置底部显示隐藏
     */
    private fun setPanelVisible(isShown: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel views also give up their layout space.
        val isVisibleInt = if (isShown) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.navigationBackgroundImageView).visibility = isVisibleInt
        findViewById<ImageView>(R.id.locationIconImageView).visibility = isVisibleInt
        findViewById<ImageView>(R.id.navigationButton).visibility = isVisibleInt
        findViewById<ImageView>(R.id.callButton).visibility = isVisibleInt
        findViewById<TextView>(R.id.addressTextView).visibility = isVisibleInt
        findViewById<TextView>(R.id.distanceTextView).visibility = isVisibleInt
        findViewById<ImageView>(R.id.lineImageView).visibility = isVisibleInt
        findViewById<TextView>(R.id.navigationIntroduceTextView).visibility = isVisibleInt
    }

    override fun getLayoutResId(): Int {
        return com.dalribex.mebike.R.layout.activity_check_near_power_station
    }

    override fun onCreateContent(saveInstanceState: Bundle?) {
        findViewById<TextView>(R.id.titleView).text = "查看附近门店"

        // The map view gets the saved state first; the lifecycle methods below forward the
        // matching pause, resume and destroy calls.
        findViewById<GDMapView>(R.id.mapView).onCreate(saveInstanceState)

        mapPresenter = NearShopMapPresenter(findViewById(R.id.mapView), this)
        // Padding used later when zooming to a route, so the route stays above the panel: the
        // panel background height plus 15dp. For example, a 300px background at density 2 gives
        // 300 + 30 = 330.
        mapPresenter?.setBottomPadding(DensityUtils.getViewHeight(findViewById<ImageView>(R.id.navigationBackgroundImageView)) + DensityUtils.dp2px(this, 15f))
        mapPresenter?.centerOnUser()
        // Bounds holding only the user's position with no extra padding, so the camera moves to
        // the user.
        mapPresenter?.fitBounds(0, 0)
        mapPresenter?.setOnMapCancelListener(this)
        mapPresenter?.setOnMarkerClickListener(this)

        nearShopPresenter = NearShopPresenterImpl(this,this)

        findViewById<Toolbar>(R.id.nearPowerToolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        findViewById<ImageView>(R.id.callButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.navigationButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.navigationBackgroundImageView).setOnClickListener(this)

        // loadStores does nothing without a location. When none is known yet, it runs from the
        // location callback together with re-centring; otherwise it runs at once.
        if (AppState.locationConfig == null) {
            locationUtils = NoLocationUtils(this,this)
            locationUtils?.locationCallback = { _ ->
                nearShopPresenter?.loadStores()
                mapPresenter?.centerOnUser()
                mapPresenter?.fitBounds(0, 0)
            }
        } else {
            nearShopPresenter?.loadStores()
        }
    }

    /**
     * 绑定Presenter
     */
    override fun attachView(presenter: NearShopPresenter?) {
        setPresenter(presenter)
    }

    /**
     * Called by the map presenter when the map is tapped while a marker is selected.
     */
    override fun onMarkerSelected(marker: Marker?) {
        setPanelVisible(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapPresenter?.destroy2()
    }

    override fun onPause() {
        super.onPause()
        mapPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        mapPresenter?.resume()
    }

    override fun showStores(stores: ArrayList<NearShopResponse.DataBean.StoresBean>?) {
        mapPresenter?.showStores(stores)
    }

    override fun onMarkerClick(marker: Marker?) {
        setPanelVisible(true)
        // The store object is the one showStores attached to the marker.
        mSelectStore = marker?.`object` as NearShopResponse.DataBean.StoresBean
        if (mSelectStore != null) {
            findViewById<TextView>(R.id.addressTextView).text = mSelectStore!!.doorStoreName
            findViewById<TextView>(R.id.navigationIntroduceTextView).text = mSelectStore!!.doorStoreAddress
            // Distance is treated as metres: 2500 is divided to 2.5 and shown with km, while 800
            // is passed as is and shown with m. The digits come from formatDecimal.
            if (mSelectStore!!.distance >= 1000) {
                findViewById<TextView>(R.id.distanceTextView).text = ResourceUtils.formatDecimal(mSelectStore!!.distance / 1000) + "km"
            } else {
                findViewById<TextView>(R.id.distanceTextView).text = ResourceUtils.formatDecimal(mSelectStore!!.distance) + "m"
            }
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with the view looked up by its id.
        when (v) {
            findViewById<ImageView>(R.id.callButton) -> {
                ActivityNavigator.dialPhone(this,mSelectStore?.linkmanPhone)
            }

            findViewById<ImageView>(R.id.navigationButton) -> {
                SelectMapDialog.show(this, supportFragmentManager, mSelectStore?.latitude?:0.0, mSelectStore?.longitude?:0.0)
            }

            findViewById<ImageView>(R.id.backButton) -> {
                finish()
            }

            findViewById<ImageView>(R.id.navigationBackgroundImageView) -> {
            }
        }
    }

    companion object {

        fun start(context: Activity) {
            val intent = Intent(context, NearShopActivity::class.java)
            context.startActivity(intent)
        }
    }
}
