/*
 * Turns the add-relative-account screen's actions into network calls through AddAccountRequest and
 * maps each reply back onto AddAccountView. Every call passes an anonymous ResultHolder. Its
 * setData drives the success step, onError shows the failure, and onResult is redirected into
 * onError with code -1. sendVoiceCode chains two calls: it posts the view's phone and remark, and
 * only after that succeeds does it call sendCode for AppState.mobile with type 1. Success of that
 * call then starts the view's resend timer.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.util.ToastUtils

class AddAccountPresenterImpl(
    activity: Activity,
    val view: AddAccountView
) : BasePresenter(activity), AddAccountPresenter {

    /**
     * Nullable only in its declaration: init assigns it before any method can run, so the ?. calls
     * below do not skip in practice.
     */
    private var request: AddAccountRequest? = null

    init {
        request = AddAccountRequest(context)
    }

    /**
     * Send verification code; on success start resend countdown.
     */
    override fun sendCode(mobile: String, type: Int) {
        request?.sendVerificationCode(mobile, type, object : ResultHolder<BaseResponse>() {
            override fun onError(errCode: Int, errMsg: String?) {
                super.onError(errCode, errMsg)
                ToastUtils.showLibToast(context, errMsg)
            }

            override fun setData(v: BaseResponse?) {
                super.setData(v)
                // A null body is not treated as success, so the countdown restarts only for a
                // non-null response.
                v?.let {
                    view.startResendTimer()
                }
            }

            override fun onResult(errCode: Int, errMsg: String?) {
                super.onResult(errCode, errMsg)
                // Funnels onResult into the same error path with code -1, so errMsg ends up as a
                // toast.
                onError(-1, errMsg)
            }
        })
    }

    /** Submits the phone and remark, then requests an SMS code on success. */
    fun sendVoiceCode() {
        request?.requestCode(view.getFormattedPhone(), view.getRemark(),
            object : ResultHolder<BaseResponse>() {
                override fun onError(errCode: Int, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    // Codes 486 and 487 go to the view's own handlers; every other code, including
                    // the -1 from onResult, becomes a toast.
                    when (errCode) {
                        486 -> view.showLockedMessage(errMsg)
                        487 -> view.showRetryMessage(errMsg)
                        else -> ToastUtils.showLibToast(context, errMsg)
                    }
                }

                override fun setData(v: BaseResponse?) {
                    super.setData(v)
                    // The follow-up send targets AppState.mobile rather than the view's phone, and
                    // uses type 1 (SMS).
                    sendCode(AppState.mobile, 1)
                }

                override fun onResult(errCode: Int, errMsg: String?) {
                    super.onResult(errCode, errMsg)
                    onError(-1, errMsg)
                }
            })
    }

    /**
     * Verify user-entered code and navigate to relative list on success.
     */
    override fun verifyCode(mobile: String, code: String) {
        request?.submitCode(mobile, code, object : ResultHolder<BaseResponse>() {
            override fun onError(errCode: Int, errMsg: String?) {
                super.onError(errCode, errMsg)
                ToastUtils.showLibToast(context, errMsg)
            }

            override fun setData(v: BaseResponse?) {
                super.setData(v)
                // Navigation happens only for a non-null response; a null body leaves the user on
                // the code screen.
                v?.let { view.navigateToRelativeList() }
            }

            override fun onResult(errCode: Int, errMsg: String?) {
                super.onResult(errCode, errMsg)
                onError(-1, errMsg)
            }
        })
    }
}
