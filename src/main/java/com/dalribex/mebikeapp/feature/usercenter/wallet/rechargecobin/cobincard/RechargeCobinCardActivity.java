/*
 * Runs the recharge card screen, where the user enters a card password and taps the recharge
 * button. A non-empty trimmed password shows a loading dialog and asks the presenter to submit.
 * The presenter reads the password back through getPassword and later calls onRechargeResult,
 * which hides the dialog and, on failure, shows a tip with the error message.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.dialog.RechargeDialog;
import com.dalribex.mebikeapp.util.ToastUtils;

/**
 * 充值卡充值
 */

public class RechargeCobinCardActivity extends BaseActivity implements RechargeCobinCardView {
    private RechargeCobinCardPresenter presenter;
    private EditText passwordEditText;
    private TextView rechargeTextView;
    private RechargeDialog loadingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_cobin_card;
    }

    @Override
    protected String getTitleText() {
        return "充值卡充值";
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The activity is both the host activity and the view that the presenter reports to.
        presenter = new RechargeCobinCardPresenter(this, this);
        setToolbarBackgroundColor(R.color.title_background_color);

        passwordEditText = findViewById(R.id.cobinCardPasswordEt);
        rechargeTextView = findViewById(R.id.cobinCardRechargeTextView);

        setClickThrottle(rechargeTextView, 1);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == rechargeTextView) {
            // An empty or whitespace-only password only shows a prompt and starts no request.
            if (TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
                ToastUtils.showLibToast(this, "请输入充值卡密码");
            } else {
                // The loading dialog is built once and reused across attempts.
                if (loadingDialog == null) {
                    loadingDialog = new RechargeDialog(this);
                }
                loadingDialog.show();
                // submitRecharge reads the password itself through getPassword, so the field must
                // still hold it at this point.
                presenter.submitRecharge();
            }
        }
    }

    @Override
    public void attachView(RechargeCobinCardBaseView view) {

    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString().trim();
    }

    @Override
    public void onRechargeResult(boolean isSuccess, String error) {
        // A null dialog means no submit was started from this screen, so there is nothing to
        // close.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
        // Success needs no handling here, because the presenter opens the success page and
        // finishes this activity.
        if (!isSuccess) {
            CommonTipsDialog.show2(this, getSupportFragmentManager(), "充值失败", error, "好的", "", R.drawable.icon_dis_certificate, null);
        }
    }

}
