/*
 * Confirmation dialog for returning the deposit. It fills an introduction formatted with
 * AppState.depositLabel and forwards presses of its left and right buttons to listeners the host
 * sets. The host decides what each button does, and the dialog does not dismiss itself.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet;

import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

import java.util.concurrent.TimeUnit;

public class WarningReturnCashDialog extends BaseCompatDialogFragment {

    /**
     * Either listener may be null and may be set before or after the dialog is shown, since each
     * is read only when a click arrives.
     */
    private LeftClickListener leftListener;
    private RightClickListener rightListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_warning_returncash;
    }

    @Override
    protected void initViews() {
        TextView left = (TextView) getContentView().findViewById(R.id.btMyWolletDialogLeft);
        TextView right = (TextView) getContentView().findViewById(R.id.btMyWolletDialogRight);
        TextView cashPledgeReturnIntroduce = (TextView) getContentView().findViewById(R.id.cashPledgeReturnIntroduce);

        // The format string takes the deposit label as its argument, so it shows whatever
        // AppState.depositLabel holds when the views are built.
        cashPledgeReturnIntroduce.setText(String.format(getString(R.string.warning_return_diposit_cash), AppState.depositLabel));

        // clicks are throttled to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(left).throttleFirst(1L, TimeUnit.SECONDS).subscribe((rx.functions.Action1<Void>) v -> {
            if (leftListener != null)
                leftListener.onClick();
        });

        com.jakewharton.rxbinding.view.RxView.clicks(right).throttleFirst(1L, TimeUnit.SECONDS).subscribe((rx.functions.Action1<Void>) v -> {
            if (rightListener != null)
                rightListener.onClick();
        });
    }

    @Override
    protected int getDialogWidth() {
        // Width is element 0 of AppState.getScreenSize() less dp2px of 50, a wider margin than the
        // 40 used by the VIP dialog.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 50.0F);
    }

    public void setLeftClickListener(LeftClickListener listener) {
        this.leftListener = listener;
    }

    public void setRightClickListener(RightClickListener listener) {
        this.rightListener = listener;
    }

    public interface LeftClickListener {
        void onClick();
    }

    public interface RightClickListener {
        void onClick();
    }


}
