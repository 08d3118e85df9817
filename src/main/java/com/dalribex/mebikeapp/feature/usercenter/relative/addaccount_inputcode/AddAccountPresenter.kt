package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Lifecycle2 ties the presenter to the host's lifecycle.
 */
interface AddAccountPresenter : Lifecycle2 {
    /**
     * Requests a verification code for the given mobile; [type] 1 is SMS, 2 is voice.
     */
    fun sendCode(mobile: String, type: Int)

    /**
     * Submit the verification code entered by the user.
     */
    fun verifyCode(mobile: String, code: String)
}
