/*
 * Shows a bottom-anchored notice that a bike cannot be used, with a message passed in through the
 * fragment arguments. The close button, the confirm button and a cancel all end in the same
 * onStart call on the listener, so the caller reacts the same way whichever path the user takes.
 */
package com.dalribex.mebikeapp.feature.scan.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import kotlinx.android.synthetic.main.dialog_unavailable_bike.*

class UnavailableBikeDialog : BaseCompatDialogFragment() {

    companion object Launcher {

        fun show(fragmentManager: FragmentManager, info: String): UnavailableBikeDialog {
            val bundle = Bundle()
            bundle.putString("info", info)

            val dialog = UnavailableBikeDialog()
            dialog.arguments = bundle
            // Uses its own tag, unlike the "dialog" tag of the confirm dialog.
            dialog.show(fragmentManager, "UnavailableBikeDialog")
            return dialog
        }
    }

    private var callback: BaseListener? = null

    override fun getThemeStyle(): Int = R.style.BottomAnimateDialog

    override fun initViews() {
        setDialogAtBottom()
        infoTextView.text = dialogArguments.getString("info")
        setClickThrottle(closeButton, 1)
        setClickThrottle(confirmButton, 1)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_unavailable_bike

    override fun getDialogWidth(): Int = AppState.getScreenSize()[0]

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v) {
            // Both buttons are handled alike, and here the listener runs before dismiss.
            confirmButton, closeButton -> {
                callback?.onStart()
                dismiss()
            }
            else -> {
            }
        }
    }


    fun setCallback(callback: BaseListener?) {
        this.callback = callback
    }

    // Cancelling, for example with the back key, notifies the listener just as the buttons do. The
    // buttons call dismiss rather than cancel, so a button press does not also reach this method.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onStart()
    }

}
