/*
 * Bottom-anchored dialog that shows the email an invoice will be resent to and, on confirm, hands
 * the shown email text to a listener and closes. showDialog puts the email in the arguments bundle
 * and shows the dialog, and initViews reads it back into the view. setConfirmListener must be
 * called on the returned dialog for a confirm click to reach anyone.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_confirm_invoice_again.*

class ConfirmInvoiceAgainDialog: BaseCompatDialogFragment(), View.OnClickListener {
    private var email: String? = null
    private var confirmListener: BaseListener? = null

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_confirm_invoice_again
    }

    override fun initViews() {
        setDialogAtBottom()
        // Null when the dialog was not created through showDialog; the view then shows no text,
        // and onClick blocks confirm until text is present.
        email = arguments?.getString("email")
        arguments?.getInt("invoiceId", 0)

        emailTextView.setText(email)
        confirmButton.setOnClickListener(this)
    }

    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setConfirmListener(listener: BaseListener?) {
        this.confirmListener = listener
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.confirmButton){
            // Reads the view's current text, not the email field, so the text on screen is what
            // gets sent; empty text shows a toast asking for an email and keeps the dialog open.
            if (TextUtils.isEmpty(emailTextView.text.toString())) {
                ToastUtils.showLibToast(context, "请输入收件邮箱")
                return
            }
            // With no listener set, the dialog still dismisses and nothing is sent.
            confirmListener?.handleText(emailTextView.text.toString())
            dismiss()
        }
    }

    companion object {
        /**
         * The "email" key must match the one initViews reads. The shown dialog is returned so
         * callers can chain setConfirmListener.
         */
        fun showDialog(fragmentManager: FragmentManager, email: String): ConfirmInvoiceAgainDialog {
            val dialog = ConfirmInvoiceAgainDialog()
            val bundle = Bundle()
            bundle.putString("email", email)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "ConfirmInvoiceDialog")
            return dialog
        }
    }
}
