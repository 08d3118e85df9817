/*
 * Shows the code-entry step of adding a relative account and runs the resend countdown. initData
 * builds the presenter, wires the clicks and computes the remaining wait from a Long stored on the
 * host AddRelativeAccountActivity. It then starts a CountDownTimer that reveals the resend and
 * voice buttons when it ends. A complete code typed into the VerificationCodeView goes to
 * verifyCode, whose success opens the relative list and finishes the activity. Several helpers
 * cast the host to AddRelativeAccountActivity, so the fragment only works inside that activity.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.callback.TextChangeListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.feature.login.ConfirmDialog
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.dalribex.mebikeapp.util.CommonUtils
import com.dalribex.mebikeapp.widget.VerificationCodeView
import kotlinx.android.synthetic.main.fragment_input_verification_code.*

class InputVerificationCodeFragment : BaseFragment(), AddAccountView, View.OnClickListener {

    private var countDownTimer: CountDownTimer? = null
    // Length in ms of the next countdown: initData sets it from the stored time, and
    // startResendTimer resets it to 60,000.
    private var remainingMillis: Long = 0
    private var phone: String? = ""
    private var dialog: ConfirmDialog? = null
    private var presenter: AddAccountPresenter? = null

    // ===== Lifecycle =====
    override fun getLayoutId(): Int = R.layout.fragment_input_verification_code

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer so onTick and onFinish cannot write to views that no longer exist.
        countDownTimer?.cancel()
        countDownTimer = null
        vercodevLoginnew?.reset()
    }
    override fun onDestroy() {
        vercodevLoginnew?.reset()
        super.onDestroy()
    }

    // ===== Private helpers =====
    private fun getInitialTimeout(): Long {
        val act = activity as AddRelativeAccountActivity
        return act.initToolbar()
    }

    private fun getCodeType(): Int {
        val act = activity as AddRelativeAccountActivity
        return act.showPermissionDeniedDialog()
    }

    private fun setCodeType(position: Int) {
        val act = activity as AddRelativeAccountActivity
        act.setCurrentStep(position)
    }

    private fun startCountdown() {
        // Stops any running timer first so that two countdowns never update the label at the same
        // time.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        tvSendcodeTime.visibility = View.VISIBLE
        // If remainingMillis is zero or negative, CountDownTimer.start calls onFinish at once, so
        // the resend buttons appear with no countdown.
        countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, truncated: with 45,900 ms left the label shows "45s".
                tvSendcodeTime.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                tvSendcodeTime.text = ""
                tvSendCodeAgain.visibility = View.VISIBLE
                tvSendVoiceCode.visibility = View.VISIBLE
                countDownTimer = null
            }
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun showVoiceCodeDialog() {
        // Creates the dialog once and reuses it. A tap while it is showing returns early, and
        // confirming requests a voice code (type 2).
        val dlg = dialog ?: ConfirmDialog(activity as Context).also { dialog = it }
        dlg.run {
            if (isShowing) return
            show()
            setOnOkClickListener(object : ConfirmDialog.OnOkClickListener {
                override fun onClick() {
                    presenter?.sendCode(AppState.mobile, 2)
                }
            })
        }
    }

    private fun setActivityTimeout(timeout: Long) {
        val act = activity as AddRelativeAccountActivity
        act.setLastSendTime(timeout)
    }

    private fun showSendTips() {
        tvSendCodeAgain.visibility = View.GONE
        tvSendVoiceCode.visibility = View.GONE
        try {
            val noticePhone = "验证码已发送至手机：${AppState.mobile}"
            val noticePhoneHuo = "语音验证码已发送：${AppState.mobile}，请注意查收"
            val spnPhone = SpannableString(noticePhone)
            val spnPhoneHuo = SpannableString(noticePhoneHuo)
            // Type 1 highlights the mobile in the SMS notice, and any other type uses the voice
            // notice. Each span starts where the mobile is inserted, 10 and 9 characters in, so it
            // covers exactly the number.
            if (getCodeType() == 1) {
                spnPhone.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F9B218")),
                    10,
                    10 + AppState.mobile.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvLoginnewTips.text = spnPhone
                loginCodeTypeTextView.text = "请输入验证码"
            } else {
                spnPhoneHuo.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F9B218")),
                    9,
                    9 + AppState.mobile.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvLoginnewTips.text = spnPhoneHuo
                loginCodeTypeTextView.text = "语音验证码"
            }
        } catch (e: Exception) {
            // An out-of-range span or a bad color string would throw here; the catch leaves the
            // tips as they were instead of crashing.
            e.printStackTrace()
        }
    }

    // ===== UI wiring =====
    override fun initData(bundle: Bundle?) {
        presenter = AddAccountPresenterImpl(activity as Activity, this)
        backButtonIv.visibility = View.VISIBLE

        tvSendCodeAgain.setOnClickListener(this)
        tvSendVoiceCode.setOnClickListener(this)
        backButtonIv.setOnClickListener(this)

        // Null when no arguments were supplied; the phone!! in the finish listener would then
        // throw once a code is completed.
        phone = arguments?.getString("phone")
        vercodevLoginnew.getEtFocus()
        vercodevLoginnew.clearInput()

        vercodevLoginnew.setOnVerCodeFinishListener(object : VerificationCodeView.OnVerCodeFinishListener {
            override fun onVerCodeFinish(code: String) {
                presenter?.verifyCode(phone!!, code)
            }
        })

        val timeout = getInitialTimeout()
        val diff = System.currentTimeMillis()
        // Example: if the stored value is 15,000 ms behind the clock, 60,000 + stored − now gives
        // 45,000, which is a 45 s countdown.
        remainingMillis = 60000 + timeout - diff
        showSendTips()
        startCountdown()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButtonIv -> {
                val act = activity as AddRelativeAccountActivity
                act.showGpsSettingsDialog()
            }
            R.id.tvSendCodeAgain -> {
                // Records the SMS type on the host before requesting a type 1 code, so later tips
                // use the SMS wording.
                setCodeType(1)
                presenter?.sendCode(AppState.mobile, 1)
            }
            R.id.tvSendVoiceCode -> showVoiceCodeDialog()
            else -> {}
        }
    }

    // ===== AddAccountView =====
    override fun attachView(presenter: AddAccountPresenter?) {
    }

    override fun getRemark(): String = ""

    override fun getFormattedPhone(): String =
        CommonUtils.replaceBlank(phone)


    override fun startResendTimer() {
        // A successful send restarts the full 60 s wait, clears the entered code and stores 60,000
        // on the activity through setLastSendTime.
        remainingMillis = 60000
        tvSendCodeAgain.visibility = View.GONE
        vercodevLoginnew.getEtFocus()
        vercodevLoginnew.clearInput()
        setActivityTimeout(remainingMillis)
        startCountdown()
    }

    override fun showLockedMessage(message: String?) {
    }

    override fun showRetryMessage(message: String?) {
    }

    override fun navigateToRelativeList() {
        activity?.let {
            // Finishes the host after opening the list, so going back does not return to code
            // entry.
            RelativeListActivity.start(it)
            it.finish()
        }
    }

    fun setChangePhoneCallback(changePhoneFragmentCallback: TextChangeListener) {

    }

    companion object Factory {
        /**
         * Returns a fragment without arguments, so phone stays null unless the caller sets them.
         */
        fun newInstance(): InputVerificationCodeFragment = InputVerificationCodeFragment()
    }
}
