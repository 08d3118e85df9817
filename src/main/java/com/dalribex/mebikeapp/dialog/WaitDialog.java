/*
 * Minimal loading dialog that sets its dialog_wait layout in the constructor, uses the
 * loadingDialog theme by default, and dismisses itself whenever onStop runs.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;

public class WaitDialog extends Dialog {

    public WaitDialog(@NonNull Context context) {
        this(context, R.style.loadingDialog);
    }

    private void initView() {
        setContentView(R.layout.dialog_wait);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismiss();
    }

    /**
     * The layout is applied here so any theme passed in gets the same content view.
     */
    public WaitDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }
}
