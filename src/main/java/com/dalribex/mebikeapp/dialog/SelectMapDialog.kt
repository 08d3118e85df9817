/*
 * A bottom dialog that offers navigation to a target point in one of two map apps, each button
 * shown only when show() supplied usable coordinates for it. show() checks which apps are
 * installed and builds the argument Bundle, with offset-converted coordinates for the baidu app
 * and the raw ones for the gaode app; when neither app is found it shows a toast instead.
 * initViews reads the four values back, hides any button whose pair is (0, 0) and wires the
 * clicks; onClick dismisses the dialog and then starts the chosen app.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.amap.api.maps.model.LatLng
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.map.MapUtil
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.AppUtils
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ToastUtils

class SelectMapDialog : BaseCompatDialogFragment(), View.OnClickListener {

    private var baiduLongitude: Double = 0.0
    private var baiduLatitude: Double = 0.0
    private var gaodeLatitude: Double = 0.0
    private var gaodeLongitude: Double = 0.0

    override fun initViews() {
        setDialogAtBottom()
        gaodeLatitude = dialogArguments.getDouble("gdLatitude")
        gaodeLongitude = dialogArguments.getDouble("gdLongitude")
        baiduLatitude = dialogArguments.getDouble("bdLatitude")
        baiduLongitude = dialogArguments.getDouble("bdLongitude")
        // Bundle.getDouble returns 0.0 for a missing key, so a pair absent from the arguments
        // reads as (0, 0) and its button is hidden. A real target at exactly (0, 0) would also be
        // hidden.
        if (baiduLatitude == 0.0 && baiduLongitude == 0.0) {
            requireView().findViewById<TextView>(R.id.baiduMapButton).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.lineImageView).visibility =
                View.GONE
        }
        if (gaodeLatitude == 0.0 && gaodeLongitude == 0.0) {
            requireView().findViewById<TextView>(R.id.gaodeMapButton).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.lineImageView).visibility =
                View.GONE
        }
        requireView().findViewById<TextView>(R.id.baiduMapButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.gaodeMapButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener(this)
    }

    override fun getLayoutResId(): Int =
        R.layout.dialog_map_select

    override fun getDialogWidth(): Int {
        // Screen width minus a 20 dp margin converted to pixels; for example, a 1080 px screen
        // where 20 dp is 60 px gives 1020 px.
        val width = AppState.getScreenSize()[0] - DensityUtils.dpToPx(activity, 20.0f)
        return width
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with the matching button found in this dialog's
        // view, and the dialog is dismissed before the map app is started.
        if (v == view?.findViewById<TextView>(R.id.baiduMapButton)) {
            dismiss()
            ActivityNavigator.openBaiduNavi(activity, baiduLatitude, baiduLongitude)
        } else if (v == view?.findViewById<TextView>(R.id.gaodeMapButton)) {
            dismiss()
            ActivityNavigator.openAmapNavi(activity, LatLng(gaodeLatitude, gaodeLongitude))
        } else if (v == view?.findViewById<TextView>(R.id.cancelButton)) {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun show(
            mContext: Context,
            fragmentManager: FragmentManager,
            Latitude: Double,
            Longitude: Double
        ) {
            var bundle: Bundle? = null

            if (AppUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                bundle = Bundle()
                val latlng = MapUtil.applyOffset(
                    Latitude, Longitude
                )
                // If the offset result is null or has fewer than two values, the Bundle still
                // exists but holds no bd keys, so initViews hides the baidu button. Index 0 is
                // stored as longitude and index 1 as latitude.
                if (latlng != null && latlng.size > 1) {
                    bundle.putDouble("bdLongitude", latlng[0])
                    bundle.putDouble("bdLatitude", latlng[1])
                }
            }
            if (AppUtils.isAppInstalled(mContext, "com.autonavi.minimap")) {
                if (bundle == null) bundle = Bundle()

                if (bundle != null) bundle.putDouble("gdLatitude", Latitude)
                if (bundle != null) bundle.putDouble("gdLongitude", Longitude)
            }
            // A null Bundle means neither app was found, so the toast is shown and no dialog is
            // created.
            if (bundle == null) {
                ToastUtils.showLibToast(mContext, "未安装高德地图/百度地图")
            } else {
                val dialog = SelectMapDialog()
                dialog.arguments = bundle
                dialog.show(fragmentManager, "SelectMapDialog")
            }
        }
    }
}
