package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import com.dalribex.mebikeapp.base.ViewAttachable

/**
 * UI contract for entering the verification code when adding a relative account.
 */
interface AddAccountView : ViewAttachable<AddAccountPresenter> {

    /** Returns the phone number used for the request. */
    fun getFormattedPhone(): String

    /** Returns the remark sent with the phone number. */
    fun getRemark(): String

    /** Start or reset the resend countdown timer. */
    fun startResendTimer()

    /** Handles the message of error code 486. */
    fun showLockedMessage(message: String?)

    /** Handles the message of error code 487. */
    fun showRetryMessage(message: String?)

    /** Navigate to Relative List (success path after verifying code). */
    fun navigateToRelativeList()
}
