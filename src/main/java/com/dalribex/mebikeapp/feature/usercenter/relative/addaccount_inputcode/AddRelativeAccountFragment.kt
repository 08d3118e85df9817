/*
 * Handles the phone-entry step. It formats typed digits as "xxx xxxx xxxx". On OK it either skips
 * straight to code entry or asks the presenter to send a voice code. As AddAccountView it supplies
 * the phone and remark. When startResendTimer runs, it stores the send time on the host activity
 * and forwards requestedPhone through the callback. The 60-second resend window is measured
 * against that activity-held time, so the host must be AddRelativeAccountActivity.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.callback.TextChangeListener
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CommonUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.util.ToastUtils
import kotlinx.android.synthetic.main.activity_relative_account.*

class AddRelativeAccountFragment : BaseFragment(), AddAccountView {

    // Current input with blanks removed, refreshed on each OK tap.
    private var normalizedPhone: String? = null
    // Number of the last send request. It is compared with normalizedPhone to decide whether a new
    // code is needed.
    private var requestedPhone: String? = null
    private var callback: TextChangeListener? = null

    private var presenter: AddAccountPresenterImpl? = null

    fun setCallback(changePhoneFragmentCallback: TextChangeListener) {
        this.callback = changePhoneFragmentCallback
    }

    override fun getRemark(): String {
        relativeRemarkEt.apply {
            return this@AddRelativeAccountFragment.relativeRemarkEt.text.toString()
        }
    }

    override fun getFormattedPhone(): String {
        relativePhoneEt.apply {
            // Strips blanks, so "123 4567 8901" becomes "12345678901".
            return CommonUtils.replaceBlank(this@AddRelativeAccountFragment.relativePhoneEt.text.toString())
        }
    }

    override fun showLockedMessage(message: String?) {
        // The dialog cannot be dismissed (false). Only the buy button's onStart does something: it
        // opens the shop web page.
        LeftRightButtonTipsDialog.showCancelable(childFragmentManager, "", message, 2, R.mipmap.icon_tips_warning, "放弃开通", "立即购买", false).setOnButtonClickListener(object : BaseListener() {
            override fun reset() {
                super.reset()
            }

            override fun onStart() {
                super.onStart()
                ActivityNavigator.openWebPage(activity, getString(R.string.card_business_title), UrlConfig.getCarShopUrl())
            }
        })
    }

    override fun showRetryMessage(message: String?) {
        CommonTipsDialog.show(activity, childFragmentManager, "", message, "我知道了", "", R.mipmap.icon_tips_question, null)
    }

    override fun startResendTimer() {
        // Recording the time first means that tapping OK again with the same number within 60 s
        // skips a new send.
        setLastSendTime(System.currentTimeMillis())
        // Depends on onViewClick having set requestedPhone before sendVoiceCode; a null value here
        // would throw.
        callback?.onTextChanged(requestedPhone!!, 1)
    }

    override fun navigateToRelativeList() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_relative_account
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = AddAccountPresenterImpl(activity as Activity, this)
        // Pushes the toolbar content below the status bar by its height.
        accountToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity as Activity), 0, 0)
        setThrottledClickListener(relativeAccountOkTv, 1)
        setThrottledClickListener(backButtonRelativeAccountIv, 1)
        // Formats the number as "xxx xxxx xxxx" while typing
        relativePhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                try {
                    if (charSequence == null || charSequence.isEmpty()) {
                        return
                    }
                    val stringBuilder = StringBuilder()
                    for (j in 0 until charSequence.length) {
                        // Every non-space character is kept, plus whatever sits at index 3 or 8,
                        // the separator slots. Whenever the result reaches length 4 or 9 and its
                        // last character is not a space, a space is inserted before that
                        // character. Example: "1234" becomes "123 4". For "123 45678", the
                        // existing space at index 3 is kept, and adding "8" at length 9 gives "123
                        // 4567 8".
                        if (j == 3 || j == 8 || charSequence[j] != ' ') {
                            stringBuilder.append(charSequence[j])
                            if (stringBuilder.length == 4 || stringBuilder.length == 9) {
                                if (stringBuilder[stringBuilder.length - 1] != ' ') {
                                    stringBuilder.insert(stringBuilder.length - 1, " ")
                                }
                            }
                        }
                    }
                    // If the result is only whitespace, the field is left untouched.
                    if (TextUtils.isEmpty(stringBuilder.toString().trim { it <= ' ' })) {
                        return
                    }
                    // setText re-triggers this watcher. The second pass rebuilds the same string,
                    // so no further write happens and the recursion ends.
                    if (stringBuilder.toString() != charSequence.toString()) {
                        relativePhoneEt.setText(stringBuilder.toString())
                        // Puts the cursor at the end, even after an edit in the middle.
                        relativePhoneEt.setSelection(stringBuilder.length)
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }

            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    override fun onViewClick(view: View?) {
        super.onViewClick(view)
        if (view == relativeAccountOkTv) {
            if (TextUtils.isEmpty(relativePhoneEt.text.toString())) {
                ToastUtils.showLibToast(activity, "请输入亲友手机号")
                return
            }
            normalizedPhone = CommonUtils.replaceBlank(relativePhoneEt.text.toString())
            val now = System.currentTimeMillis()
            // Example: a send at time t followed by a tap at t+45000 gives 15000, which is above
            // 0, so no resend happens. With lastSendTime still 0, the result is far below 0.
            val remaining = 60000 - (now - getLastSendTime())
            // Same number requested within the last minute: go straight to code input
            if (!TextUtils.isEmpty(requestedPhone) && TextUtils.equals(normalizedPhone, requestedPhone) && remaining > 0) {
                callback?.onTextChanged(requestedPhone!!, 1)
                return
            }
            // Stored before the request so that startResendTimer forwards this number.
            requestedPhone = normalizedPhone
            presenter?.sendVoiceCode()
        } else if (view == backButtonRelativeAccountIv) {
            activity?.finish()
        }
    }

    override fun attachView(presenter: AddAccountPresenter?) {
        this.setLifecycleListener(presenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getLastSendTime(): Long {
        // The cast throws if the fragment is hosted by any other activity.
        return (activity as AddRelativeAccountActivity).initToolbar()
    }

    private fun setLastSendTime(time: Long) {
        (activity as AddRelativeAccountActivity).setLastSendTime(time)
    }
}
