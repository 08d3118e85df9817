/*
 * Collects a real name and ID number, checks them, and submits them through
 * CertificatePresenterImpl, which reads them back through the CertificateView getters. The
 * intentType extra read in onCreateContent selects the mode. The mode changes which buttons show,
 * whether OK submits a phone change or a real-name request, and where showResult and showError
 * lead. Success always records verify status 2 in both AppState and AppPrefs before it navigates.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateIntroduceActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.SystemUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class CertificateActivity extends BaseActivity implements CertificateView{

    private EditText nameEdit;
    private EditText idNumberEdit;

    private Button okButton;
    private Button useCarButton;

    private TextView tipsText;
    private TextView otherButton;

    private CertificatePresenterImpl presenter;

    /**
     * Mode taken from the intentType extra, 0 when absent. Values 1, 2, 3 and 5 have their own
     * handling; every other value follows the default path.
     */
    private int type = 0;

    private FaceCertificateFailedDialog tipDialog;

    private String phone;
    /**
     * Returns true when the input is rejected, after showing a toast. Input is rejected for an
     * empty trimmed name, an empty trimmed ID, or a trimmed ID whose length is outside 15 to 18.
     * For example, a 14-character ID is rejected and a 16-character one passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.showLibToast(this, "请输入您的真实姓名");
            return true;
        } else if (TextUtils.isEmpty(idNumberEdit.getText().toString().trim())) {
            ToastUtils.showLibToast(this, "请输入您的身份证号码");
            return true;
        } else if (idNumberEdit.getText().toString().trim().length() < 15 || idNumberEdit.getText().toString().trim().length() > 18) {
            ToastUtils.showLibToast(this, "请输入正确的身份证号码");
            return true;
        }
        return false;
    }

    @Override
    public void showResult() {
        // Set before the mode branches, so every mode records the status, even one that leaves the
        // screen right afterwards.
        AppState.verifyStatus = 2;
        AppPrefs.setVerifyStatus(2);
        if (type ==1) {
            // Mode 1 stays on this screen and shows a CommonTipsDialog with status 12; only its
            // onStart callback opens the home activity.
            final CommonTipsDialog dialogSuccess = new CommonTipsDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 12);
            dialogSuccess.setArguments(bundle);
            dialogSuccess.show(getSupportFragmentManager(), "succeed");
            dialogSuccess.setCallback(new BaseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                    ActivityNavigator.openHomeActivity(CertificateActivity.this);
                }
            });
            return;
        }

        if (type == 2) {
            finish();
            return ;
        }

        if (type == 3) {
            ActivityNavigator.oneKeyLogin(CertificateActivity.this);
            finish();
            return;
        }

        // Mode 5 behaves like mode 3: one-key login, then close.
        if (type == 5) {
            ActivityNavigator.oneKeyLogin(CertificateActivity.this);
            finish();
            return;
        }

        // Modes 0 and 4, and any value not handled above, open the success screen with argument 1
        // and then close this one.
        ActivityNavigator.openCertificateSuccess(CertificateActivity.this, 1);
        finish();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void showError(int status, String msg) {
        // Mode 2 reports failures as a toast only; the other modes use
        // FaceCertificateFailedDialog.
        if (type == 2) {
            ToastUtils.showLibToast(this, msg);
            return;
        }

        // One dialog is built lazily and then reused. Later errors only replace its description,
        // and show is skipped while it is already on screen.
        if (tipDialog == null){
            tipDialog = new FaceCertificateFailedDialog(this, 1, msg);
        } else{
            tipDialog.setDescription(msg);
        }
        if(tipDialog.isShowing()) return;
        tipDialog.show();
    }

    @Override
    public String getIdNumber() {
        // The ID is trimmed and passed through SystemUtils.removeWhitespace before the presenter
        // reads it. validateInput checks the length of the trimmed text only.
        return SystemUtils.removeWhitespace(idNumberEdit.getText().toString().trim());
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()){
            case R.id.btCertificateNewOk:
                // Invalid input stops here; validateInput has already shown the reason.
                if (validateInput()) {
                    return;
                }
                // Mode 1 submits a phone change; every other mode submits a real-name request.
                if (type == 1) {
                    presenter.submitPhoneChange();
                } else {
                    presenter.submitRealName();
                }
                break;
            case R.id.btCertificateNewUsecar:
                ActivityNavigator.openHomeActivity(this);
                break;
            case R.id.otherCertificateButton:
                startActivity(new Intent(this, OtherCertificateIntroduceActivity.class));
                break;
        }
    }

    @Override
    public String getName() {
        return SystemUtils.removeWhitespace(nameEdit.getText().toString().trim());
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        presenter = new CertificatePresenterImpl(this, this);
        // Without an intent, type stays 0 and phone stays null. Both extras are read before the
        // view setup below, which depends on type.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("intentType", 0);
            phone = getIntent().getStringExtra("phone");
        }
        nameEdit = findViewById(R.id.etCertificateNewName);
        idNumberEdit = findViewById(R.id.etCertificateNewIdentityNum);

        okButton = findViewById(R.id.btCertificateNewOk);
        useCarButton = findViewById(R.id.btCertificateNewUsecar);
        tipsText = findViewById(R.id.tvCertificateTips);
        otherButton = findViewById(R.id.otherCertificateButton);

        setClickThrottle(okButton, 1);
        setClickThrottle(useCarButton, 1);
        setClickThrottle(otherButton, 1);

        // Once the ID field holds exactly 18 characters, the soft keyboard is hidden.
        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 18){
                    SystemUtils.hideSoftInput(CertificateActivity.this, idNumberEdit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nameEdit.requestFocus();
        // The pendingCount check runs first, so modes 1 and 2, applied after it, always hide the
        // use-car button.
        if (AppState.pendingCount == 1){
            useCarButton.setVisibility(View.GONE);
        } else {
            useCarButton.setVisibility(View.VISIBLE);
        }

        if (type == 1) {
            useCarButton.setVisibility(View.GONE);
            okButton.setText("认证");
        }

        if (type == 2) {
            useCarButton.setVisibility(View.GONE);
            okButton.setText("提交");
            tipsText.setVisibility(View.GONE);
        }
    }

    @Override
    public void attachView(CertificatePresenter presenter) {
        this.setPresenter(presenter);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_new;
    }

}
