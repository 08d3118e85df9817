/*
 * Runs a withdrawal form in two modes chosen by the "type" intent extra. In mode 1 the user types
 * an amount, or fills in the maximum with the "all" text, and a tip line compares it to that
 * maximum. In mode 0 the amount is fixed to the server's share reward total and shown read-only,
 * and the error views stay hidden. Every amount edit is re-parsed into inputAmount and refreshes
 * the submit button and tips. Server info loaded at startup replaces the minimum, maximum and
 * withdraw flag, and a submission that passes the local checks goes to the presenter.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptWithdrawTestResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DecimalInputFilter;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.velnono.base.util.ActivityManager2;

public class AdoptWithdrawActivity extends BaseActivity implements AdoptWithdrawView {

    /**
     * Minimum accepted amount in mode 1; 20 is used only until showWithdrawInfo replaces it with
     * the server value.
     */
    private int minAmount = 20;
    /**
     * Server flag; only 1 lets the submit button be enabled, so the initial 0 keeps it disabled
     * until info arrives.
     */
    private int canWithdraw = 0;
    private int withdrawType;
    private TextView tipsText;
    private TextView allText;
    private TextView bottomTipsText;
    private TextView okText;
    private EditText amountEdit;
    private EditText nameEdit;
    private EditText alipayEdit;
    private ImageView errorBgImage;
    private ImageView errorBottomBgImage;
    private ImageView lineImage;
    private TextView errorDescText;
    /**
     * Last parsed amount. It is 0 whenever the field is empty or unparsable, and in mode 0 it is
     * set directly from the server total.
     */
    private double inputAmount;
    /**
     * Stays 0 until info loads, which also makes the "all" click do nothing.
     */
    private double maxAmount;
    private SpannableString remarksText;
    private AdoptWithdrawPresenterImpl presenter;
    private TextView numTipsText;
    private TextView numText;

    /**
     * 设置字体颜色
     */
    private void highlightRemarks(String remarks, String colorText, String color) {
        try {
            if (remarks == null || colorText == null || !remarks.contains(colorText)) {
                return;
            }
            // Only the first occurrence is coloured: for remarks "abcXYZabc" and colorText "XYZ"
            // the index is 3 and the span covers characters 3 to 6. An unparseable colour makes
            // Color.parseColor throw, and the catch lets the other highlights still apply.
            int index = remarks.indexOf(colorText);
            remarksText.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + colorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化状态
     */
    private void initToolbar() {
        // Any type other than 0 or 1 leaves the layout's default visibility untouched.
        if (withdrawType == 1) {
            numText.setVisibility(View.GONE);
            lineImage.setVisibility(View.VISIBLE);
            amountEdit.setVisibility(View.VISIBLE);
            allText.setVisibility(View.VISIBLE);
        } else if (withdrawType == 0) {
            numText.setVisibility(View.VISIBLE);
            lineImage.setVisibility(View.INVISIBLE);
            amountEdit.setVisibility(View.GONE);
            allText.setVisibility(View.GONE);
            // Mode 0 has no editable amount to trigger the watcher, so the button state is
            // computed here.
            showPermissionDeniedDialog();
        }
    }

    /**
     * 根据金额和可提现状态刷新提交按钮与错误提示
     */
    private void showPermissionDeniedDialog() {
        // With minAmount 20 in mode 1, input 25 enables the button, input 15 disables it and shows
        // the error, and input 0 disables it but keeps the error hidden. Mode 0 skips the amount
        // check.
        if (canWithdraw == 1) {
            //如果输入金额超过了最小提现金额
            if (inputAmount >= minAmount
                    || withdrawType == 0) {
                okText.setEnabled(true);
                okText.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
                okText.setBackgroundResource(R.drawable.a_round_button_selector);
                setErrorVisible(View.GONE);
            } else {
                okText.setEnabled(false);
                okText.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
                okText.setBackgroundResource(R.drawable.round_cannot_click_background);
                if (inputAmount == 0) {
                    setErrorVisible(View.GONE);
                } else {
                    setErrorVisible(View.VISIBLE);
                }
            }
        } else {
            // Any canWithdraw other than 1 disables submission and shows the error text chosen in
            // showWithdrawInfo.
            okText.setEnabled(false);
            okText.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
            okText.setBackgroundResource(R.drawable.round_cannot_click_background);
            setErrorVisible(View.VISIBLE);
        }
    }

    private void setErrorVisible(int gone) {
        // Mode 0 overrides the requested visibility, so the error views stay hidden whatever the
        // caller passes.
        if (withdrawType == 0) gone = View.GONE;
        errorBgImage.setVisibility(gone);
        errorBottomBgImage.setVisibility(gone);
        errorDescText.setVisibility(gone);
    }

    /**
     * 刷新可提现金额提示
     */
    private void showGpsSettingsDialog() {
        // Mode 0 has no editable amount, so the tip line is left alone.
        if (withdrawType == 0) return;
        if (inputAmount > maxAmount) {
            tipsText.setText("金额已超过可提现金额");
            tipsText.setTextColor(ResourceUtils.getColor(R.color.red));
        } else {
            tipsText.setText("本次最多可提现" + maxAmount + "元");
            tipsText.setTextColor(ResourceUtils.getColor(R.color.text_third_color));
        }
    }

    @Override
    public String getAlipayAccount() {
        return alipayEdit.getText().toString();
    }

    @Override
    public String name() {
        return nameEdit.getText().toString();
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == allText) {
            if (maxAmount == 0.0) {
                return;
            }
            // setText fires the text watcher, which updates inputAmount and the button before the
            // check below runs.
            amountEdit.setText("" + maxAmount);
            amountEdit.setSelection(("" + maxAmount).length());
            if (canWithdraw == 1 && inputAmount >= minAmount) {
                okText.setEnabled(true);
            }
        } else if (view == okText) {
            // Checks run in this order: zero amount, amount above the maximum, empty name, empty
            // account. The first failure toasts and stops submission. The button state covers only
            // the amount, so the name and account checks are needed here.
            if (inputAmount == 0) {
                ToastUtils.showToast(this, "金额不能为0");
                return;
            } else if (inputAmount > maxAmount) {
                ToastUtils.showToast(this, "金额已超过可提现金额");
                return;
            } else if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                ToastUtils.showToast(this, "请输入姓名");
                return;
            } else if (TextUtils.isEmpty(alipayEdit.getText().toString())) {
                ToastUtils.showToast(this, "请输入您的支付宝账号");
                return;
            }
            presenter.submitWithdraw();
        }

    }

    @Override
    public int type() {
        return withdrawType;
    }

    @Override
    public double getInputAmount() {
        return inputAmount;
    }

    @Override
    public void onWithdrawSuccess(String applicationId) {
        // Mode 0 first closes the wallet screen by its simple class name and then opens the result
        // screen. Mode 1 only opens the result screen, with a different second argument. This
        // screen finishes in every case.
        if (withdrawType == 0) {
            //先关系钱包页面
            ActivityManager2.getInstance().finishActivity(MyWalletActivity.class.getSimpleName());
            //再打开提现成功页面
            ActivityNavigator.openAdoptRefundResult(this, applicationId, 4);
        }else if(withdrawType == 1) {
            ActivityNavigator.openAdoptRefundResult(this, applicationId, 6);
        }
        finish();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The presenter reads the type from the view only when loading, so creating it before
        // withdrawType is set works.
        presenter = new AdoptWithdrawPresenterImpl(this, this);
        if (getIntent() != null) {
            withdrawType = getIntent().getExtras().getInt("type", 0);
        }
        setToolbarBackgroundColor(R.color.title_background_color);
        amountEdit = (EditText) findViewById(R.id.adoptWithdrawNumEt);
        tipsText = (TextView) findViewById(R.id.adoptWithdrawTipsTv);
        allText = (TextView) findViewById(R.id.adoptWithdrawAllTv);
        bottomTipsText = (TextView) findViewById(R.id.adoptWithdrawBottomTipsTv);
        nameEdit = (EditText) findViewById(R.id.adoptWithdrawNameEt);
        alipayEdit = (EditText) findViewById(R.id.adoptWithdrawAlipayaccountEt);
        okText = (TextView) findViewById(R.id.adoptWithdrawOkTv);
        errorBgImage = (ImageView) findViewById(R.id.adoptWithdrawErrorBgIv);
        errorBottomBgImage = (ImageView) findViewById(R.id.adoptWithdrawErrorBottomBgIv);
        lineImage = (ImageView) findViewById(R.id.adoptWithdrawLineIv);
        errorDescText = (TextView) findViewById(R.id.adoptWithdrawErrorDescTv);
        numTipsText = (TextView) findViewById(R.id.adoptWithdrawNumTips);
        numText = (TextView) findViewById(R.id.adoptWithdrawNumTv);

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new DecimalInputFilter();
        amountEdit.setFilters(inputFilters);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. An empty string or a lone "." throws NumberFormatException,
                // which resets the amount to 0.
                String str = s.toString().trim();
                try {
                    inputAmount = Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    inputAmount = 0;
                }
                showPermissionDeniedDialog();
                showGpsSettingsDialog();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setClickThrottle(allText, 1);
        setClickThrottle(okText, 1);
        // Runs before info arrives, so mode 1 first shows a maximum of 0.0 until showWithdrawInfo
        // refreshes it.
        showGpsSettingsDialog();
        initToolbar();
        // Forces the disabled state whatever initToolbar computed; only a later refresh or the
        // "all" click can enable the button.
        okText.setEnabled(false);

        presenter.loadWithdrawInfo();
    }

    @Override
    public void showWithdrawInfo(AdoptWithdrawTestResponse.DataBean bean) {
        if (withdrawType == 0) {
            // In mode 0 the whole share reward total is both the amount sent and the maximum, so
            // the over-maximum check always passes and only a zero total blocks submission.
            inputAmount = bean.getShareRewardTotal();
            maxAmount = inputAmount;
            numText.setText("" + maxAmount);
        } else {
            maxAmount = bean.getAmount();
        }
        minAmount = bean.getMinWithdrawalAmount();
        canWithdraw = bean.getCanWithdraw();
        numTipsText.setText("本次最多可提现" + maxAmount + "元");
        // Flag 0 gets the schedule message; any other value gets the below-minimum message built
        // with the new minimum.
        if (canWithdraw == 0) {
            errorDescText.setText("每周五才可以申请提现，其它时间不能申请");
        } else {
            errorDescText.setText("提现金额不足" + minAmount + "元，无法申请提现");
        }

        if (!TextUtils.isEmpty(bean.getRemarks())) {
            remarksText = new SpannableString(bean.getRemarks());
            //设置颜色
            if (!CollectionUtils.isEmpty(bean.getColorChange())) {
                for (final AdoptWithdrawTestResponse.ColorData mData : bean.getColorChange()) {
                    highlightRemarks(bean.getRemarks(), mData.getValue(), mData.getColor());
                }
            }
            bottomTipsText.setText(remarksText);
        }
        // Both refreshes run after minAmount, maxAmount and canWithdraw are updated, so the button
        // and tips reflect the server values.
        showGpsSettingsDialog();
        showPermissionDeniedDialog();

        // The previous name and account are prefilled only when a last name exists; in that case
        // the account is set even if it is empty.
        if (!TextUtils.isEmpty(bean.getLastName())) {
            nameEdit.setText(bean.getLastName());
            alipayEdit.setText(bean.getLastAccount());
        }
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }


    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void attachView(AdoptWithdrawPresenter presenter) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_withdraw;
    }
}
