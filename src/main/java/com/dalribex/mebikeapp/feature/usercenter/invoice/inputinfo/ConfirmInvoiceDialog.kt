/*
 * Bottom-anchored confirmation dialog that repeats the invoice title, tax number and email before
 * submission. Factory.show packs the values into the arguments bundle, shows the dialog and
 * attaches the callback; initViews reads the arguments back and fills the text views, hiding the
 * tax-number rows when type is 1. Confirm passes the type as text to the callback and then
 * dismisses, while cancel only dismisses. The callback lives only in a field, not in the
 * arguments.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState

class ConfirmInvoiceDialog : BaseCompatDialogFragment(), View.OnClickListener {
    private var lookUp: String? = null
    private var taxNumber: String? = null
    private var email: String? = null
    /**
     * Placeholder until initViews reads the real value from the arguments.
     */
    private var type: Int? = 0
    private var callback: BaseListener? = null

    companion object Factory {
        fun show(
            fragmentManager: FragmentManager,
            lookUp: String,
            taxNumber: String,
            email: String,
            type: Int,
            dialogCallback: BaseListener
        ): ConfirmInvoiceDialog {
            val fragment = ConfirmInvoiceDialog()
            val args = Bundle()
            args.putString("lookUp", lookUp)
            args.putString("taxNumber", taxNumber)
            args.putString("email", email)
            args.putInt("type", type)
            fragment.arguments = args
            fragment.show(fragmentManager, "ConfirmInvoiceDialog")
            // The callback is set after show(); it only has to be in place before a button is
            // clicked.
            fragment.setCallback(dialogCallback)
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_confirm_invoice
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0]
    }


    override fun initViews() {
        dialogAtBottom()
        lookUp = dialogArguments?.getString("lookUp")
        email = dialogArguments?.getString("email")
        // getInt falls back to 0 when the key is missing, so type is null only when there are no
        // arguments at all.
        type = dialogArguments?.getInt("type", 0)
        requireView().findViewById<TextView>(R.id.lookUpContentTextView).text = lookUp
        requireView().findViewById<TextView>(R.id.emailTextView).text = email
        // Any type other than 1, including null, shows the tax number; e.g. 0 shows it and 1 hides
        // both the value and its title.
        if (type == null || type != 1) {
            // taxNumber is only read in this branch, so it stays null when the rows are hidden.
            taxNumber = dialogArguments?.getString("taxNumber")
            requireView().findViewById<TextView>(R.id.taxNumberTextView).text = taxNumber
        } else {
            requireView().findViewById<TextView>(R.id.taxNumberTextView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.taxNumberTitle).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.confirmButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener(this)
    }


    fun setCallback(callback: BaseListener?) {
        this.callback = callback
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        when (id) {
            R.id.confirmButton -> {
                //确认提交
                callback?.handleText(type.toString())
                dismiss()
            }
            R.id.cancelButton -> {
                dismiss()
            }
        }
    }
}
