/*
 * Shows a bottom-anchored confirmation for a bike before it is used, with its drive distance,
 * battery, plate number and image. Launcher.show packs these values into the fragment arguments
 * and shows the dialog. initViews then reads them back and fills the views. Each button dismisses
 * the dialog and then tells the listener set through setCallback: the left one calls reset and the
 * right one calls onStart. If no callback has been set by then, the click only closes the dialog.
 */
package com.dalribex.mebikeapp.feature.scan.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.imageloader.ImageLoader
import kotlinx.android.synthetic.main.dialog_confirm_use_bike_company.*

class CompanyConfirmUseBikeDialog : BaseCompatDialogFragment() {

    companion object Launcher {

        /**
         * Returns the dialog it has already shown, so the caller attaches the listener with
         * setCallback after this call.
         */
        fun show(
            fragmentManager: FragmentManager, bikeId: Int, driveDistance: Int, battery: Int,
            bikePlateNo: String, bikeImageUrl: String?
        ): CompanyConfirmUseBikeDialog {
            val bundle = Bundle()
            bundle.putString("bikePlateNo", bikePlateNo)
            bundle.putInt("bikeId", bikeId)
            bundle.putInt("driveDistance", driveDistance)
            bundle.putInt("battery", battery)
            bundle.putString("bikeImageUrl", bikeImageUrl)
            val dialog = CompanyConfirmUseBikeDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, "dialog")
            return dialog
        }
    }

    private var bikePlateNo: String? = null
    private var bikeImageUrl: String? = null
    private var driveDistance = 0
    private var battery = 0
    override fun getThemeStyle(): Int = R.style.BottomAnimateDialog

    // Reports the dialog as not cancelable to the base class, so the two buttons are left as the
    // way to close it.
    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun initViews() {
        setDialogAtBottom()
        // If arguments are null, the fields keep their defaults: 0 for the numbers and null for
        // the strings.
        arguments?.run {
            // the bike id is read but not kept
            getInt("bikeId")
            driveDistance = getInt("driveDistance")
            battery = getInt("battery")
            bikePlateNo = getString("bikePlateNo")
            bikeImageUrl = getString("bikeImageUrl")
        }
        // Missing numeric keys read as 0 through getInt, so for example 12 and 80 show as "12KM"
        // and "80%", and an absent value shows as "0KM".
        driveDistanceTextView.text = driveDistance.toString() + "KM"
        batteryTextView.text = battery.toString() + "%"
        bikeNoTextView.text = bikePlateNo
        ImageLoader.loadImage(bikeImageView, bikeImageUrl)
        bottomViewOkLeftTv.text = "取消"
        bottomViewOkRightTv.text = "确认用车"
        setClickThrottle(bottomViewOkLeftTv, 1)
        setClickThrottle(bottomViewOkRightTv, 1)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_confirm_use_bike_company
    override fun getDialogWidth(): Int = AppState.getScreenSize()[0]

    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        // The dialog is dismissed before the listener runs in both branches, so a listener that
        // opens another dialog does so with this one already closed.
        if (v == bottomViewOkLeftTv) {
            dismiss()
            dialogCallback?.reset()
        } else if (v == bottomViewOkRightTv) {
            dismiss()
            dialogCallback?.onStart()
        }
    }

    private var dialogCallback: BaseListener? = null
    fun setCallback(dialogCallback: BaseListener) {
        this.dialogCallback = dialogCallback
    }
}
