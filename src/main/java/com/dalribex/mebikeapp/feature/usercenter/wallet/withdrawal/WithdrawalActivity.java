/*
 * Form where the user enters a real name and an Alipay account to start a withdrawal. The confirm
 * button is enabled only while both fields are non-empty. Tapping it stores the trimmed values,
 * which name() and getAccount() return to the presenter and to navigation, and shows
 * WithdrawalConfirmDialog. Confirming opens the verification screen directly if a code was sent
 * less than 60 seconds ago, according to AppPrefs. Otherwise it asks WithdrawalPresenterImpl to
 * send a text code, which opens that screen on success.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DialogFragmentUtil;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.widget.ClickIntervalTextView;

public class WithdrawalActivity extends BaseActivity implements WithdrawalView {
    private EditText nameEditText;
    private EditText accountEditText;
    private ClickIntervalTextView confirmButton;
    private WithdrawalSendCodePresenter presenter;
    private String userName;
    private String account;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public void setPresenter(WithdrawalSendCodePresenter presenter) {
        // Called from the presenter's constructor, so the presenter is registered with the
        // activity as soon as it is built.
        registerPresenter(presenter);
    }

    @Override
    public String name() {
        return userName;
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == confirmButton) {
            // Values are captured at click time, so later edits do not change what the dialog or
            // the next screen receives until the button is tapped again.
            userName = nameEditText.getText().toString().trim();
            account = accountEditText.getText().toString().trim();
            WithdrawalConfirmDialog dialog = new WithdrawalConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", userName);
            bundle.putString("account", account);
            dialog.setArguments(bundle);
            DialogFragmentUtil.showDialogFragment(this, getSupportFragmentManager(), dialog);
            dialog.setConfirmListener(new BaseListener() {
                @Override
                public void onStart() {
                    // Example: a code sent 40 s ago gives 40,000 < 60,000, so no new code is
                    // requested, and the verification screen resumes the remaining 20 s countdown.
                    long timeInterval = System.currentTimeMillis() - AppPrefs.getWithdrawTime();
                    if (timeInterval < 60000) {
                        ActivityNavigator.openVerifyAlipay(WithdrawalActivity.this, name(), getAccount());
                    } else {
                        presenter.sendCode();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        nameEditText = (EditText) findViewById(R.id.nameEditText);
        accountEditText = (EditText) findViewById(R.id.alipayAccountEditText);
        confirmButton = (ClickIntervalTextView) findViewById(R.id.confirmButton);
        setClickThrottle(confirmButton, 1);
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher checks both fields, since editing either one can make the pair
                // complete or incomplete; the enabled state and the styling change together.
                if (TextUtils.isEmpty(nameEditText.getText().toString()) || TextUtils.isEmpty(accountEditText.getText().toString())) {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same check as for the name field, so the button state follows whichever field
                // changed last.
                if (TextUtils.isEmpty(nameEditText.getText().toString()) || TextUtils.isEmpty(accountEditText.getText().toString())) {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Watchers fire only on changes, so the button must start disabled for the initial empty
        // fields.
        confirmButton.setEnabled(false);
        // Created last; its constructor calls setPresenter, which registers it with the activity.
        presenter = new WithdrawalPresenterImpl(this, this);
    }
}
