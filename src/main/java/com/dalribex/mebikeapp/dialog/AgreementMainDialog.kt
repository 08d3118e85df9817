/*
 * Shows a non-cancelable privacy consent dialog with up to three screens, tracked in step.
 * initViews wires both buttons and shows the first prompt; onClick then reads step to move on,
 * accept or give up. Accepting stores consent in AppPrefs, dismisses and calls the listener's
 * onStart; refusing on the last screen logs out, calls reset and dismisses.
 */
package com.dalribex.mebikeapp.dialog

import android.view.View
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ClickableLink
import com.dalribex.mebikeapp.util.LightTextHelper
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils

/**
 * 用户协议主界面
 */
class AgreementMainDialog : BaseCompatDialogFragment(), View.OnClickListener {

    private var listener: BaseListener? = null
    /**
     * 1 is the first prompt, 2 the warning after one refusal, 3 the final notice; each show method
     * sets it so onClick can branch on the current screen.
     */
    private var step = 1
    override fun getLayoutResId(): Int = R.layout.dialog_agreement_main


    // ---------------------------------------------------------


    private val linkSpan: ClickableLink
        get() = object : ClickableLink() {
            override fun onClick(widget: View) {
                ActivityNavigator.openWebPage(activity, "法律条款及隐私政策", "http://static.example/agreement/privacy.html")
            }
        }

    private fun showPrivacyPrompt() {
        step = 1
        requireView().findViewById<TextView>(R.id.cancelButton).text = "不同意"
        requireView().findViewById<TextView>(R.id.confirmButton).text = "同意"

        requireView().findViewById<TextView>(R.id.titleTextView).text = "隐私保护提示"

        val contentView = requireView().findViewById<TextView>(R.id.contentTextView)

        val s = getString(R.string.agreement_main_content_1) + getString(R.string.agreement_main_content_2) +
                getString(R.string.agreement_main_content_3)

        // The content_2 string is both the middle part of s and the text passed with linkSpan, so
        // the link is tied to that part of the message.
        LightTextHelper.setLightText(
            contentView,
            s,
            R.color.color_FF5B39,
            true,
            linkSpan,
            getString(R.string.agreement_main_content_2)
        )
    }

    private fun showDisagreeWarning() {
        step = 2
        requireView().findViewById<TextView>(R.id.cancelButton).text = "仍不同意"
        requireView().findViewById<TextView>(R.id.confirmButton).text = "同意并继续使用"

        requireView().findViewById<TextView>(R.id.titleTextView).text = "隐私保护提示"

        val contentView = requireView().findViewById<TextView>(R.id.contentTextView)

        // Reuses content_2 as the middle part, so the same link text appears on the first prompt
        // and on this warning.
        val s = getString(R.string.agreement_main_content_again_1) + getString(R.string.agreement_main_content_2) +
                getString(R.string.agreement_main_content_again_2)

        LightTextHelper.setLightText(
            contentView,
            s,
            R.color.color_FF5B39,
            true,
            linkSpan,
            getString(R.string.agreement_main_content_2)
        )
    }

    private fun showFinalWarning() {
        step = 3
        requireView().findViewById<TextView>(R.id.cancelButton).text = "我知道了"
        requireView().findViewById<TextView>(R.id.confirmButton).text = "再次查看"

        val title = "您需要同意本隐私协议才能继续使用${getString(R.string.app_name)}"
        requireView().findViewById<TextView>(R.id.titleTextView).text = title

        val contentView = requireView().findViewById<TextView>(R.id.contentTextView)
        // Plain text with no link, unlike the first two screens.
        contentView.text = getString(R.string.agreement_main_tip)

    }


    // ---------------------------------------------------------


    override fun initViews() {

        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.confirmButton).setOnClickListener(this)

        val contentView = requireView().findViewById<TextView>(R.id.contentTextView)
        // Int division runs before the multiply: a screen-size entry 1 of 1920 gives 640 * 1.5 =
        // 960, while 1000 gives 333 * 1.5 = 499.5, truncated to 499.
        contentView.maxHeight = (AppState.getScreenSize()[1] / 3 * 1.5).toInt()

        showPrivacyPrompt()

    }

    override fun getDialogWidth(): Int {
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(context, 75f)
    }

    fun setListener(listener: BaseListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        when {
            // Each click looks the buttons up again and compares them by identity; if the view is
            // gone, view is null and neither branch matches.
            v == view?.findViewById<TextView>(R.id.cancelButton) -> when (step) {
                1 -> showDisagreeWarning()
                2 -> showFinalWarning()
                else -> {
                    // Refusing on the final screen always logs out; the toast appears only when a
                    // user was logged in.
                    if (ResourceUtils.isLoggedIn()) {
                        ToastUtils.showLibToast(App.getAppContext(), "由于您不同意隐私协议相关内容，已退出登录！")
                    }
                    AppPrefs.logout()
                    listener?.reset()
                    dismiss()
                }
            }
            v == view?.findViewById<TextView>(R.id.confirmButton) -> when (step) {
                1, 2 -> {
                    // 同意
                    AppPrefs.setAgreementAccepted()
                    dismiss()
                    listener?.onStart()
                }
                // On the final notice, confirm goes back to the first prompt, which also sets step
                // back to 1.
                3 -> showPrivacyPrompt()
            }
        }
    }

    override fun isCancelableDialog(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
