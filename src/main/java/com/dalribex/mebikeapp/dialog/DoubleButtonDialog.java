/*
 * Shows a two-button confirm dialog fragment whose message comes from a string resource id passed
 * through the argument Bundle. initViews turns that id into text and wires both buttons to
 * onClick, which reports the choice to a DoubleButtonListener and then dismisses. The listener is
 * held in a field and set after show().
 */
package com.dalribex.mebikeapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;

public class DoubleButtonDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private TextView contentView3;
    private TextView cancelButton;
    private TextView confirmButton;
    private DoubleButtonListener listener;

    private int contentResId;


    /**
     * There is no null check on fm. The dialog is always created and shown, and it is returned as
     * the base AppCompatDialogFragment type.
     */
    public static AppCompatDialogFragment show3(FragmentManager fm,
                                    int contentResId,
                                    DoubleButtonListener listener) {
        DoubleButtonDialog dialog = new DoubleButtonDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("contentResId", contentResId);

        dialog.setArguments(bundle);
        dialog.show(fm, "doubleDialog");

        if (listener != null) {
            dialog.setCallback(listener);
        }
        return dialog;
    }


    public static AppCompatDialogFragment show(FragmentManager fm, int contentResId, DoubleButtonListener listener) {
        return show3(fm, contentResId, listener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_double_button;
    }

    @Override
    protected void initViews() {

        // Reads 0 when the key is missing, and getString then throws Resources.NotFoundException
        // because 0 is not a resource id.
        contentResId = getDialogArguments().getInt("contentResId");

        contentView3 = (TextView) getContentView().findViewById(R.id.contentTextView);
        cancelButton = (TextView) getContentView().findViewById(R.id.cancelButton);
        confirmButton = (TextView) getContentView().findViewById(R.id.confirmButton);

        contentView3.setText(getString(contentResId));
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss on both buttons; with no listener set, the dialog
        // still closes.
        switch (v.getId()) {
            case R.id.cancelButton:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.confirmButton:
                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCallback(DoubleButtonListener callback) {
        this.listener = callback;
    }

    /**
     * Callback for the two buttons; each method fires just before the dialog dismisses.
     */
    public interface DoubleButtonListener {
        /**
         * cancel button
         */
        void onCancel();

        /**
         * confirm button
         */
        void onConfirm();
    }
}
