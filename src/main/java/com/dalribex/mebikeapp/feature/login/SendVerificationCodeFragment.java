/*
 * Collects and formats a phone number. It then either asks its presenter for a verification code
 * or, if a code went to the same number less than 59 seconds ago, skips the request. Either way,
 * the current number is handed to the host through OnCodeSentListener. The fragment is the
 * LoginView for its own LoginPresenterImpl and always reports login type 1.
 */
package com.dalribex.mebikeapp.feature.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SystemUtils;

public class SendVerificationCodeFragment extends BaseFragment implements View.OnClickListener, LoginView {
     private EditText phoneEditText;
    private TextView confirmButton;
    private TextView provisionText;
    private TextView phoneHintText;
    private String phone;
    private LoginPresenter loginPresenter;
    /**
     * Number a code was last sent to, or restored as recently sent. When it equals currentPhone,
     * the confirm button can reuse that send.
     */
    private String sentPhone = "";
    /**
     * Digits now in the field, updated by the watcher and passed to the listener.
     */
    private String currentPhone = "";
    private OnCodeSentListener codeSentListener;

    public static SendVerificationCodeFragment newInstance() {
        SendVerificationCodeFragment fragment = new SendVerificationCodeFragment();
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        phoneEditText = (EditText) findView(R.id.phoneEditText);
        confirmButton = (TextView) findView(R.id.confirmButton);
        provisionText = (TextView) findView(R.id.loginProvision);
        phoneHintText = (TextView) findView(R.id.tvLoginnewPhone);
        provisionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        confirmButton.setOnClickListener(this);
        provisionText.setOnClickListener(this);
        phoneHintText.setOnClickListener(this);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (s != null &&s.length()!=0) {
                        StringBuilder sb = new StringBuilder();
                        // Same 3-4-4 grouping as the full login screen: 13812345678 becomes 138
                        // 1234 5678, 13 characters.
                        for (int i = 0; i < s.length(); i++) {
                            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                                sb.append(s.charAt(i));
                                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                    sb.insert(sb.length() - 1, " ");
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {//避免陷入死循环
                            phoneEditText.setText(sb.toString());
                            phoneEditText.setSelection(sb.length());
                        }
                        if (s.toString().length() == 13) {
                            confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                            confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                        } else {
                            confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                            confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                        }
                        currentPhone = SystemUtils.removeWhitespace(phoneEditText.getText().toString());
                        // Typing a number other than the one sent to re-enables the confirm
                        // button.
                        if (!TextUtils.equals(sentPhone, currentPhone)) {
                            confirmButton.setEnabled(true);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Presenter built with the host activity and this fragment. It must exist before any
        // confirm tap reaches the request branch.
        loginPresenter = new LoginPresenterImpl(getActivity(), this);
        lazyLoadIfReady();
    }

    /**
     * Focuses the input and fills in the saved mobile number. If a code went to it less than 59 s
     * ago, the number is marked as both sent and current, so the next confirm skips the request.
     */
    private void lazyLoadIfReady(){
        phoneEditText.requestFocus();
        String phoneFromSP = AppPrefs.getMobile();

        if (TextUtils.isEmpty(phoneFromSP)) {
            return;
        }

        phoneEditText.setText(phoneFromSP);
        confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
        confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
        long now = System.currentTimeMillis();
        long lastSendTime = AppPrefs.getLong(phoneFromSP);

        // Example: a code sent 30 s ago gives 30000 < 59000, so the reuse state is set. At 59 s or
        // more it stays empty and confirm makes a new request.
        if (now - lastSendTime < 59 * 1000) {
            currentPhone = phoneFromSP;
            sentPhone = phoneFromSP;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_verifition_code;
    }

    @Override
    public void attachView(LoginPresenter presenter) {
        this.loginPresenter = presenter;
    }

    @Override
    public String getPhone() {
        return SystemUtils.removeWhitespace(phoneEditText.getText().toString().trim());
    }

    @Override
    public String getVerCode() {
        return null;
    }

    @Override
    public void clearVerCode() {

    }

    @Override
    public int getLoginType() {
        return 1;
    }

    @Override
    public void onCodeSent(String msg) {
       // Records the number captured on the confirm tap as sent, then passes the field's current
       // digits to the host listener if one is set.
       sentPhone = phone;
       if (codeSentListener!=null){
           codeSentListener.onFinish(currentPhone);
       }
    }

    @Override
    public void onSendCodeFailed(String errorMsg) {

    }

    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            phone = SystemUtils.removeWhitespace(phoneEditText.getText().toString().trim());
            // Anything other than exactly 11 digits after stripping spaces is ignored with no
            // message.
            if (TextUtils.isEmpty(phone)||phone.length()!=11){
                return;
            }
            // Reuse needs a matching number and a stored send time for it under 59 s old;
            // otherwise a new code is requested. Example: a send 20 s ago to the same number calls
            // the listener directly.
            if (sentPhone.equals(currentPhone) && System.currentTimeMillis() - AppPrefs.getLong(currentPhone) < 59 * 1000){
                if (codeSentListener!=null){
                    codeSentListener.onFinish(currentPhone);
                }
            }else{
                loginPresenter.requestVerificationCode();
            }
        } else if (view == provisionText) {
            // Opens the legal terms page, titled with the app name string resource.
            ActivityNavigator.openWebPage(getActivity(), ResourceUtils.getString(com.qq.e.R.string.app_name), "http://static.legal-docs.example/h5/privacy-list.html");
        }else if (view == phoneHintText || view == phoneEditText) {
            SystemUtils.showSoftInput2(getActivity(), phoneEditText);
        }

    }

    /**
     * Must be set before a code is sent or reused, because both paths skip the callback when it is
     * null.
     */
    public void setCodeSentListener(OnCodeSentListener codeSentListener){
        this.codeSentListener = codeSentListener;
    }

    /**
     * Receives the digit-only phone number once a code is available for it.
     */
    public interface OnCodeSentListener{
        void onFinish(String phone);
    }
}
