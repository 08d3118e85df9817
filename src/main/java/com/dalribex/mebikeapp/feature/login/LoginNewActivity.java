/*
 * Runs a phone login with two panels, phone entry and code entry, and switches between them with
 * slide animations; isPhoneLayoutVisible tracks which panel is showing. On creation the screen
 * logs the current user out. It then restores the last saved mobile number and, if a code went to
 * that number less than a minute ago, resumes the countdown. The activity is the LoginView for a
 * LoginPresenterImpl: clicks and the finished code entry call the presenter, which reads the
 * phone, code and login type back through the getters and reports through onCodeSent or
 * onSendCodeFailed. The shared flags isCountDowning, lastSendPhone, voiceCodeSend, textCodeSent
 * and type decide which panel and which hint text appear after each send.
 */
package com.dalribex.mebikeapp.feature.login;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.dialog.AgreementMainDialog;
import com.dalribex.mebikeapp.feature.personal.main.mall.MallFragment;
import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SystemUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.widget.VerificationCodeView;
import com.igexin.sdk.PushManager;

public class LoginNewActivity extends BaseActivity
        implements View.OnClickListener, LoginView {
    private LoginPresenter loginPresenter;
    private TextView countdownTextView;
    private TextView voiceCodeTextView;
    private TextView provisionTextView;
    private TextView nextTextView;
    private EditText phoneEditText;
    private VerificationCodeView codeLayout;
    private CountDownTimer countdownTimer;
    /**
     * True while the phone panel is visible. The toolbar and the back key use it to choose between
     * finishing and going back to that panel.
     */
    private boolean isPhoneLayoutVisible = true;
    private TextView codeTypeTextView;
    private TextView codeTipsTextView;
    private TextView sendCodeAgainTextView;
    private ConstraintLayout llLoginnewPhoneLayout;
    private LinearLayout llLoginnewCodeLayout;
    private TextView officalCardTextView;
    private ConfirmDialog confirmDialog;
    /**
     * Timer used only for a countdown resumed by initToolbar. startCountdown cancels it before
     * starting the main 60 s timer.
     */
    private CountDownTimer countdownTimer2;
    /**
     * Cleared when a type-2 send succeeds and set again by the resend button. showSentTip uses it
     * to choose the text or voice wording.
     */
    private boolean textCodeSent = true;//是否发送了短信验证码
    private String phone;
    /**
     * True from a send until the current countdown finishes. While it is set, the resend button
     * does nothing and Next for the same number goes straight to the code panel.
     */
    private boolean isCountDowning = false;
    /**
     * Number the last type-1 code went to. It is compared with currentInputPhone to decide whether
     * Next needs a new request and whether typing re-enables Next.
     */
    private String lastSendPhone = "";
    private String currentInputPhone = "";
    /**
     * Set when a send starts from the code panel, so that onCodeSent does not run the panel switch
     * again.
     */
    private boolean voiceCodeSend = false;
    private TextView tvLoginnewTitle;
    private SpannableString mSpannable = null;
    private  TextView tvTtipsBottom;
    private TextView tvOneKeyLogin;
    /**
     * Login type the presenter reads. It is 1 for Next and resend, and 2 after the confirmation
     * dialog's OK; the success path for type 2 shows the voice-code hint.
     */
    private int type = 1;
    private String officalCardUrl="";
    private String officalcardName="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Back from the code panel returns to the phone panel; only from the phone panel does it
        // close the screen.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPhoneLayoutVisible) {
                    finish();
                } else {
                    showPhoneLayout();
                }
            }
        });


        // Unbinds the push alias using the current AppState.userId, and does so before the state
        // reset below.
        PushManager.getInstance().unBindAlias(LoginNewActivity.this, "" + AppState.userId, true);
        //用户登出
        AppPrefs.logout();
        AppState.resetState();
        UrlConfig.refresh();
        //登出 重置商城
        if (ResourceUtils.isMallEnabled()) {
            MallFragment.companion.setNeedRefresh(true);
        }
        // The activity is passed as both constructor arguments. As the LoginView it receives
        // onCodeSent and onSendCodeFailed.
        loginPresenter = new LoginPresenterImpl(this, this);
        setTitle("");
        llLoginnewPhoneLayout = (ConstraintLayout) findViewById(R.id.llLoginnewPhone);
        phoneEditText = (EditText) findViewById(R.id.etLoginnewPhone);
        nextTextView = (TextView) findViewById(R.id.tvLoginnewNext);
        provisionTextView = (TextView) findViewById(R.id.tvLoginnewProvision);
        officalCardTextView = (TextView) findViewById(R.id.tvOfficalCard);
        llLoginnewCodeLayout = (LinearLayout) findViewById(R.id.llLoginnewCode);
        codeTypeTextView = (TextView) findViewById(R.id.tvLoginnewCodeType);
        codeTipsTextView = (TextView) findViewById(R.id.tvLoginnewTips);
        codeLayout = (VerificationCodeView) findViewById(R.id.vercodevLoginnew);
        sendCodeAgainTextView = (TextView) findViewById(R.id.tvSendCodeAgain);
        countdownTextView = (TextView) findViewById(R.id.tvSendcodeTime);
        voiceCodeTextView = (TextView) findViewById(R.id.tvSendVoiceCode);
        tvLoginnewTitle = (TextView) findViewById(R.id.tvLoginnewTitle);
        tvTtipsBottom = (TextView) findViewById(R.id.tipTextView);
        tvOneKeyLogin = (TextView) findViewById(R.id.oneKeyLoginButton);
        provisionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        officalCardTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        nextTextView.setOnClickListener(this);
        provisionTextView.setOnClickListener(this);
        sendCodeAgainTextView.setOnClickListener(this);
        voiceCodeTextView.setOnClickListener(this);
        tvLoginnewTitle.setOnClickListener(this);
        officalCardTextView.setOnClickListener(this);
        tvOneKeyLogin.setOnClickListener(this);

        nextTextView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
        // Runs when the code view reports its input finished. The presenter then reads the digits
        // back through getVerCode.
        codeLayout.setOnVerCodeFinishListener(new VerificationCodeView.OnVerCodeFinishListener() {
            @Override
            public void onVerCodeFinish(String s) {
                loginPresenter.onCodeEntered();
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Regroups the number as 3-4-4. Characters are copied in order, a space
                    // survives only at index 3 or 8, and a space is inserted whenever the builder
                    // reaches length 4 or 9 without ending in one. Example: typing 13812345678
                    // gives 138 1234 5678.
                    if (s != null&&s.length()!=0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < s.length(); i++) {
                            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                                sb.append(s.charAt(i));
                                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                    sb.insert(sb.length() - 1, " ");
                                }
                            }
                        }
                        // setText calls this watcher again. The second pass builds the same
                        // string, so it skips this block and the recursion stops. setSelection
                        // puts the cursor after the last character.
                        if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {//避免陷入死循环
                            phoneEditText.setText(sb.toString());
                            phoneEditText.setSelection(sb.length());
                        }
                        // Thirteen characters means eleven digits plus the two group spaces, so
                        // only that length gets the active button style.
                        if (s.toString().length() == 13) {
                            LoginNewActivity.this.nextTextView.setBackgroundResource(R.drawable.a_radius_button_selector);
                            LoginNewActivity.this.nextTextView.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
                        } else {
                            LoginNewActivity.this.nextTextView.setBackgroundResource(R.drawable.radius_cannot_click_background);
                            LoginNewActivity.this.nextTextView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                        }
                        // Next is re-enabled once the digits differ from the number last sent to,
                        // so a different number can request its own code.
                        currentInputPhone = SystemUtils.removeWhitespace(phoneEditText.getText().toString());
                        if (!TextUtils.equals(lastSendPhone, currentInputPhone)) {
                            nextTextView.setEnabled(true);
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

        initToolbar();

        AppState.sessionFlag = false;

        try {
            /**
             * 修改字体颜色
             */
            mSpannable = new SpannableString(tvTtipsBottom.getText().toString());
            // highlightText sets its span on the mSpannable built just above, so that assignment
            // must come first. Any failure leaves the notice as plain text.
            highlightText(tvTtipsBottom.getText().toString(), "若未满16周岁", "#ff785d");
            tvTtipsBottom.setText(mSpannable);
        } catch (Throwable t) {

        }

        Log.d("LoginActivity=====>", DensityUtils.getScreenSize(App.getInstance())[0] + "," + DensityUtils.getScreenSize(App.getInstance())[1]);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("LoginActivity===111==>", DensityUtils.getScreenSize(App.getInstance())[0] + "," + DensityUtils.getScreenSize(App.getInstance())[1]);
    }

    /**
     * 恢复上次使用的手机号及未结束的倒计时
     */
    private void initToolbar() {
        String phone2 = AppPrefs.getMobile();

        if (TextUtils.isEmpty(phone2)) {
            return;
        }

        // setText also runs the formatting watcher, which regroups the saved digits with spaces.
        phoneEditText.setText(phone2);
        nextTextView.setBackgroundResource(R.drawable.a_radius_button_selector);
        nextTextView.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
        long now = System.currentTimeMillis();
        long lastSendTime = AppPrefs.getLong(phone2);

        // The send time is stored in prefs under the phone number itself. Example: a code sent 15
        // s ago gives 15000 ms elapsed, so the countdown resumes with 60000 − 15000 = 45000 ms. At
        // 60 s or more nothing is restored.
        if (now - lastSendTime < 60 * 1000) {
            startRetryCountdown(60 * 1000 - now + lastSendTime);
            // With both numbers equal and isCountDowning set, Next opens the code panel without a
            // new request until the countdown ends.
            isCountDowning = true;
            currentInputPhone = phone2;
            lastSendPhone = phone2;
            voiceCodeSend = false;
        }


    }

    @Override
    public String getPhone() {
        // Strips whitespace so the presenter gets bare digits; for example, 138 1234 5678 becomes
        // 13812345678.
        return SystemUtils.removeWhitespace(phoneEditText.getText().toString().trim());
    }

    /**
     * Shows a confirmation dialog that is created once and then reused. A call while it is already
     * showing does nothing. The OK listener is set again on every show, and OK switches to type 2
     * and requests a code.
     */
    private void showPermissionDeniedDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        if (confirmDialog.isShowing()) {
            return;
        }
        confirmDialog.show();
        confirmDialog.setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void onClick() {
                type = 2;
                loginPresenter.requestVerificationCode();
            }
        });
    }

    @Override
    public String getVerCode() {
        return codeLayout.getVerCode();
    }

    @Override
    public void clearVerCode() {
        codeLayout.clearInput();
    }

    @Override
    public int getLoginType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoginnewNext:
                // With agreement status 0, the agreement dialog is shown and the request goes
                // ahead only from its onStart callback.
                if (AppPrefs.getAgreementStatus() == 0) {
                    final AgreementMainDialog newFragment = new AgreementMainDialog();
                    newFragment.show(getSupportFragmentManager(), "AgreementMainDialog");
                    newFragment.setListener(new BaseListener() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showGpsSettingsDialog();
                        }
                    });
                    return;
                } else {
                    showGpsSettingsDialog();
                }

                break;

            case R.id.tvLoginnewPhone:
                SystemUtils.showSoftInput2(this, phoneEditText);
                break;

            case R.id.tvLoginnewProvision:
                ActivityNavigator.openWebPage(this, "法律条款及隐私政策", "http://static.legal-docs.example/h5/privacy-list.html");
                break;

            case R.id.tvSendCodeAgain:
                // Both flags are set before the countdown check. So even an ignored tap marks the
                // next send as a text send from the code panel, which keeps the panel in place.
                voiceCodeSend = true;
                textCodeSent = true;
                if (isCountDowning) { //避免倒计时期间点击而发送验证码
                    return;
                }
                type = 1;
                loginPresenter.requestVerificationCode();
                break;
            case R.id.tvSendVoiceCode:
                // Only opens the confirmation dialog; the request is made from its OK button with
                // type 2.
                voiceCodeSend = true;
                showPermissionDeniedDialog();
                break;

            case R.id.tvOfficalCard:
                ActivityNavigator.openWebPage(this, officalcardName, officalCardUrl);
                break;
            case R.id.oneKeyLoginButton:
                // Same agreement check as Next, but it goes on to one-key login instead of a code
                // request.
                if (AppPrefs.getAgreementStatus() == 0) {
                    final AgreementMainDialog newFragment = new AgreementMainDialog();
                    newFragment.show(getSupportFragmentManager(), "AgreementMainDialog");
                    newFragment.setListener(new BaseListener() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            ActivityNavigator.oneKeyLogin(LoginNewActivity.this);
                        }
                    });
                    return;
                } else {
                    ActivityNavigator.oneKeyLogin(LoginNewActivity.this);
                }
                break;
        }
    }

    @Override
    public void onCodeSent(String msg) {
        // Type 2 leaves lastSendPhone and the panel unchanged and clears textCodeSent so the voice
        // hint appears. Type 1 records the number sent to and shows the code panel, unless the
        // send started from the code panel. Both paths restart the 60 s countdown and hide the
        // resend options.
        if (type==2){
            nextTextView.setEnabled(true);
            textCodeSent = false;
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showLibToast(this, msg);
            }
            startCountdown();
            showSentTip();
        }else {
            nextTextView.setEnabled(true);
            // phone is the value captured in showGpsSettingsDialog, not read again from the field.
            lastSendPhone = phone;
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showLibToast(this, msg);
            }
            startCountdown();
            if (!voiceCodeSend) {
                showCodeLayout();
            }
            showSentTip();
        }
    }

    @Override
    public void onSendCodeFailed(String errorMsg) {
        nextTextView.setEnabled(true);
        // Falls back to the string resource when the presenter gives an empty message.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showLibToastRes(this, R.string.login_getvercode_error);
        } else {
            ToastUtils.showLibToast(this, errorMsg);
        }
    }

    /**
     * Runs when Next goes ahead and requires exactly 11 digits. If a countdown is running for the
     * same number, it only shows the code panel. Otherwise it cancels the old timer, clears its
     * label and requests a type-1 code.
     */
    private void showGpsSettingsDialog() {
        phone = SystemUtils.removeWhitespace(phoneEditText.getText().toString());
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // Example: after a send to 13812345678, going back and tapping Next within the
            // countdown shows the code panel again without a second request.
            if (isCountDowning && lastSendPhone.equals(currentInputPhone)) {
                showCodeLayout();
                return;
            }
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTextView.setText("");
            voiceCodeSend = false;
            type = 1;
            loginPresenter.requestVerificationCode();
        } else {
            ToastUtils.showLibToastRes(this, R.string.login_phone_error);
        }
    }

    /**
     * Hides the phone panel and slides both panels. It then focuses the code input and clears it,
     * so digits from an earlier attempt are gone.
     */
    private void showCodeLayout() {
        isPhoneLayoutVisible = false;
        llLoginnewPhoneLayout.setVisibility(View.GONE);
        llLoginnewCodeLayout.setVisibility(View.VISIBLE);

        Animation animation2 = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.slide_out_to_left);// 设置移动动画
        animation2.setRepeatCount(1);
        animation2.setDuration(200);

        Animation animation1 = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.slide_in_from_right);// 设置移动动画
        animation1.setRepeatCount(1);
        animation1.setDuration(200);
        llLoginnewPhoneLayout.startAnimation(animation2);
        llLoginnewCodeLayout.startAnimation(animation1);
        codeLayout.getEtFocus();//获取验证码焦点
        codeLayout.clearInput();//清除验证码之前的输入内容
    }


    /**
     * Reverse of showCodeLayout. The code input is left as it was.
     */
    private void showPhoneLayout() {
        isPhoneLayoutVisible = true;
        llLoginnewPhoneLayout.setVisibility(View.VISIBLE);
        llLoginnewCodeLayout.setVisibility(View.GONE);

        Animation animation2 = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.slide_out_to_right);// 设置移动动画
        animation2.setRepeatCount(1);
        animation2.setDuration(200);

        Animation animation1 = AnimationUtils.loadAnimation(LoginNewActivity.this, R.anim.slide_in_from_left);// 设置移动动画
        animation1.setRepeatCount(1);
        animation1.setDuration(200);
        llLoginnewPhoneLayout.startAnimation(animation1);
        llLoginnewCodeLayout.startAnimation(animation2);
    }

    /**
     * The main timer is built once and reused, and cancel then start always restarts it from the
     * full 60 s. The restored countdownTimer2 is cancelled first so the two timers do not both
     * update the label.
     */
    private void startCountdown() {
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        isCountDowning = true;
        if (countdownTimer == null) {
            countdownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division: 45500 ms remaining shows as 45s.
                    countdownTextView.setText(l / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, resending is allowed again and both resend options
                    // appear.
                    isCountDowning = false;
                    countdownTextView.setText("");
                    sendCodeAgainTextView.setVisibility(View.VISIBLE);
                    voiceCodeTextView.setVisibility(View.VISIBLE);
                }
            };
        }
        countdownTimer.cancel();
        countdownTimer.start();
    }

    /**
     * Hides both resend options and writes the hint with the number coloured. textCodeSent chooses
     * the text or voice wording.
     */
    private void showSentTip() {
        sendCodeAgainTextView.setVisibility(View.GONE);
        voiceCodeTextView.setVisibility(View.GONE);
        try {
            SpannableString sBuilding = new SpannableString("验证码已发送至手机：" + currentInputPhone);
            SpannableString sBuilding2 = new SpannableString("语音验证码已发送：" + currentInputPhone + "，请注意查收");
            if (textCodeSent) {
                // The prefix is 10 characters long, so the span covers exactly the number; an
                // 11-digit number spans 10 to 21.
                sBuilding.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 10,
                        currentInputPhone.length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                codeTipsTextView.setText(sBuilding);
                codeTypeTextView.setText("请输入验证码");
            } else {
                // The voice prefix is 9 characters long, so the span starts at 9.
                sBuilding2.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 9,
                        currentInputPhone.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                codeTipsTextView.setText(sBuilding2);
                codeTypeTextView.setText("语音验证码");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void attachView(LoginPresenter presenter) {
        setPresenter(loginPresenter);
    }

    /**
     * Called only from initToolbar. It shows the sent hint at once and counts down only the
     * remaining time, finishing the same way as the main timer.
     */
    private void startRetryCountdown(long miniSeconds) {
        showSentTip();
        countdownTimer2 = new CountDownTimer(miniSeconds, 1000) {
            @Override
            public void onTick(long l) {
                countdownTextView.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isCountDowning = false;
                countdownTextView.setText("");
                sendCodeAgainTextView.setVisibility(View.VISIBLE);
                voiceCodeTextView.setVisibility(View.VISIBLE);
            }
        };
        countdownTimer2.cancel();
        countdownTimer2.start();
    }

    @Override
    public void onDestroy() {
        // Stops the main timer and resets the code view before the superclass teardown.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (codeLayout != null) {
            codeLayout.reset();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the code panel returns to the phone panel instead of leaving, as the toolbar
        // button does.
        if (keyCode ==KeyEvent.KEYCODE_BACK&&!isPhoneLayoutVisible) {
            showPhoneLayout();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Colours only the first occurrence of highlightText in wholeText on mSpannable. mSpannable's
     * text must equal wholeText for the offsets to line up. Missing text or a bad colour string
     * leaves it unchanged.
     */
    private void highlightText(String wholeText, String highlightText, String color) {
        try {
            if (wholeText != null && highlightText != null && wholeText.contains(highlightText)) {
                int start = wholeText.indexOf(highlightText);
                int end = start + highlightText.length();
                mSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
