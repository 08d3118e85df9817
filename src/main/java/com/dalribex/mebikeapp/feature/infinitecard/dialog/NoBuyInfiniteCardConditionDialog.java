/*
 * Two-button dialog: cancel just closes it, while confirm starts BuyCashDepositActivity from the
 * host activity and then closes it.
 */
package com.dalribex.mebikeapp.feature.infinitecard.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit.BuyCashDepositActivity;

public class NoBuyInfiniteCardConditionDialog extends BaseCompatDialogFragment implements View.OnClickListener {


    private TextView cancelButton, confirmButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_no_buy_infinite_card_condition;
    }

    @Override
    protected void initViews() {
        cancelButton = (TextView) getContentView().findViewById(R.id.cancelButton);
        confirmButton = (TextView) getContentView().findViewById(R.id.confirmButton);

        // The dialog itself listens to both buttons, and onClick dispatches on the view id.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                startActivity(new Intent(getActivity(), BuyCashDepositActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }
}
