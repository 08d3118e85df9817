/*
 * Screen where the user enters a code to confirm an Alipay withdrawal. On creation it reads the
 * name and account from the intent extras and wires the code view so that a finished entry calls
 * verifyAndWithdraw. It also resumes any countdown left from a send in the last 60 seconds. The
 * resend and voice buttons call sendVerifyCode, with sendType choosing text (1) or voice (2). A
 * sent code hides both buttons behind a countdown and shows which channel was used, and the result
 * dialogs close the screen through their callbacks.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.feature.login.ConfirmDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.widget.VerificationCodeView;
import com.velnono.base.util.ActivityManager2;

public class VertificateCodeAlipayActivity extends BaseActivity implements AlipayVerifyView {
    private LinearLayout codeLayout;
    private TextView codeTypeText;
    private TextView tipsText;
    private VerificationCodeView verCodeView;
    private TextView resendCodeButton;
    private TextView countdownText;
    private TextView voiceCodeButton;
    private AlipayVerifyPresenterImpl presenter;
    /**
     * Full 60-second timer for a fresh send; it is created once and restarted on each send.
     */
    private CountDownTimer countDownTimer;
    private ConfirmDialog voiceDialog;
    /**
     * Timer for the remaining time when the screen resumes a countdown; a fresh send cancels it so
     * that only one timer writes countdownText.
     */
    private CountDownTimer voiceCountDownTimer;
    private String userName;
    private String account;
    /**
     * 1 requests a text code and any other value a voice code; it keeps the last chosen value
     * until a button sets it again.
     */
    private int sendType = 1;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    private void initToolbar() {
        // Resume the countdown if a code was sent within the last minute
        long now = System.currentTimeMillis();
        long saved = AppPrefs.getWithdrawTime();
        // Example: a send at 1,000,000 ms with now at 1,025,000 ms gives 25,000 < 60,000, so a
        // 35,000 ms countdown starts. A stored time 60 s or more old leaves both buttons visible.
        if (now - saved < 60000) {
            startCountdownMillis(60000 - now + saved);
            showSentTips();
        }
    }

    private void showPermissionDeniedDialog() {

        // One dialog is reused, and a second tap while it is showing is ignored.
        if (voiceDialog == null) {
            voiceDialog = new ConfirmDialog(this);
        }
        if (voiceDialog.isShowing()) {
            return;
        }
        voiceDialog.show();

        voiceDialog.setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void onClick() {

                // Switches to voice before the request, so both getSendType and the later tips
                // text see 2.
                sendType = 2;
                presenter.sendVerifyCode();
            }
        });
    }

    private void showGpsSettingsDialog() {

        resendCodeButton.setVisibility(View.GONE);
        voiceCodeButton.setVisibility(View.GONE);
        // Stops a resumed countdown so it cannot re-show the buttons or overwrite the text while
        // this one runs.
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }

        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    countdownText.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {

                    countdownText.setText("");
                    resendCodeButton.setVisibility(View.VISIBLE);
                    voiceCodeButton.setVisibility(View.VISIBLE);
                }
            };
        }

        // Calling cancel before start restarts from the full 60 seconds, even if a countdown is
        // already running.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    private void showSentTips() {

        resendCodeButton.setVisibility(View.GONE);
        voiceCodeButton.setVisibility(View.GONE);
        // If the stored mobile is null, its length() call throws, the exception is printed and the
        // earlier tips text stays.
        try {
            SpannableString sText = new SpannableString(
                    "验证码已发送至手机：" + AppPrefs.getMobile());
            SpannableString sText1 = new SpannableString("语音验证码已发送："
                    + AppPrefs.getMobile() + "，请注意查收");
            if (sendType == 1) {
                // The span starts after the 10-character fixed prefix and runs for the length of
                // the mobile number, so only the number is coloured.
                sText.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#F9B218")), 10,
                        10 + AppPrefs.getMobile().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsText.setText(sText);
                codeTypeText.setText("请输入验证码");
            } else {
                // Here the fixed prefix is 9 characters long, so the highlight starts at 9.
                sText1.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#F9B218")), 9,
                        9 + AppPrefs.getMobile().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsText.setText(sText1);
                codeTypeText.setText("语音验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void startCountdownMillis(long millis) {

        resendCodeButton.setVisibility(View.GONE);
        voiceCodeButton.setVisibility(View.GONE);
        // Built fresh with the remaining time, unlike countDownTimer, because the length differs
        // on each resume.
        voiceCountDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {

                countdownText.setText("");
                resendCodeButton.setVisibility(View.VISIBLE);
                voiceCodeButton.setVisibility(View.VISIBLE);
            }
        };
        voiceCountDownTimer.cancel();
        voiceCountDownTimer.start();
    }

    @Override
    public void setPresenter(AlipayVerifyPresenter presenter) {

    }

    @Override
    public void showSucceedDialog(String message) {

        CommonTipsDialog dialog = new CommonTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        bundle.putString("content", message);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "succeed");
        dialog.setCallback(new BaseListener() {
            @Override
            public void onStart() {
                super.onStart();
                finish();
            }
        });
    }

    @Override
    public int getSendType() {
        return sendType;
    }

    @Override
    public String getVerCode() {
        return verCodeView.getVerCode();
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public void onCodeSent(String message) {

        // Starts the full countdown, then updates the tips for the current sendType.
        showGpsSettingsDialog();
        showSentTips();
    }

    @Override
    public void showSucceedAndExit() {
        CommonTipsDialog dialog = new CommonTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "succeed");
        dialog.setCallback(new BaseListener() {
            @Override
            public void onStart() {
                super.onStart();
                // Closes the existing wallet screen by its simple name and opens a new one before
                // this screen finishes, so the user returns to a newly opened wallet screen.
                ActivityManager2.getInstance().finishActivity(MyWalletActivity.class.getSimpleName());
                ActivityNavigator.openMyWallet(VertificateCodeAlipayActivity.this);
                finish();
            }
        });
    }

    @Override
    public String name() {
        return userName;
    }

    @Override
    public void onDestroy() {

        // Cancels both timers, because a CountDownTimer keeps ticking after the activity is gone
        // and would touch its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
        if (verCodeView != null) {
            verCodeView.reset();
        }
        super.onDestroy();

    }

    @Override
    public void setViewClick(View v) {

        switch (v.getId()) {

            case R.id.tvSendCodeAgain:

                // Resend always goes back to a text code.
                sendType = 1;
                sendType = 1;
                presenter.sendVerifyCode();
                break;
            case R.id.tvSendVoiceCode:
                showPermissionDeniedDialog();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vertificate_code_alipay;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        try {
            // Missing extras make getExtras() null. The exception is printed, and name and account
            // stay null for the withdrawal request.
            userName = getIntent().getExtras().getString("name");
            account = getIntent().getExtras().getString("account");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter is built before the views are looked up; its constructor only stores
        // references and calls the empty setPresenter.
        presenter = new AlipayVerifyPresenterImpl(this, this);
        codeLayout = (LinearLayout) findViewById(R.id.llLoginnewCode);
        codeTypeText = (TextView) findViewById(R.id.tvLoginnewCodeType);
        tipsText = (TextView) findViewById(R.id.tvLoginnewTips);
        verCodeView = (VerificationCodeView) findViewById(R.id.vercodevLoginnew);
        resendCodeButton = (TextView) findViewById(R.id.tvSendCodeAgain);
        countdownText = (TextView) findViewById(R.id.tvSendcodeTime);
        voiceCodeButton = (TextView) findViewById(R.id.tvSendVoiceCode);
        setClickThrottle(resendCodeButton, 1);
        setClickThrottle(voiceCodeButton, 1);

        // Completing the code entry submits the withdrawal at once, and the presenter reads the
        // code back from verCodeView.
        verCodeView.setOnVerCodeFinishListener(new VerificationCodeView.OnVerCodeFinishListener() {
            @Override
            public void onVerCodeFinish(String verCode) {

                presenter.verifyAndWithdraw();
            }
        });
        // Runs last because resuming a countdown touches the buttons and the countdown text, which
        // must already be found.
        initToolbar();
    }
}
