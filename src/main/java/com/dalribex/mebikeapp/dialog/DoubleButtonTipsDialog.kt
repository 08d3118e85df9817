/*
 * Builds a tips dialog from a Builder: the caller chains setters, calls build to wrap the Builder
 * in a fragment, then calls show to attach it. initViews reads the Builder's fields, where zero or
 * null keeps the layout default. Taps and cancellation are reported to two listeners, the
 * Builder's own and the one given through setCallback. Confirm sends onStart, the single button
 * and cancel send onFinish, and cancelling sends reset.
 */
package com.dalribex.mebikeapp.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils
import kotlinx.android.synthetic.main.dialog_double_round_button.*

class DoubleButtonTipsDialog private constructor(private val builder: Builder) : BaseCompatDialogFragment(), View.OnClickListener {

    private var callback: BaseListener? = null

    // This no-argument constructor wraps a Builder with no FragmentManager. A dialog made this way
    // renders with every Builder default: one button, no icon, no title, and cancelable.
    constructor() : this(Builder(null))

    override fun initViews() {
        if (builder.iconRes == 0) {
            tipIconImageView.visibility = View.GONE
        } else {
            tipIconImageView.visibility = View.VISIBLE
            tipIconImageView.setImageResource(builder.iconRes)
        }
        // Only a value of exactly 2 shows the cancel/confirm pair. The default 1 and any other
        // count, such as 0 or 3, show the single oneButtonConfirm instead.
        if (builder.buttonCount == 2) {
            cancelButton.visibility = View.VISIBLE
            confirmButton.visibility = View.VISIBLE
            oneButtonConfirm.visibility = View.GONE
        } else {
            cancelButton.visibility = View.GONE
            confirmButton.visibility = View.GONE
            oneButtonConfirm.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            cancelButton.text = builder.cancelText
        }
        // The confirm text goes on both confirm buttons, so it appears whichever layout
        // buttonCount picked.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmButton.text = builder.confirmText
            oneButtonConfirm.text = builder.confirmText
        }

        if (TextUtils.isEmpty(builder.title)) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = builder.title
        }
        if (builder.content != null) {
            contentTextView.text = builder.content
            // Gravity is applied only together with a non-zero contentColor, and with 0 the
            // layout's gravity and colour stay. contentColor is a colour resource id resolved
            // through ContextCompat, not a raw ARGB value.
            if (builder.contentColor != 0) {
                contentTextView.gravity = builder.gravity
                contentTextView.setTextColor(ContextCompat.getColor(context!!, builder.contentColor))
            }
        }

        if (builder.cancelBackground != 0) {
            cancelButton.setBackgroundResource(builder.cancelBackground)
        }

        if (builder.confirmBackground != 0) {
            confirmButton.setBackgroundResource(builder.confirmBackground)
        }

        if (builder.cancelTextColor != 0) {
            cancelButton.setTextColor(ContextCompat.getColor(context!!, builder.cancelTextColor))
        }

        if (builder.confirmTextColor != 0) {
            confirmButton.setTextColor(ContextCompat.getColor(context!!, builder.confirmTextColor))
        }

        oneButtonConfirm.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_double_round_button
    }

    // The width is the first entry of AppState.getScreenSize() less what dip2px returns for 50F.
    // For example, 1080 less 150 gives 930.
    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(activity, 50F)
    }

    fun setCallback(dialogCallback: BaseListener) {
        this.callback = dialogCallback
    }

    // This reads the Builder's isCancelable, which defaults to true and is never set by any
    // Builder method shown, so it returns true.
    override fun isCancelableDialog(): Boolean {
        return builder.isCancelable
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.reset()
        builder.callback?.reset()
    }

    // Both cancel-side buttons share one branch. There the Builder's listener gets onFinish, while
    // the setCallback listener gets reset and then onFinish. Confirm sends onStart to both
    // listeners. Each branch requests dismiss before notifying anyone.
    override fun onClick(v: View?) {
        when (v) {
            oneButtonConfirm, cancelButton -> {
                dismiss()
                builder.callback?.onFinish()
                callback?.reset()
                callback?.onFinish()
            }

            confirmButton -> {
                dismiss()
                builder.callback?.onStart()
                callback?.onStart()
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // The fragmentManager may be null, in which case show attaches nothing and only returns the
    // built dialog, or null if build was never called.
    class Builder(private val fragmentManager: FragmentManager?) {
        var title: String? = null
            private set

        var content: String? = null
            private set

        var contentColor: Int = 0
            private set

        var cancelText: String? = null
            private set

        var cancelBackground: Int = 0
            private set

        var cancelTextColor: Int = 0
            private set

        var confirmText: String? = null
            private set

        var confirmBackground: Int = 0
            private set

        var confirmTextColor: Int = 0
            private set

        var iconRes: Int = 0
            private set

        var isCancelable: Boolean = true
            private set

        var callback: BaseListener? = null
            private set

        var gravity = Gravity.CENTER
            private set

        var buttonCount = 1
            private set

        private var dialog: DoubleButtonTipsDialog? = null


        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setCancelText(cancelText: String?) : Builder{
            this.cancelText=cancelText
            return this
        }

        fun setConfirmText(confirmText: String?): Builder{
            this.confirmText=confirmText
            return this
        }

        fun setButtonCount(buttonCount: Int):Builder{
            this.buttonCount=buttonCount
            return this
        }

        fun setIconRes(iconRes: Int):Builder{
            this.iconRes=iconRes
            return this
        }

        fun setCallback(dialogCallback: BaseListener): Builder {
            this.callback = dialogCallback
            return this
        }
        /**
         * Each call wraps this Builder in a new dialog and replaces any earlier one. The dialog
         * reads the Builder's fields only when its views are set up, so setters called after build
         * still take effect until then.
         */
        fun build(): Builder {
            dialog = DoubleButtonTipsDialog(this)
            return this
        }

        fun show(): DoubleButtonTipsDialog? {
            if (fragmentManager != null && dialog != null) {
                dialog!!.show(fragmentManager, "doubleButtonTipsDialog")
            }
            return dialog
        }

    }

}
