/*
 * Hosts a two-step flow for adding a relative's account. onCreateContent adds the phone-entry
 * fragment and prepares the verification-code fragment, registering this activity as the callback
 * of both. When onTextChanged receives code 1, it passes the phone in a Bundle and slides the
 * verification fragment in on the back stack, so Back returns to phone entry. The activity also
 * keeps lastSendTime and currentStep for the fragments, exposed through plain getter and setter
 * methods.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.TextChangeListener

class AddRelativeAccountActivity : BaseActivity(), TextChangeListener {

    private var currentStep = 1

    private var addAccountFragment: AddRelativeAccountFragment? = null
    private var verificationFragment: InputVerificationCodeFragment? = null
    /**
     * Time in milliseconds of the last code send. It is kept on the activity rather than in a
     * fragment, so it outlives fragment replacement.
     */
    private var lastSendTime: Long = 0

    override fun getLayoutResId(): Int {
        return 0
    }

    fun setLastSendTime(lastSendTime: Long) {
        this.lastSendTime = lastSendTime
    }

    /**
     * Returns lastSendTime, which stays 0 until a send has been recorded.
     */
    fun initToolbar(): Long {
        return lastSendTime
    }

    override fun onDestroy() {
        if (supportFragmentManager != null) {
            if (supportFragmentManager.fragments != null) {
                supportFragmentManager.fragments.clear()
            }
        }
        super.onDestroy()
    }

    fun showPermissionDeniedDialog(): Int {
        return currentStep
    }

    fun setCurrentStep(currentStep: Int) {
        this.currentStep = currentStep
    }

    /**
     * Pops one entry, going from the code step back to phone entry. It does nothing when the back
     * stack is empty.
     */
    fun showGpsSettingsDialog() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        addAccountFragment = AddRelativeAccountFragment()
        verificationFragment = InputVerificationCodeFragment.newInstance()
        // Only the phone fragment is attached here; the verification fragment is attached later by
        // onTextChanged.
        supportFragmentManager.beginTransaction().add(R.id.contentLayout, addAccountFragment!!).commitAllowingStateLoss()
        addAccountFragment?.setCallback(this)
        verificationFragment?.setChangePhoneCallback(this)
    }

    override fun onTextChanged(phone: String, code: Int) {
        // Any code other than 1 is ignored.
        if (code == 1) {
            // Creates the fragment on demand if it is missing and registers the callback on the
            // new instance.
            if (verificationFragment == null) {
                verificationFragment = InputVerificationCodeFragment.newInstance()
                verificationFragment?.setChangePhoneCallback(this)
            }
            val bundle = Bundle()
            bundle.putString("phone", phone)
            // Fresh arguments on each call, so returning with a different number shows that
            // number.
            verificationFragment?.arguments = bundle
            // The first pair animates moving forward (in from the right, out to the left). The
            // second pair is used when the back stack pops.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                .replace(R.id.contentLayout, verificationFragment!!)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Explicit intent with no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, AddRelativeAccountActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }
}
