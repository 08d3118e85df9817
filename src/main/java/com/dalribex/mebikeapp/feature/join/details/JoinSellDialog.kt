/*
 * Shows a confirm/cancel dialog that builds its title and content the same way as
 * JoinDetailsTisDialog, including the highlight for the first colorValue match. Confirm calls the
 * stored callback's onStart and then dismisses the dialog, while cancel only dismisses it.
 * JoinDetailsActivity sets the callback through setCallback right after show and uses onStart to
 * move the order to the Alipay account step.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils

class JoinSellDialog : BaseCompatDialogFragment() {
    /**
     * Set by setCallback, which has to happen before the user taps confirm; if it is still null,
     * confirm only dismisses.
     */
    private var callback: BaseListener? = null
    override fun getLayoutResId(): Int {
        return R.layout.dialog_join_sell
    }

    override fun initViews() {
        val title = dialogArguments.get("title")
        val content = dialogArguments.get("content")
        val color = dialogArguments.get("colorValue")
        if (title != null) {
            requireView().findViewById<TextView>(R.id.titleTextView)!!.text = title.toString()
        }
        if (color == null) {
            if (content != null) {
                requireView().findViewById<TextView>(R.id.contentTextView)!!.text = content.toString()
            }

        } else { //代表要设置Span
            if (content == null) return
            // Same first-occurrence highlight as in the tips dialog: content "Sell at 500" with
            // colorValue "500" colours characters 8 to 11, and with no match the text stays plain.
            val s = content.toString().split(color.toString())
            val textContent = content.toString()
            val span: Spannable = SpannableString(textContent)
            if (s.size > 1) {
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.focus_text_color)),
                    s[0].length,
                    s[0].length + color.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            requireView().findViewById<TextView>(R.id.contentTextView)!!.text = span
        }
        requireView().findViewById<TextView>(R.id.confirmButton)!!.setOnClickListener {
            // onStart runs before dismiss; in JoinDetailsActivity it calls
            // presenter.goToAlipayAccountInput and marks the result as changed.
            callback?.onStart()


            dismiss()
        }
        // Cancel skips the callback entirely.
        requireView().findViewById<TextView>(R.id.cancelButton)!!.setOnClickListener {
            dismiss()
        }

    }

    override fun getDialogWidth(): Int {

        // Same width rule as the tips dialog.
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(activity, 50f)
    }

    fun setCallback(dialogCallback: BaseListener) {
        callback = dialogCallback
    }

}
