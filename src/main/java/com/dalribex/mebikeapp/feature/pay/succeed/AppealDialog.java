/*
 * Bottom-anchored dialog at screen width with three actions: close, start an appeal, or phone
 * customer service. initViews wires the three views to the dialog's own onClick, which dismisses
 * first in every branch. Closing only dismisses; the appeal view then notifies the registered
 * AppealListener, and the service view places the service call.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ActivityNavigator;

/**
 * 申诉弹框
 */

public class AppealDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private ImageView closeView;//关闭
    private LinearLayout appealView;//我要申诉
    private LinearLayout contactServiceView;//联系客服

    private AppealListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_appeal;
    }

    @Override
    protected void initViews() {
        // Positions the dialog at the bottom, matching the BottomAnimateDialog theme returned
        // below.
        setDialogAtBottom();

        closeView = getContentView().findViewById(R.id.closeButton);
        appealView = getContentView().findViewById(R.id.appealButton);
        contactServiceView = getContentView().findViewById(R.id.contactServiceButton);
        closeView.setOnClickListener(this);
        appealView.setOnClickListener(this);
        contactServiceView.setOnClickListener(this);
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    protected int getDialogWidth() {
        // Takes the first entry of AppState.getScreenSize() as the dialog width.
        return AppState.getScreenSize()[0];
    }

    public void setListener(AppealListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; without one, an appeal tap just closes the dialog.
        if (v == appealView) {
            dismiss();
            if (listener != null) {
                listener.onAppeal();
            }
        } else if (v == closeView) {
            dismiss();
        } else if (v == contactServiceView) {
            dismiss();
            // Runs after dismiss, so the dialog is already on its way out when the phone action
            // starts.
            ActivityNavigator.callServicePhone(getActivity());
        }
    }

    public interface AppealListener {
        void onAppeal();
    }
}
