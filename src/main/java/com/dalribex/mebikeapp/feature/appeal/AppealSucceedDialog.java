/*
 * Non-cancelable confirmation shown after an appeal succeeds. It displays the server message
 * passed under the "message" argument and calls the confirm listener when the button is tapped.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class AppealSucceedDialog extends BaseCompatDialogFragment {

    private OnConfirmListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_appeal_succeed;
    }

    @Override
    protected void initViews() {
        final String message = getDialogArguments().getString("message");
        TextView appealOkTv = (TextView) getContentView().findViewById(R.id.appealOkTv);
        TextView appealMessageTv = (TextView) getContentView().findViewById(R.id.appealMessageTv);
        // An empty or null message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            appealMessageTv.setText(message);
        }
        // Clicks on the confirm button are throttled to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(appealOkTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> {
            // The listener is checked at click time, so the activity can set it after the dialog
            // is already shown.
            if (listener != null) {
                listener.onConfirm();
            }
        });

    }

    @Override
    protected int getDialogWidth() {
        // The width is the screen width minus 50dp converted to pixels, leaving that margin split
        // around the dialog.
        return AppState.getScreenSize()[0] - DensityUtils.dipToPx(getActivity(), 50.0F);
    }

    @Override
    protected boolean isCancelableDialog() {
        return false;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        listener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
