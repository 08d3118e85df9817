/*
 * Builds a tips dialog from a Bundle of arguments. The companion's create() packs title, content,
 * mode, icon, button texts and cancelable into the arguments, and show() adds the dialog to a
 * FragmentManager. initViews() later reads the same keys back to fill in or hide views. Everything
 * except the listener lives in the arguments, so the texts survive re-creation. The listener is a
 * plain field, set through setListener() or one of its aliases, and is not restored on
 * re-creation.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils

/**
 * 居中提示框：图标、标题、内容与按钮。mode 2 为左右两个按钮，其他为一个按钮（显示右按钮文字）。
 * 右按钮回调 listener.onStart()，左按钮与单按钮回调 listener.reset()，点击后对话框关闭。
 */
class LeftRightButtonTipsDialog : BaseCompatDialogFragment(), View.OnClickListener {

    private var listener: BaseListener? = null

    override fun getLayoutResId(): Int = R.layout.dialog_double_round_button

    override fun getDialogWidth(): Int = AppState.getScreenSize()[0] - DensityUtils.dip2px(activity, 50f)

    /**
     * Read with a default of true, so a missing Bundle or a missing key leaves the dialog
     * cancelable.
     */
    override fun isCancelableDialog(): Boolean = dialogArguments?.getBoolean(CANCELABLE, true) ?: true

    override fun initViews() {
        // An empty Bundle keeps the reads below working when there are no arguments: getInt gives
        // 0, which hides the icon and picks one-button mode, and getString gives null.
        val args = dialogArguments ?: Bundle()
        val icon = requireView().findViewById<ImageView>(R.id.tipIconImageView)
        val title = requireView().findViewById<TextView>(R.id.titleTextView)
        val content = requireView().findViewById<TextView>(R.id.contentTextView)
        val left = requireView().findViewById<TextView>(R.id.cancelButton)
        val right = requireView().findViewById<TextView>(R.id.confirmButton)
        val single = requireView().findViewById<TextView>(R.id.oneButtonConfirm)

        val iconRes = args.getInt(ICON)
        // 0 is used for no icon because Android resource ids are never 0.
        if (iconRes == 0) {
            icon.visibility = View.GONE
        } else {
            icon.setImageResource(iconRes)
        }
        val titleText = args.getString(TITLE)
        if (TextUtils.isEmpty(titleText)) {
            title.visibility = View.GONE
        } else {
            title.text = titleText
        }
        content.text = args.getString(CONTENT)

        val leftText = args.getString(LEFT)
        val rightText = args.getString(RIGHT)
        // A null or empty text falls back to a default for each button; the single button has its
        // own default even though it reads the same rightText as the right button.
        left.text = if (TextUtils.isEmpty(leftText)) getString(R.string.dialog_left_button_default) else leftText
        right.text = if (TextUtils.isEmpty(rightText)) getString(R.string.button_confirm_text) else rightText
        single.text = if (TextUtils.isEmpty(rightText)) getString(R.string.i_know_button) else rightText
        // Only a mode of exactly 2 shows the pair of buttons; 0, 1, 3 or any other value shows the
        // single button.
        if (args.getInt(MODE) == 2) {
            single.visibility = View.GONE
        } else {
            left.visibility = View.GONE
            right.visibility = View.GONE
        }
        left.setOnClickListener(this)
        right.setOnClickListener(this)
        single.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The dialog is dismissed before the callback runs, so it is already closing even if the
        // listener throws or the listener is null.
        dismiss()
        if (v.id == R.id.confirmButton) {
            listener?.onStart()
        } else {
            listener?.reset()
        }
    }

    /**
     * Returns this so the call can chain onto show().
     */
    fun setListener(listener: BaseListener?): LeftRightButtonTipsDialog {
        this.listener = listener
        return this
    }

    /**
     * setCallback(), setOnButtonClickListener() and setButtonListener() all forward to
     * setListener(), so whichever of them is called last decides the listener.
     */
    fun setCallback(listener: BaseListener?): LeftRightButtonTipsDialog = setListener(listener)

    fun setOnButtonClickListener(listener: BaseListener?): LeftRightButtonTipsDialog = setListener(listener)

    fun setButtonListener(listener: BaseListener?): LeftRightButtonTipsDialog = setListener(listener)

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val MODE = "mode"
        private const val ICON = "icon"
        private const val LEFT = "left"
        private const val RIGHT = "right"
        private const val CANCELABLE = "cancelable"

        val builder: Companion
            get() = this

        /**
         * 只创建不显示；单按钮
         */
        fun newInstance(fragmentManager: FragmentManager?, title: String?, content: String?, iconResId: Int): LeftRightButtonTipsDialog =
            create(title, content, 1, iconResId, null, null, true)

        // @JvmOverloads lets Java callers stop after iconResId, leftButtonString or
        // rightButtonString; in that case the button texts fall back to null and cancelable to
        // true.
        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, title: String?, content: String?, mode: Int, iconResId: Int,
                 leftButtonString: String? = null, rightButtonString: String? = null,
                 cancelable: Boolean = true): LeftRightButtonTipsDialog {
            val dialog = create(title, content, mode, iconResId, leftButtonString, rightButtonString, cancelable)
            dialog.show(fragmentManager, "LeftRightButtonTipsDialog")
            return dialog
        }

        // Same as show() with both button texts null and cancelable true.
        fun showDialog(fragmentManager: FragmentManager, title: String?, content: String?, mode: Int, iconResId: Int): LeftRightButtonTipsDialog =
            show(fragmentManager, title, content, mode, iconResId)

        fun showCancelable(fragmentManager: FragmentManager, title: String?, content: String?, mode: Int, iconResId: Int,
                           leftButtonString: String?, rightButtonString: String?, cancelable: Boolean): LeftRightButtonTipsDialog =
            show(fragmentManager, title, content, mode, iconResId, leftButtonString, rightButtonString, cancelable)

        // Stores every value, nulls included; a null title or button text reads back as null, and
        // initViews() treats it as empty.
        private fun create(title: String?, content: String?, mode: Int, iconResId: Int, left: String?, right: String?,
                           cancelable: Boolean): LeftRightButtonTipsDialog {
            val dialog = LeftRightButtonTipsDialog()
            dialog.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(CONTENT, content)
                putInt(MODE, mode)
                putInt(ICON, iconResId)
                putString(LEFT, left)
                putString(RIGHT, right)
                putBoolean(CANCELABLE, cancelable)
            }
            return dialog
        }
    }
}
