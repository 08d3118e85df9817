/*
 * Shows a dialog with the text passed in the "content" argument and closes it when the close icon
 * is tapped. The base dialog class takes the layout, theme and width from the overrides here.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils
import kotlinx.android.synthetic.main.dialog_face_free_deposite.*

class FaceFreeDepositeDialog: BaseCompatDialogFragment() {

    private var content: String? = ""

    override fun initViews() {
        arguments?.let {
            // If arguments exist but lack "content", getString gives null and the text view is
            // left blank. If there are no arguments at all, the empty default stays.
            content = it.getString("content")
        }

        faceFreeDepositeContentTv.text = content

        bindClick(closeButtonIv, 1)
    }

    override fun getDialogWidth(): Int {
        // Subtracts 40dp for each side from the screen width, so the dialog keeps equal margins
        // left and right.
        return AppState.getScreenSize()[0] - DensityUtils.dpToPx(context, 40 * 2f)
    }

    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        if (v == closeButtonIv) {
            dismiss()
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.waitDialogFullScreen
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_face_free_deposite
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
