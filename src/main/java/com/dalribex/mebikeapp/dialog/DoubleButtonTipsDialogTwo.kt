/*
 * Shows the same round-button layout as DoubleButtonTipsDialog, but takes its settings from a
 * Params object instead of a Builder. initViews shows the cancel/confirm pair only when
 * buttonCount is exactly 2 and the single oneButtonConfirm otherwise. It routes every button to
 * onClick, where each branch dismisses the dialog.
 */
package com.dalribex.mebikeapp.dialog

import android.content.DialogInterface
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils
import kotlinx.android.synthetic.main.dialog_double_round_button.*

class DoubleButtonTipsDialogTwo : BaseCompatDialogFragment(), View.OnClickListener {
    // Starts from the Params defaults and is never reassigned in this class, so initViews,
    // isCancelableDialog and onCancel always read those defaults.
    private var params: Params = Params()

    override fun initViews() {
        if (params.buttonCount == 2) {
            cancelButton.visibility = View.VISIBLE
            confirmButton.visibility = View.VISIBLE
            oneButtonConfirm.visibility = View.GONE
        } else {
            cancelButton.visibility = View.GONE
            confirmButton.visibility = View.GONE
            oneButtonConfirm.visibility = View.VISIBLE
        }

        oneButtonConfirm.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    // This uses the same sizing as the other tips dialog: the first entry of
    // AppState.getScreenSize() less dip2px of 50F. For example, 1080 less 150 gives 930.
    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(activity, 50F)
    }

    override fun isCancelableDialog(): Boolean {
        return params.isCancelable
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        params.callback
    }

    override fun onClick(v: View?) {
        when (v) {
            // The single button and cancel share this branch, while confirm has its own. Every
            // branch requests dismiss.
            oneButtonConfirm, cancelButton -> {
                dismiss()
                params.callback
            }

            confirmButton -> {
                dismiss()
                params.callback
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getLayoutResId(): Int {
        return R.layout.dialog_double_round_button
    }

    // Params holds the settings this dialog reads: cancelability (default true), a callback typed
    // as the empty inner class Item, and a button count where only 2 selects the two-button
    // layout.
    class Params {
        var isCancelable = true
        var callback: Item? = null
        var buttonCount = 1

        inner class Item
    }
}
