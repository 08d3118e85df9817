/*
 * Shows a bottom-anchored sheet with a cancel button and one action button whose label comes from
 * the arguments Bundle that show fills. Cancel only dismisses. The action button calls the
 * caller's BaseListener.onStart first and then dismisses, so the caller must set callback on the
 * returned instance before the user taps.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils
import kotlinx.android.synthetic.main.dialog_bottom_select.*

class CloseWechatDialog : BaseCompatDialogFragment() {

    private var buttonInfo : String?= null

    // This listener lives only in this field, not in the arguments Bundle, so it stays null unless
    // the caller assigns it after show. With a null callback the action button just dismisses.
    var callback : BaseListener?=null

    override fun initViews() {

        // 将弹窗放到底部
        setDialogAtBottom()

        val arguments = getDialogArguments()
        buttonInfo=arguments?.getString("buttonInfo")
        // A missing "buttonInfo" key leaves buttonInfo null, and setting null text makes the
        // button show empty text.
        closeWechatButton.text = buttonInfo
        cancelButton.setOnClickListener { dismiss() }
        closeWechatButton.setOnClickListener {
            callback?.onStart()
            dismiss()
        }
    }

    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(activity, 20F)
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_bottom_select
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, buttonInfo: String): CloseWechatDialog {
            val dialog = CloseWechatDialog()
            val bundle = Bundle()
            bundle.putString("buttonInfo", buttonInfo)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "CloseWechatDialog")
            return dialog
        }
    }
}
