/*
 * Shows a confirm/cancel dialog whose content, confirm and cancel texts come from the arguments
 * Bundle that show fills. Each button dismisses the dialog and then runs its own optional lambda.
 * onViewClick picks confirmCallback or cancelCallback by comparing the clicked view with the two
 * buttons.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import kotlinx.android.synthetic.main.dialog_double_button_two.*

class DoubleButtonDialogTwo : BaseCompatDialogFragment() {

    // Both lambdas are plain fields to set on the instance returned by show, and they are not
    // written to the arguments Bundle. A null lambda means its button only dismisses.
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun initViews() {
        val contentString = getDialogArguments().getString("contentString")
        val confirmString = getDialogArguments().getString("confirmString")
        // show stores null strings as given, so a null here leaves the layout's own text in place.
        // An empty string still replaces it with empty text.
        val cancelString = getDialogArguments().getString("cancelString")
        //内容
        if (contentString != null) {
            contentTextView.text = contentString
        }

        if (confirmString != null) {
            confirmButton.text = confirmString
        }

        if (cancelString != null) {
            cancelButton.text = cancelString
        }

        setClickThrottle(confirmButton, 1)
        setClickThrottle(cancelButton, 1)

    }

    override fun onViewClick(view: View?) {
        super.onViewClick(view)
        when (view) {
            // Dismissal is requested before the lambda runs, on both branches, so a lambda that
            // opens another dialog does so after this one was asked to close.
            confirmButton -> {
                dismiss()
                confirmCallback?.invoke()
            }
            cancelButton -> {
                dismiss()
                cancelCallback?.invoke()
            }
            else -> {
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_double_button_two
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, contentString: String?, confirmString: String?, cancelString: String?): DoubleButtonDialogTwo {
            val dialog = DoubleButtonDialogTwo()
            val bundle = Bundle()
            bundle.putString("contentString", contentString)
            bundle.putString("confirmString", confirmString)
            bundle.putString("cancelString", cancelString)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "DoubleButtonDialogTwo")
            return dialog
        }
    }
}
