/*
 * Dialog that shows the name and account for the withdrawal and asks the user to confirm them. The
 * values come from its arguments in initViews. Cancel dismisses the dialog, while confirm calls
 * the listener without dismissing it.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.BaseListener;

public class WithdrawalConfirmDialog extends BaseCompatDialogFragment implements View.OnClickListener {
    private TextView nameTextView;
    private TextView accountTextView;
    private TextView confirmButton;
    private TextView cancelButton;
    private String name;
    private String account;
    private BaseListener confirmListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_withdrawal_confirm;
    }

    @Override
    protected void initViews() {
        // Reads the keys that WithdrawalActivity puts in the Bundle before showing the dialog.
        name = getDialogArguments().getString("name");
        account = getDialogArguments().getString("account");
        nameTextView = (TextView) getContentView().findViewById(R.id.nameTextView);
        accountTextView = (TextView) getContentView().findViewById(R.id.alipayAccountTextView);
        confirmButton = (TextView) getContentView().findViewById(R.id.confirmButton);
        cancelButton = (TextView) getContentView().findViewById(R.id.cancelButton);
        nameTextView.setText(name);
        accountTextView.setText(account);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setConfirmListener(BaseListener confirmListener) {
        // The listener is read at click time, so it can be set after the dialog is shown, as
        // WithdrawalActivity does.
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (confirmListener != null) {
                    confirmListener.onStart();
                }
                break;

            default:
                break;
        }

    }
}
