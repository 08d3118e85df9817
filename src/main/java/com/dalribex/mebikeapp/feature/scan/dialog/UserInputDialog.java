/*
 * A plain Dialog that asks for a bike body number. The constructor inflates the layout and binds
 * the views at once, so the dialog is ready before it is shown. Clicks arrive through RxBinding
 * and are throttled. Both confirm with non-empty text and cancel hide the keyboard, dismiss the
 * dialog and call InputCallback. Shortly after construction, the keyboard is requested for the
 * focused field. The context must be an Activity, because it is cast for the keyboard helpers.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SystemUtils;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 展示用户输入车身号界面
 */

public class UserInputDialog extends Dialog {

    // 输入框
    private EditText inputEditText;

    // 取消按钮
    private Button cancelButton;

    // 确定按钮
    private Button confirmButton;

    // 控制是否显示软键盘的Handler
    private Handler handler;

    /**
     * Kept for the keyboard helpers, which cast it to Activity; any other kind of context would
     * throw ClassCastException there.
     */
    private Context context;

    // control the response of input
    private InputCallback listener;

    public UserInputDialog(@NonNull Context context) {
        // Uses the waitDialog style when no theme is given.
        this(context, R.style.waitDialog);
    }

    @Override
    public void cancel() {
        // Overriding cancel means back presses and outside taps also reach listener.cancel. The
        // cancel button uses dismiss, so it does not come through here and notifies the listener
        // itself.
        super.cancel();
        if (listener != null) {
            listener.cancel();
        }
    }

    public UserInputDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflates without a parent, using the inflater from SystemUtils.
        setContentView(SystemUtils.getLayoutInflater().inflate(R.layout.dialog_user_input_identifier, null));
        bindViews();
    }

    private void bindViews() {
        // Starts with the keyboard hidden and resizes the window when it opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputEditText = findViewById(R.id.inputEditText);
        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.confirmButton);
        // ignore repeated clicks within one second
        RxView.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            ResourceUtils.hideSoftKeyboard((Activity) context);
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });

        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String code = inputEditText.getText().toString();
            // Empty input is ignored, but the tap still counts for the throttle, so a second tap
            // within one second is dropped.
            if (TextUtils.isEmpty(code)) {
                return;
            } else {
                ResourceUtils.hideSoftKeyboard((Activity) context);
                dismiss();
                if (listener != null) {
                    listener.onInput(code);
                }
            }
        });
        handler = new Handler();
        inputEditText.requestFocus();
        // The Handler is tied to the thread that built the dialog, and the keyboard is requested
        // 200 ms after construction.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtils.showSoftKeyboard((Activity)context);
            }
        }, 200);
    }

    public void setInputCallback(InputCallback listener) {
        this.listener = listener;
    }

    /**
     * 输入结果回调
     */
    public interface InputCallback {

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
