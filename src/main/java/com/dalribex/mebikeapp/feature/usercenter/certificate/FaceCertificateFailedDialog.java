/*
 * Shows a dialog after a failed certificate check. Its title, description and OK label depend on
 * the failure type given at construction, and a non-empty custom description replaces the default
 * description. Views are found and filled in onCreate, so they exist only once the dialog has been
 * created. The OK button calls the registered listener, if any, and dismisses; the other button
 * opens the home activity and dismisses.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * 人脸认证失败Dialog
 */
public class FaceCertificateFailedDialog extends AlertDialog {

    private TextView userCarButton;
    private TextView okButton;
    private TextView titleView;
    private TextView descView;
    /**
     * Type 1 selects the information-check texts; any other value selects the face-recognition
     * texts.
     */
    private int failureType = 1;
    private String customDescription;
    private FaceCertificateFailedDialog.OnOkClickListener okClickListener;

    public FaceCertificateFailedDialog(@NonNull Context context, int failureType, String customDescription) {
        super(context);
        this.failureType = failureType;
        this.customDescription = customDescription;
    }

    private void initViews() {
        View contentView = ResourceUtils.getInflater(getContext()).inflate(R.layout.dialog_certificate_failed, null);
        setContentView(contentView);
        titleView = findViewById(R.id.tvCertificateFailedTitle);
        descView = findViewById(R.id.tvCertificateFailedDes);
        okButton = findViewById(R.id.tvCerticicateFailedOk);
        userCarButton = findViewById(R.id.tvCerticicateFailedUserCar);
        if (failureType == 1) {
            titleView.setText("认证失败");
            descView.setText("请检查所填写的信息是否正确");
            okButton.setText("重新上传");
        } else {
            titleView.setText("面部识别失败");
            descView.setText("保证周围光线充足，摘掉面部饰品");
            okButton.setText("再次尝试");
        }
        // A custom description wins over the type's default text; null or empty keeps the default.
        if (!TextUtils.isEmpty(customDescription)) {
            descView.setText(customDescription);
        }
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap calls the listener once.
        com.jakewharton.rxbinding.view.RxView.clicks(okButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            if (okClickListener != null) {
                okClickListener.onOkClick();
            }
            dismiss();
        });
        com.jakewharton.rxbinding.view.RxView.clicks(userCarButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            ActivityNavigator.openHomeActivity(getContext());
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    /**
     * May be set before or after showing, because the click handler reads the field at click time.
     */
    public void setmOnOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    /**
     * descView is assigned only in initViews, called from onCreate, so this must run after the
     * dialog is created. Null or empty input leaves the current text as it is.
     */
    public void setDescription(String description) {
        if (TextUtils.isEmpty(description)){
            return;
        }
        descView.setText(description);
    }
}
