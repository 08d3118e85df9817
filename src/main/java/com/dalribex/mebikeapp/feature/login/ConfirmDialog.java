/*
 * Modal two-button dialog built with the waitDialog style. Both buttons report to the single
 * onClick here. It always closes the dialog first and then, for the confirm button only, runs the
 * listener if one has been set.
 */
package com.dalribex.mebikeapp.feature.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;

// 语音验证码确认弹窗
// 取消按钮关闭弹窗
// 确认按钮关闭弹窗并发送语音验证码
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until setOnOkClickListener runs, and it may be replaced at any time before a click.
     */
    private OnOkClickListener onOkClickListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.waitDialog);
        setContentView(R.layout.dialog_voice_code_confirm);

        TextView cancelButton = (TextView) findViewById(R.id.cancelButton);
        TextView confirmButton = (TextView) findViewById(R.id.confirmButton);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the dialog; with no listener set, confirm does the same.
        dismiss();
        if (v.getId() == R.id.confirmButton && onOkClickListener != null) {
            onOkClickListener.onClick();
        }
    }

    public interface OnOkClickListener {
        void onClick();
    }
}
