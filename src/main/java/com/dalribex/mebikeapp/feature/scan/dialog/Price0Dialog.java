/*
 * A dialog for a zero-price bike, configured from its arguments: intentType (default 1), the
 * content text, and the price rule URL and title. Close dismisses the dialog and notifies the
 * listener. The rule button opens the rule page without closing. Start dismisses and opens the
 * confirm-use-bike screen with intentType and the exclusive flag from BikeState.bikeDetails. The
 * window is anchored at the bottom, with full screen height and the screen width less 72 dp.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.DismissListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DensityUtils;

/**
 * 0元车
 */

public class Price0Dialog extends BaseCompatDialogFragment implements View.OnClickListener{

    private int intentType;

    private TextView startButton, contentView5;

    private ImageView closeButton, ruleButton;

    private String priceRuleUrl;

    private String priceRuleTitle;

    private String content;

    private DismissListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_price_0;
    }

    @Override
    protected void initViews() {
        // Arguments are read in initViews, so they must be set before the dialog is shown. A
        // missing intentType falls back to 1.
        intentType = getDialogArguments().getInt("intentType", 1);
        content = getDialogArguments().getString("content");
        priceRuleUrl = getDialogArguments().getString("priceRuleUrl");
        priceRuleTitle= getDialogArguments().getString("priceRuleTitle");
        startButton = getContentView().findViewById(R.id.startUseCarButton);
        closeButton = getContentView().findViewById(R.id.closeButton);
        contentView5 = getContentView().findViewById(R.id.zeroPriceContentTextView);
        ruleButton = getContentView().findViewById(R.id.zeroPriceRuleButton);
        contentView5.setText(content);
        startButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);

        // Places the window at the bottom of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int status = BikeState.status;
    }

    @Override
    protected int getDialogHeight() {
        return AppState.getScreenSize()[1];
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 72);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton: {
                dismiss();
                // The listener is told only after the dialog is dismissed, and only for the close
                // button.
                if (listener!=null)
                    listener.onDismiss();
                break;
            }
            case R.id.zeroPriceRuleButton:
                ActivityNavigator.openWebPage(
                        getActivity(),
                        TextUtils.isEmpty(priceRuleTitle) ? "计价规则" : priceRuleTitle,
                        priceRuleUrl);
                break;
            case R.id.startUseCarButton: {
                dismiss();
                // Reads the exclusive flag from the static BikeState.bikeDetails, so that must be
                // filled before start is tapped. The listener is not called on this path.
                ActivityNavigator.openConfirmUseBike(getContext(), intentType, BikeState.bikeDetails.getExclusiveFlag());
                break;
            }
        }
    }
}
