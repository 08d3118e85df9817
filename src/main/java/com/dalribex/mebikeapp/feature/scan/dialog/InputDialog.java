/*
 * A dialog fragment that asks the user to type a bike body number and reports the result through
 * InputResultListener. Confirming with non-empty text hides the keyboard, dismisses the dialog and
 * calls onInput. The cancel button, or a system cancel such as a back press, calls cancel. The
 * listener is optional and must be set before the user acts, or nothing is reported.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.util.ResourceUtils;

/**
 * 用户输入车身号
 */

public class InputDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private EditText inputEditText;

    private Button cancelButton, confirmButton;

    /**
     * Created in initViews; onDestroyView clears its pending messages and drops it.
     */
    private Handler handler;

    private InputResultListener listener;

    public void setInputResultListener(InputResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_user_input_identifier;
    }

    @Override
    protected void initViews() {
        // Starts with the keyboard hidden and resizes the window when the keyboard opens, so the
        // buttons stay visible.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputEditText = getContentView().findViewById(R.id.inputEditText);
        cancelButton = getContentView().findViewById(R.id.cancelButton);
        confirmButton = getContentView().findViewById(R.id.confirmButton);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        handler = new Handler();
        inputEditText.requestFocus();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton: {
                ResourceUtils.hideSoftKeyboard(getActivity());
                dismiss();
                // The cancel button calls dismiss, not cancel, so onCancel does not fire.
                // listener.cancel therefore runs once, from here.
                if (listener != null) {
                    listener.cancel();
                }
                break;
            }
            case R.id.confirmButton: {
                String code = inputEditText.getText().toString();
                // Empty input is ignored: the dialog stays open and no callback fires.
                if (TextUtils.isEmpty(code)) {
                    return;
                } else {
                    ResourceUtils.hideSoftKeyboard(getActivity());
                    dismiss();
                    if (listener != null) {
                        listener.onInput(code);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removes any pending posts so none of them run after the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 输入结果回调
     */
    public interface InputResultListener {

        /**
         * 用户输入了车身号
         */
        void onInput(String input);

        /**
         * 用户取消输入
         */
        void cancel();

    }
}
