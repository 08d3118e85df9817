/*
 * A dialog asks the user to turn on Bluetooth and reports the user's choice to a listener. The
 * listener is looked up from the parent fragment first and then from the host activity. An
 * "isNetworkFail" argument swaps the title for a network-failure message. The open button maps to
 * onBluetoothOpen, the close button to onDismiss, and a cancel (back or outside touch) to
 * onCancel.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;

public class BluetoothDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private TextView openBluetoothButton;
    private ImageView closeButton;
    /**
     * Stays null when neither the parent fragment nor the activity implements the interface, and
     * then every button and cancel event is silently ignored.
     */
    private BluetoothDialogListener listener;
    private boolean networkFailed = false;
    private TextView bluetoothTitle;

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            networkFailed = getArguments().getBoolean("isNetworkFail");
        }
        // The parent fragment is checked before the activity, so when both implement the interface
        // the parent fragment receives the callbacks.
        if (getParentFragment() instanceof BluetoothDialogListener) {
            listener = (BluetoothDialogListener) getParentFragment();
        } else if (getActivity() instanceof BluetoothDialogListener) {
            listener = (BluetoothDialogListener) getActivity();
        }
        openBluetoothButton = getContentView().findViewById(R.id.openBluetoothButton);
        closeButton = getContentView().findViewById(R.id.closeButton);
        bluetoothTitle = getContentView().findViewById(R.id.bluetoothTitle);
        openBluetoothButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // When the flag is false the layout's own title text is left in place.
        if (networkFailed){
            bluetoothTitle.setText("网络连接失败，请打开蓝牙重试");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bluetooth;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Neither button calls dismiss here, so the dialog stays open unless the listener closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            case R.id.openBluetoothButton:
                if (listener != null) {
                    listener.onBluetoothOpen();
                }
                break;
            default:
                break;
        }
    }

    public interface BluetoothDialogListener {
        void onBluetoothOpen();

        void onDismiss();

        void onCancel();
    }

}
