/*
 * Hosts the change-phone flow in one content layout. It starts with the new-phone fragment; when
 * that fragment reports a phone with type 1, it swaps in the verification-code fragment on the
 * back stack, passing the phone in its arguments. It also keeps the last code send time and the
 * verify type, which both fragments read and write through this Activity, so those values outlast
 * the fragment swap. Back presses pop the stack before leaving.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.TextChangeListener;

public class ChangePhoneActivity extends BaseActivity implements TextChangeListener {

    private InputNewPhoneFragment phoneFragment;
    private InputVerificationCodeFragment codeFragment;
    private int verifyType = 1;
    /**
     * Time in milliseconds of the last code send. It stays 0 until the first send, so a 60-second
     * window check against it fails.
     */
    private long sendTime = 0;


    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setBackIcon(R.mipmap.back_icon);
        phoneFragment = InputNewPhoneFragment.newInstance();
        codeFragment = InputVerificationCodeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.contentLayout,phoneFragment).commitAllowingStateLoss();
        phoneFragment.setListener(this);
        codeFragment.setListener(this);
    }

    @Override
    public void exitActivity() {
        onBackPressed();
    }

    /**
     * Returns the last send time, which the fragments use to work out how much of the resend wait
     * is left.
     */
    public long initToolbar() {
        return sendTime;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount()>0) {
            getSupportFragmentManager().popBackStack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (getSupportFragmentManager()!= null && getSupportFragmentManager().getFragments()!=null) {
            getSupportFragmentManager().getFragments().clear();
        }
        super.onDestroy();
    }

    public int showPermissionDeniedDialog() {
        return verifyType;
    }

    public void setVerifyType(int type) {
        this.verifyType = type;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public void onTextChanged(String phone,int type) {
        // Other type values are ignored. The code fragment is recreated only if null, and
        // addToBackStack lets Back return to the phone entry.
        if (type == 1) {
            if (codeFragment == null) {
                codeFragment = InputVerificationCodeFragment.newInstance();
                codeFragment.setListener(this);
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone",phone);
            codeFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_right,R.anim.slide_out_to_left,R.anim.slide_in_from_left,R.anim.slide_out_to_right).replace(R.id.contentLayout,codeFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }
}
