/*
 * Shows the verification success screen and decides where the user goes next. The type extra, 1
 * when absent, selects the buttons: type 1 offers continue and cancel, and any other value offers
 * only OK. ActivityNavigator.openCertificateSuccess is called with 1 from CertificateActivity and
 * with 2 from CertificateFaceActivity.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.AppFlags;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.scan.usebike.ConfirmUseBikeNewActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.velnono.base.util.ActivityManager2;

public class CertificateSuccessActivity extends BaseActivity{

    private Button continueButton;
    private Button cancelButton;
    private Button okButton;

    private int type = 1;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Read before the buttons are looked up. A missing extra gives 1, the continue-and-cancel
        // layout.
        type = getIntent().getIntExtra("type", 1);
        continueButton = findViewById(R.id.btCertificateSuccessContinue);
        cancelButton = findViewById(R.id.btCertificateSuccessCancle);
        okButton = findViewById(R.id.btCertificateSuccessOk);
        if (type == 1) {
            continueButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        } else {
            continueButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }
        setClickThrottle(continueButton, 1);
        setClickThrottle(cancelButton, 1);
        setClickThrottle(okButton, 1);
    }

    /**
     * Back is swallowed, so the screen can be left only through its buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()){
            case R.id.btCertificateSuccessOk:
                ActivityNavigator.openHomeActivity(this);
                finish();
                break;
            case R.id.btCertificateSuccessContinue:
                // Continue goes to one-key login and closes this screen.
                ActivityNavigator.oneKeyLogin(this);
                finish();
                break;
            case R.id.btCertificateSuccessCancle:
                // AppFlags.initialValue picks the target. A value of 1, or any value not listed,
                // opens home. Values 2, 3 and 4 finish the wallet, user-center or confirm-use-bike
                // activity, found by simple class name through ActivityManager2.
                switch (AppFlags.initialValue){
                    case 1:
                        ActivityNavigator.openHomeActivity(this);
                        break;
                    case 2:
                        ActivityManager2.getInstance().finishActivity(MyWalletActivity.class.getSimpleName());
                        break;
                    case 3:
                        ActivityManager2.getInstance().finishActivity(UserCenterActivity.class.getSimpleName());
                        break;
                    case 4:
                        ActivityManager2.getInstance().finishActivity(ConfirmUseBikeNewActivity.class.getSimpleName());
                        break;
                    default:
                        ActivityNavigator.openHomeActivity(this);
                        break;
                }

                // Runs after every branch, so this screen closes even when the branch only
                // finished another activity.
                finish();
                break;
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_success;
    }
}
