/*
 * A prompt with two buttons. The continue button reports through DismissListener and leaves
 * closing to the listener. The use-car button only dismisses the dialog.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.DismissListener;

/**
 * 不可预约0元车提示
 */

public class NotAppointZeroCarDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private TextView continueButton, userCarButton;

    private DismissListener listener;
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_not_appoint_zero_bike;
    }

    @Override
    protected boolean isCancelableDialog() {
        return false;
    }

    @Override
    protected void initViews() {
        continueButton = getContentView().findViewById(R.id.tvContinueNAZC);
        userCarButton = getContentView().findViewById(R.id.tvUserCarNAZC);
        continueButton.setOnClickListener(this);
        userCarButton.setOnClickListener(this);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvContinueNAZC:{
                // This branch does not dismiss, so the dialog stays open until the listener or the
                // other button closes it.
                if (listener!=null){
                    listener.onDismiss();
                }
                break;
            }
            case R.id.tvUserCarNAZC:{
                // The listener is not called here, so the owner is not told that this button was
                // chosen.
                dismiss();
                break;
            }
        }
    }
}
