/*
 * Dialog shown after a first finished order, offering a positive and a negative response. The
 * positive button only dismisses. The negative one dismisses and then calls
 * OrderEvaluateListener.onConfirm, which the hosting screen uses to open an appeal for the order.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

/**
 * 首次订单完成评价弹框
 */

public class FirstOrderFinishEvaluateDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private TextView goodView;//按你好评
    private TextView negativeView;//申诉/回复

    private OrderEvaluateListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_order_finish_evaluate;
    }

    @Override
    protected void initViews() {
        goodView = getContentView().findViewById(R.id.goodButton);
        negativeView = getContentView().findViewById(R.id.negativeButton);

        goodView.setOnClickListener(this);
        negativeView.setOnClickListener(this);
    }

    @Override
    protected int getDialogWidth() {
        // The width is the screen width less 50 dp converted to pixels, so the dialog is narrower
        // than the screen.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 50.0F);
    }

    public void setListener(OrderEvaluateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == goodView) {
            dismiss();
        } else if (v == negativeView) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface OrderEvaluateListener {
        void onConfirm();
    }
}
