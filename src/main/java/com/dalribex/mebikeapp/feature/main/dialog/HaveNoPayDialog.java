/*
 * A dialog whose layout is set in the constructor. Cancel only closes it; confirm closes it and
 * opens the payment page with the code set through setCode.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ActivityNavigator;

// 有未缴纳费用时的提示弹窗
// 取消按钮关闭弹窗
// 确认按钮关闭弹窗并前往处理
public class HaveNoPayDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Null until setCode is called. It is passed unchanged to openPayment, so set it before the
     * user can press confirm.
     */
    private String code;

    public HaveNoPayDialog(@NonNull Context context) {
        super(context, R.style.waitDialog);
        initViews();
    }

    protected void initViews(){
        setContentView(R.layout.dialog_have_no_pay);

        cancelButton = (TextView) findViewById(R.id.cancelButton);
        confirmButton = (TextView) findViewById(R.id.confirmButton);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                dismiss();
                // Navigation uses the dialog's context after the dialog has been dismissed.
                ActivityNavigator.openPayment(getContext(), code);
                break;
        }
    }

    public void setCode(String code) {
        this.code = code;
    }
}
