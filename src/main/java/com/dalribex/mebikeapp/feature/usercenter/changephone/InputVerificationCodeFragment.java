/*
 * Takes the verification code for the phone number passed in the arguments. On creation it works
 * out how much of the 60-second resend wait is left from the send time stored in
 * ChangePhoneActivity, then runs a countdown, after which the resend and voice-code buttons
 * appear. A completed code entry goes to the presenter's verifyCode. Presenter callbacks then
 * restart the countdown after a new send, open identity verification, or show a success dialog
 * that leads on to the certificate screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.callback.TextChangeListener;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.feature.login.ConfirmDialog;
import com.dalribex.mebikeapp.feature.usercenter.IdentifyVerificationActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.widget.VerificationCodeView;

public class InputVerificationCodeFragment extends BaseFragment implements ChangePhoneView, View.OnClickListener {
    private TextView typeTextView;
    private TextView tipsTextView;
    private VerificationCodeView codeView;
    private TextView resendButton;
    private TextView resendTimeView;
    private TextView voiceCodeButton;
    /**
     * Length of the next countdown in ms: whatever remains of the window in initData, or the full
     * 60000 after a new send.
     */
    private long countDownMillis;
    private CountDownTimer countDownTimer;
    private ConfirmDialog loginDialog;
    private ChangePhonePresenter presenter;
    private String phone;


    public static InputVerificationCodeFragment newInstance() {
        InputVerificationCodeFragment fragment = new InputVerificationCodeFragment();
        return fragment;
    }

    /**
     * Both getters below read shared state from ChangePhoneActivity, so the fragment must be
     * attached to that Activity.
     */
    private long getSendTime() {
        return ((ChangePhoneActivity) getActivity()).initToolbar();
    }


    private int getVerifyType() {
        return ((ChangePhoneActivity) getActivity()).showPermissionDeniedDialog();
    }

    /**
     * The dialog is made once and reused, and a tap while it is already showing does nothing. Its
     * OK action asks for a type 2 code for the same phone.
     */
    private void showVoiceCodeDialog() {
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(getActivity());
        }
        if (loginDialog.isShowing()) return;
        loginDialog.show();
        loginDialog.setOnOkClickListener(() -> presenter.sendCode(phone, 2));
    }



    private void startCountDown() {
        // Any running timer is cancelled first, so only one countdown updates the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        resendTimeView.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onFinish() {
                resendTimeView.setText("");
                resendButton.setVisibility(View.VISIBLE);
                voiceCodeButton.setVisibility(View.VISIBLE);
                countDownTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down; for example, 45999 ms shows as 45s.
                resendTimeView.setText(millisUntilFinished / 1000 + "s");
            }
        };
        countDownTimer.cancel();
        countDownTimer.start();
    }

    private void showCodeSentTips() {
        resendButton.setVisibility(View.GONE);
        voiceCodeButton.setVisibility(View.GONE);

        try {
            SpannableString spanString = new SpannableString("验证码已发送至手机：" + phone);
            SpannableString spanString2 = new SpannableString("语音验证码已发送：" + phone + "，请注意查收");
            // Highlight the phone number after the fixed-length prefix
            if (getVerifyType() == 1) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F9B218"));
                spanString.setSpan(span, 10, 10 + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTextView.setText(spanString);
                typeTextView.setText("请输入验证码");
            } else {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F9B218"));
                spanString2.setSpan(span, 9, 9 + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTextView.setText(spanString2);
                typeTextView.setText("语音验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setVerifyType(int type) {
        ((ChangePhoneActivity) getActivity()).setVerifyType(type);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Resend stores verify type 1 in the Activity before requesting a type 1 code; the voice
        // path only opens the confirm dialog.
        if (id == R.id.tvSendCodeAgain) {
            /**
             * 重新发送验证码
             */
            setVerifyType(1);
            presenter.sendCode(phone, 1);
        } else if (id == R.id.tvSendVoiceCode) {
            /**
             * 发送语音验证码
             */
            showVoiceCodeDialog();
        }
    }

    @Override
    public void onNeedIdentify() {
        // The phone extra carries the number from this fragment's arguments.
        Intent identifyIntent = new Intent(getContext(), IdentifyVerificationActivity.class);
        identifyIntent.putExtra("phone", phone);
        getContext().startActivity(identifyIntent);
    }

    @Override
    public void onChangeSucceeded() {
        // Status 11 reaches the dialog through its arguments. When the dialog calls onStart, the
        // certificate screen is opened with 1 and the phone.
        CommonTipsDialog tipsDialog = new CommonTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 11);
        tipsDialog.setArguments(bundle);
        tipsDialog.show(getChildFragmentManager(), "succeed");
        tipsDialog.setCallback(new BaseListener() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityNavigator.openCertificateWithPhone(getActivity(),1,phone);
            }
        });


    }

    @Override
    public void onCodeSent(int type) {
        // A new send restarts the full 60-second wait, hides resend, clears the entered code and
        // stores the send time for the phone-entry fragment.
        countDownMillis = 60 * 1000;
        resendButton.setVisibility(View.GONE);
        codeView.getEtFocus();
        codeView.clearInput();
        saveSendTime(System.currentTimeMillis());
        startCountDown();
    }

    @Override
    public void onDestroy() {
        if (codeView != null) {
            codeView.reset();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from writing into views of the destroyed
        // layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (codeView != null) {
            codeView.reset();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_verification_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        typeTextView = (TextView) findView(R.id.loginCodeTypeTextView);
        tipsTextView = (TextView) findView(R.id.tvLoginnewTips);
        codeView = (VerificationCodeView) findView(R.id.vercodevLoginnew);
        resendButton = (TextView) findView(R.id.tvSendCodeAgain);
        resendTimeView = (TextView) findView(R.id.tvSendcodeTime);
        voiceCodeButton = (TextView) findView(R.id.tvSendVoiceCode);
        resendButton.setOnClickListener(this);
        voiceCodeButton.setOnClickListener(this);
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
        }
        codeView.getEtFocus();
        codeView.clearInput();
        // The lambda reads presenter only when the code is complete, so it uses the presenter
        // created a few lines below.
        codeView.setOnVerCodeFinishListener(verCode -> presenter.verifyCode(phone, verCode));
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a send 15 s ago leaves 45000 ms. A send over a minute ago gives zero or
        // less, and CountDownTimer then finishes at once, showing the resend buttons.
        countDownMillis = getSendTime() + 60 * 1000 - currentTimeMillis;
        presenter = new ChangePhonePresenterImpl(getActivity(), this);
        showCodeSentTips();
        startCountDown();
    }

    @Override
    public void attachView(ChangePhonePresenter presenter) {
        this.presenter = presenter;
    }

    private void saveSendTime(long l) {
        ((ChangePhoneActivity) getActivity()).setSendTime(l);
    }

    public void setListener(TextChangeListener listener) {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
