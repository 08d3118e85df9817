/*
 * Shows the result of a successful card recharge, reading the paid amount and time from the
 * launching intent's extras. The amount appears twice, once bare and once with a yuan suffix. The
 * confirm button only closes the page.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;

/**
 * 充值卡充值成功页面
 */

public class CobinCardSuccessActivity extends BaseActivity implements CobinCardSuccessView {
    private TextView amountTextView;
    private TextView amountRightTextView;
    private TextView timeRightTextView;
    private TextView okTextView;
    private double amount;
    private String time = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cobin_card_success;
    }

    @Override
    protected String getTitleText() {
        return "充值结果";
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The presenter is not kept, and this page calls nothing on it.
        new CobinCardSuccessPresenter(this, this);
        setToolbarBackgroundColor(R.color.title_background_color);

        if (getIntent() != null) {
            // A missing "money" extra shows as 0.0.
            amount = getIntent().getExtras().getDouble("money", 0);
            time = getIntent().getExtras().getString("time");
        }
        amountTextView = findViewById(R.id.cobinCardSuccessNumTv);
        amountRightTextView = findViewById(R.id.cobinCardSuccessContent1RightTv);
        timeRightTextView = findViewById(R.id.cobinCardSuccessContent2RightTv);
        okTextView = findViewById(R.id.cobinCardSuccessOkTv);

        setClickThrottle(okTextView, 1);

        // Concatenating a double prints its Java form, e.g. 50 becomes "50.0".
        amountTextView.setText(amount + "");
        amountRightTextView.setText(amount + "元");
        timeRightTextView.setText(time);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == okTextView) {
            finish();
        }
    }

    @Override
    public void attachView(CobinCardSuccessBaseView view) {

    }
}
