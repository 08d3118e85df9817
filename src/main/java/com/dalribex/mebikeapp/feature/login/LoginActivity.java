/*
 * Hosts a two-step phone login inside contentLayout. It first adds a SendVerificationCodeFragment.
 * When that fragment reports a code through its listener, the activity replaces it with an
 * InputVerificationCodeFragment, which gets the phone number under the "phone" argument key. The
 * toolbar's back action goes through onBackPressed.
 */
package com.dalribex.mebikeapp.feature.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.usercenter.changephone.InputVerificationCodeFragment;
import com.dalribex.mebikeapp.util.FragmentSwitcher;

public class LoginActivity extends BaseActivity {
    private SendVerificationCodeFragment sendCodeFragment;
    private FragmentManager fragmentManager;
    private InputVerificationCodeFragment inputCodeFragment;
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setBackIcon(R.mipmap.back_icon);
        sendCodeFragment = SendVerificationCodeFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        FragmentSwitcher.addFragment(fragmentManager, sendCodeFragment, R.id.contentLayout,false,false);
        if (sendCodeFragment != null){
            // Fires each time the fragment sends or reuses a code, and builds a new input fragment
            // every time. The switch uses the fragmentManager field, so that field must be
            // assigned before this callback can run.
            sendCodeFragment.setCodeSentListener(phone -> {
                inputCodeFragment = InputVerificationCodeFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("phone",phone);
                inputCodeFragment.setArguments(bundle);
                FragmentSwitcher.switchFragment(fragmentManager, sendCodeFragment, inputCodeFragment, R.id.contentLayout,false,true);
            });
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void exitActivity() {
        onBackPressed();
    }
}
