/*
 * Collects the new phone number, formats it as it is typed, and asks the presenter to send a
 * verification code. The confirm button is enabled only when the text reaches 13 characters. After
 * a send, onCodeSent stores the send time in ChangePhoneActivity and tells the listener to move to
 * code entry. A repeat tap on the same number within 60 seconds of the last send skips the request
 * and moves on directly.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.callback.TextChangeListener;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SystemUtils;

public class InputNewPhoneFragment extends BaseFragment implements ChangePhoneView {

    private EditText phoneEditText;
    private TextView confirmButton;
    private ChangePhonePresenter presenter;
    private String phone;
    /**
     * Number of the last code request, compared on the next tap to decide whether a new request is
     * needed.
     */
    private String lastPhone;
    private TextChangeListener listener;

    /**
     * Reads the shared send time from ChangePhoneActivity; the fragment must be attached to that
     * Activity, or the cast fails.
     */
    private long lazyLoadIfReady() {
        return ((ChangePhoneActivity) getActivity()).initToolbar();
    }

    public static InputNewPhoneFragment newInstance() {
        InputNewPhoneFragment fragment = new InputNewPhoneFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }



    @Override
    public void onCodeSent(int type) {
        saveSendTime(System.currentTimeMillis());
        if (listener != null) {
            listener.onTextChanged(lastPhone,1);
        }
    }

    @Override
    public void attachView(ChangePhonePresenter presenter) {
        setLifecycleListener(presenter);
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onNeedIdentify() {

    }

    @Override
    public void onChangeSucceeded() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ChangePhonePresenterImpl(getActivity(), this);
        phoneEditText = (EditText) findView(R.id.phoneEditText);
        confirmButton = (TextView) findView(R.id.confirmButton);
        setThrottledClickListener(confirmButton,1);
        confirmButton.setEnabled(false);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text returns before the button state is touched.
                    if (s == null || s.length() == 0) return;
                    // Format the number as "xxx xxxx xxxx"
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces are kept only at input positions 3 and 8 and dropped elsewhere.
                        // When the builder reaches length 4 or 9 and its last char is not a space,
                        // a space is inserted before that char. For example, 1381 becomes 138 1,
                        // and eleven digits end as 138 1234 5678, 13 characters.
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)) {
                                if (sb.charAt(sb.length() - 1) != ' ') {
                                    sb.insert(sb.length() - 1, " ");
                                }

                            }
                        }
                    }
                    // setText re-enters this callback with the formatted text, which then formats
                    // to itself, so only one rewrite happens; the cursor is moved to the end.
                    if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {
                        phoneEditText.setText(sb.toString());
                        phoneEditText.setSelection(sb.length());
                    }

                    // 13 is the length of 11 digits plus the two inserted spaces.
                    if (s.toString().length() == 13) {
                        confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                        confirmButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.a_button_normal_text_color));
                        confirmButton.setEnabled(true);
                    } else {
                        confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                        confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                        confirmButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v == confirmButton) {
            // The formatting spaces are removed before the number is compared and sent.
            phone = SystemUtils.removeWhitespace(phoneEditText.getText().toString());
            long currentTimeMillis = System.currentTimeMillis();
            long lazyLoadIfReady = this.lazyLoadIfReady();
            // Example: a send at time T and a tap at T+20 s gives 40000 ms left. With no earlier
            // send the stored time is 0, so the value is negative and a request is made.
            long timeout = lazyLoadIfReady + 60 * 1000 - currentTimeMillis;
            // Same number within a minute of the last send: reuse the code already sent
            if (!TextUtils.isEmpty(lastPhone) && TextUtils.equals(phone, lastPhone) && timeout > 0) {
                if (listener != null) {
                    listener.onTextChanged(lastPhone,1);
                }
                return;
            }
            // Recorded before sending, so onCodeSent reports this number.
            lastPhone = phone;
            presenter.sendCode(lastPhone,1);
        }
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    private void saveSendTime(long l) {
        ((ChangePhoneActivity)getActivity()).setSendTime(l);
    }
}
