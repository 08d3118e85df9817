/*
 * Screen where the user enters an ID card number to confirm a phone-number change, using the phone
 * passed in the intent extra "phone". The confirm button is enabled only while the field holds at
 * least 15 characters. A confirm tap sends the phone and the trimmed number to
 * ChangePhonePresenter.changePhone. The presenter's answer comes back through onStatusChanged,
 * which shows a success or failure CommonTipsDialog; the other ChangePhoneView callbacks do
 * nothing here.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.changephone.ChangePhonePresenter;
import com.dalribex.mebikeapp.feature.usercenter.changephone.ChangePhonePresenterImpl;
import com.dalribex.mebikeapp.feature.usercenter.changephone.ChangePhoneView;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.widget.ClickIntervalTextView;

public class IdentifyVerificationActivity extends BaseActivity implements ChangePhoneView {
    private EditText idCardEditText;
    private ClickIntervalTextView confirmButton;

    private ChangePhonePresenter changePhonePresenter;
    /**
     * Read once in onCreateContent; it is null if the starting intent lacked the "phone" extra,
     * and that null is passed on to changePhone and AppPrefs.setMobile.
     */
    private String phone;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_identify_verification;
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);

        if (v == confirmButton) {
            // The entered text is trimmed here, while the enable check in onTextChanged counts the
            // raw length, spaces included.
            changePhonePresenter.changePhone(phone, null, idCardEditText.getText().toString().trim());
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setBackIcon(R.mipmap.back_icon);
        idCardEditText = findViewById(R.id.idCardEditText);
        confirmButton = findViewById(R.id.confirmButton);
        phone = getIntent().getStringExtra("phone");

        idCardEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 14 characters leave the button disabled with the grey background;
                // typing the 15th enables it and switches to the selector background and its text
                // color.
                if (s.length() >= 15) {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The presenter is created after the watcher is attached, and it must exist before any
        // confirm tap reaches setViewClick.
        changePhonePresenter = new ChangePhonePresenterImpl(this, this);
        idCardEditText.requestFocus();

        // Routes confirmButton taps through BaseActivity's throttle with interval 1, which ends up
        // in setViewClick.
        setClickThrottle(confirmButton, 1);
    }

    @Override
    public void onCodeSent(int countDown) {

    }

    @Override
    public void onNeedIdentify() {

    }

    @Override
    public void onStatusChanged(int changeType) {
        // Type 1 is the success case; every other value, including 0 or negative values, takes the
        // failure dialog.
        if (changeType == 1) {
            CommonTipsDialog dialog = new CommonTipsDialog();
            Bundle args = new Bundle();
            // The dialog reads its "status" argument to pick its content; 12 is used for success
            // here and 13 for failure below.
            args.putInt("status", 12);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "succeed");
            // The callback is attached after show(); its onStart sends the user to the home
            // screen.
            dialog.setCallback(new BaseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                    ActivityNavigator.openHomeActivity(IdentifyVerificationActivity.this);
                }
            });
            // The new number is stored as soon as success is reported, without waiting for the
            // dialog to be dismissed.
            AppPrefs.setMobile(phone);
        } else {
            CommonTipsDialog dialog = new CommonTipsDialog();
            Bundle args = new Bundle();
            args.putInt("status", 13);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "fail");
        }
    }

    @Override
    public void onChangeSucceeded() {

    }

    @Override
    public void attachView(ChangePhonePresenter presenter) {
        // Hands the presenter to BaseActivity through setPresenter.
        setPresenter(presenter);
    }
}
