/*
 * Shows one bike's last reported position and address on a map. The bike id arrives as the
 * "bikeId" extra set by start. The presenter fetches the location and then calls back showAddress
 * and showLocation. showLocation draws the marker and stores the coordinates that the navigation
 * button later passes to SelectMapDialog. Pause, resume and destroy are forwarded to the map
 * helper, while onCreate goes to the map view directly.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.dialog.SelectMapDialog
import com.dalribex.mebikeapp.util.StatusBarUtils
import kotlinx.android.synthetic.main.activity_bike_location.*

class BikeLocationActivity : BaseActivity(), BikeLocationView {
    // Stays 0 when the intent has no extra, and the request is still sent with that id.
    private var bikeId = 0
    private var presenter: BikeLocationPresenterImpl? = null
    private var mapHelper: BikeLocationMapHelper? = null
    // These stay 0.0 until the first showLocation, so tapping navigation before a result passes
    // 0,0 to the dialog.
    private var latitude = 0.0
    private var longitude = 0.0
    override fun getBikeId(): Int {
        return bikeId
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper?.destroy2()
    }

    override fun onPause() {
        super.onPause()
        mapHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper?.resume()
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            refreshButton -> {
                presenter?.refreshLocation()
            }
            navigationButton -> {
                SelectMapDialog.show(this, supportFragmentManager, latitude, longitude);
            }
            backButton -> {
                finish()
            }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The map view must receive onCreate before the helper draws on it, so this call comes
        // first.
        mapView.onCreate(savedInstanceState)
        mapHelper = BikeLocationMapHelper(mapView)
        mapHelper?.showSavedLocation()
        val intent = intent
        if (intent != null) {
            bikeId = intent.getIntExtra("bikeId", 0)
        }
        presenter = BikeLocationPresenterImpl(this, this)
        attachView(presenter)
        // bikeId is assigned above this call because refreshLocation reads it back through
        // getBikeId.
        presenter?.refreshLocation()
        locationToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        setClickThrottle(refreshButton, 1)
        setClickThrottle(backButton, 1)
        setClickThrottle(navigationButton, 1)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_bike_location
    }


    override fun showLocation(latitude: Double, longitude: Double, gpsTime: String) {
        mapHelper?.showMarker(latitude, longitude, gpsTime)
        this.latitude = latitude
        this.longitude = longitude

    }

    override fun showAddress(address: String, street: String?) {
        addressTextView.text = address
    }

    // Ignores its argument and registers the presenter field, which is assigned just before this
    // is called.
    override fun attachView(presenter: BikeLocationPresenter?) {
        setPresenter(this.presenter)
    }

    companion object {
        fun start(mContext: Context, bikeId: Int) {
            val intent = Intent()
            intent.setClass(mContext, BikeLocationActivity::class.java)
            intent.putExtra("bikeId", bikeId)
            mContext.startActivity(intent)
        }

    }

}
