/*
 * Withdrawal screen with two modes chosen by the intentStatus extra: 1 for a deposit and any other
 * value for the cash layout. onCreateContent reads all extras, sets the title, icon and buttons
 * for the mode, and creates the presenter last. The presenter's constructor attaches itself back
 * through attachPresenter. Clicks arrive in setViewClick. Confirm either starts the presenter's
 * withdrawal, optionally behind a confirmation dialog, or opens a separate withdraw screen. The
 * other buttons open the refund result or conversion screens, and the toolbar's right button opens
 * the history for the current mode.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialog;
import com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi.ConversionMoneyActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;

public class WithdrawDepositActivity extends BaseActivity implements WithdrawDepositView {
    private WithdrawDepositPresenter presenter;

    private ImageView iconImageView, backgroundImageView, noDataImageView;
    private TextView amountTotalTextView, introduceTextView, confirmButton, withdrawDepositingButton, conversionMoneyButton, conversionProportionPop,noDataTextView;

    //提现状态 1 押金提现，2 畅行金提现
    private int intentStatus = 1;
    /**
     * Shown formatted in amountTotalTextView and passed to the conversion screen. It defaults to 0
     * when the extra is missing.
     */
    private double amount;
    /**
     * Only the value 2 matters: in deposit mode it swaps the confirm button for the in-progress
     * button.
     */
    private int cashPledgeStatus;
    /**
     * A value of 2 lets confirm withdraw immediately; any other value, including the default 0,
     * asks first through a two-button dialog.
     */
    private int refundGuaranteeStatus;
    /**
     * Null when the extra is absent. It is passed unchanged to the refund result screen.
     */
    private String withdrawApplicationId;
    //换算比例
    private double conversionRatio;
    //是否可换算 0不可转换
    private int conversionFlag;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public int getRightButtonTextResId() {
        return R.string.history_record;
    }

    /**
     * Dispatches on view identity after the base handling. backgroundImageView is throttled in
     * onCreateContent but has no branch here.
     */
    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == confirmButton) {  // 确认
            // In deposit mode, refundGuaranteeStatus 2 withdraws at once; otherwise the dialog
            // asks first, and cancelling does nothing.
            if (intentStatus == 1) {
                if (refundGuaranteeStatus == 2) {
                    presenter.withdraw();
                } else {
                    DoubleButtonDialog.show(getSupportFragmentManager(), R.string.withdraw_deposit_vip_cash_pledge_hint, new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onConfirm() {
                            presenter.withdraw();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            } else if (intentStatus == 2) {
                // Cash mode opens a separate withdraw screen with 0 instead of calling the
                // presenter. If intentStatus is neither 1 nor 2, confirm does nothing.
                ActivityNavigator.openAdoptWithdraw((Context) this, 0);
            }
        } else if (v == withdrawDepositingButton) { // 押金提现中
            // Opens the refund result screen with the stored application id and 3. The repository
            // opens the same screen with 5 after a successful withdrawal.
            ActivityNavigator.openAdoptRefundResult(WithdrawDepositActivity.this, withdrawApplicationId, 3);
        } else if (v == conversionMoneyButton) {
            // Passes the ratio, the amount and 1 to the conversion screen. The button is made
            // visible only by showConversionRatio in cash mode.
            ConversionMoneyActivity.Companion.start(this,conversionRatio,amount,1);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.background_color);

        // All extras are read before any view setup, because the branches below and the click
        // handler test them.
        intentStatus = getIntent().getIntExtra("intentStatus", 1);
        amount = getIntent().getDoubleExtra("amount", 0);
        cashPledgeStatus = getIntent().getIntExtra("cashPledgeStatus", 0);
        refundGuaranteeStatus = getIntent().getIntExtra("refundGuaranteeStatus", 0);
        withdrawApplicationId = getIntent().getStringExtra("withdrawApplicationId");
        conversionRatio = getIntent().getDoubleExtra("conversionRatio",0);
        conversionFlag = getIntent().getIntExtra("conversionFlag",0);

        iconImageView = (ImageView) findViewById(R.id.iconImageView);
        amountTotalTextView = (TextView) findViewById(R.id.amountTotalTextView);
        introduceTextView = (TextView) findViewById(R.id.introduceTextView);
        confirmButton = (TextView) findViewById(R.id.confirmButton);
        withdrawDepositingButton = (TextView) findViewById(R.id.withdrawDepositingButton);
        conversionMoneyButton = (TextView) findViewById(R.id.conversionMoneyButton);
        conversionProportionPop = (TextView) findViewById(R.id.conversionProportionPop);
        backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
        noDataImageView = (ImageView) findViewById(R.id.noDataImageView);
        noDataTextView = (TextView) findViewById(R.id.noDataTextView);

        // Any value other than 1 gets the cash title, icon and conversion check, even though
        // confirm acts only on 1 or 2.
        if (intentStatus == 1) {
            setTitle(R.string.withdraw_deposit_vip_cash_pledge_title);
            introduceTextView.setText(getString(R.string.withdraw_deposit_vip_cash_pledge_title));
            iconImageView.setImageResource(R.mipmap.withdraw_deposit_cash_pledge_icon);
            if (cashPledgeStatus == 2) {
                confirmButton.setVisibility(View.GONE);
                withdrawDepositingButton.setVisibility(View.VISIBLE);
            }
        } else {
            setTitle(R.string.withdraw_deposit_cash_title);
            introduceTextView.setText(getString(R.string.withdraw_deposit_cash_title));
            iconImageView.setImageResource(R.mipmap.withdraw_deposit_cash_icon);
            showConversionRatio(conversionRatio);
        }
        amountTotalTextView.setText(ResourceUtils.formatAmount(amount) + "元");


        setClickThrottle(confirmButton, 1);
        setClickThrottle(withdrawDepositingButton, 1);
        setClickThrottle(backgroundImageView, 1);
        setClickThrottle(conversionMoneyButton,1);
        // Created last. Its constructor calls attachPresenter on this activity, which hands the
        // presenter to setPresenter.
        presenter = new WithdrawDepositPresenterImpl(this, this);
    }

    @Override
    public void attachPresenter(WithdrawDepositPresenter withdrawDepositPresenter) {
        setPresenter(withdrawDepositPresenter);
    }

    @Override
    public void showTips(String tips) {
        CommonTipsDialog.show(this,
                getSupportFragmentManager(),
                null,
                tips,
                getString(R.string.i_know_button),
                null,
                R.drawable.icon_dis_certificate,
                null);
    }

    /**
     * If conversionFlag is 0, both conversion views keep their layout state. Otherwise the button
     * is shown, and the ratio label is shown only when the ratio is not exactly 1. For example, a
     * ratio of 1.5 gives the label 1.5倍转换, while a ratio of 1 leaves the label hidden.
     */
    public void showConversionRatio(double conversionRatio) {
        if (conversionFlag == 0) return;
        conversionMoneyButton.setVisibility(View.VISIBLE);
        if(conversionRatio == 1) return;
        conversionProportionPop.setVisibility(View.VISIBLE);
        conversionProportionPop.setText(conversionRatio + "倍转换");
    }


    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        ActivityNavigator.openWithdrawCardDetail(this, intentStatus);
    }

}
