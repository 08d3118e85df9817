/*
 * Shows a dialog where the user types a custom whole-number recharge amount. A text watcher strips
 * leading zeros, cuts a fifth digit back to four and centres the text once the field is non-empty.
 * show() opens the dialog and, after a short delay, focuses the field and raises the soft
 * keyboard. Confirming a non-empty amount hands the string to the registered listener and then
 * dismisses. dismiss() clears the field and hides the keyboard, so the next opening starts empty.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class RechargeOtherDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView backImageView;
    private EditText numberEditText;
    private TextView okTextView;
    /**
     * Receives the confirmed amount. While it is null, a confirmed amount is dropped and the
     * dialog still closes.
     */
    private OnRechargeOtherListener listener;

    public interface OnRechargeOtherListener {
        /**
         * Receives the trimmed, non-empty text as typed, e.g. "250". It is not parsed to a number
         * here.
         */
        void onAmountEntered(String amount);
    }

    private void initViews() {
        View view = ResourceUtils.getLayoutInflater(context).inflate(R.layout.dialog_recharge_other, null);
        setContentView(view);
        backImageView = findViewById(R.id.rechargeCobinDialogBackIv);
        numberEditText = findViewById(R.id.rechargeCobinDialogNumEt);
        okTextView = findViewById(R.id.rechargeCobinDialogOkTv);
        backImageView.setOnClickListener(this);
        okTextView.setOnClickListener(this);
        numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText below calls back into this method, so the branches must settle.
                // Typing "0" becomes "", and the next pass falls through to the gravity branch.
                // "007" becomes "7".
                if (!TextUtils.isEmpty(s.toString()) && s.toString().startsWith("0")) {
                    numberEditText.setText(s.toString().replaceFirst("^0*", ""));
                } else {
                    // Five characters means a digit was added to four. "12345" is cut to "1234",
                    // the cursor goes to its end at index 4, and a toast names the 9999 maximum.
                    if (s.toString().length() == 5) {
                        numberEditText.setText(s.toString().substring(0, s.toString().length() - 1));
                        numberEditText.setSelection(4);
                        ToastUtils.showLibToast(context, "最大可充值9999元");
                    } else {
                        // An empty field keeps its text left-aligned, and any content centres it.
                        if (TextUtils.isEmpty(s)) {
                            numberEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        } else {
                            numberEditText.setGravity(Gravity.CENTER);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public RechargeOtherDialog(@NonNull Context context) {
        super(context, R.style.waitDialog);
        this.context = context;
    }

    @Override
    public void dismiss() {
        // Clearing the text before closing makes the next show() start with an empty, left-aligned
        // field.
        if (numberEditText != null) {
            numberEditText.setText("");
        }
        // Hides the keyboard that show() opened, using the field's window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(numberEditText.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rechargeCobinDialogOkTv) {
            String amount = numberEditText.getText().toString().trim();
            // An empty or whitespace-only amount keeps the dialog open and shows a prompt.
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showLibToast(context, "请输入正确的金额");
            } else {
                if (listener != null) {
                    listener.onAmountEntered(amount);
                }
                dismiss();
            }
        } else {
            // The only other registered click is the back image, which closes without reporting an
            // amount.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_takephoto_up);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (AppState.getScreenSize() != null) {
            // The width is the screen width minus 40dp converted to pixels. When the screen size
            // is unknown, the dialog fills the width.
            lp.width = AppState.getScreenSize()[0] - DensityUtils.dp2px(context, 40f);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 设置充值金额输入监听事件
     */
    public void setOnRechargeOtherDialogListener(OnRechargeOtherListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The 300 ms delay lets the dialog window appear before focus and the keyboard are
        // requested. The Handler posts to the looper of the thread that called show().
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //开启软键盘
                numberEditText.requestFocus();
                InputMethodManager manager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(numberEditText,
                        InputMethodManager.SHOW_FORCED);
            }
        }, 300);

    }
}
