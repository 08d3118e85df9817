/*
 * Bottom-anchored, full-width dialog fragment for choosing between two payment options. Tapping a
 * row swaps the two radio icons and records payType as 1 or 2, and the pay button hands the
 * current payType to the PayTypeListener and dismisses. payType starts at 1, so paying without
 * touching either row reports 1. The initial icons come from the layout, not from this code.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.widget.ClickIntervalTextView;

public class SelectPayTypeDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private LinearLayout wechatLayout;
    private ImageView wechatIcon;
    private LinearLayout aliLayout;
    private ImageView aliIcon;
    private ClickIntervalTextView payNowButton;
    private PayTypeListener listener;
    /**
     * Starts at 1; the click handler only ever sets 1 or 2.
     */
    private int payType = 1;

    @Override
    protected void initViews() {
        setDialogAtBottom();
        wechatLayout = (LinearLayout) getContentView().findViewById(R.id.llSelectPaytypeWechat);
        wechatIcon = (ImageView) getContentView().findViewById(R.id.ivRechargeDepositWechat);
        aliLayout = (LinearLayout) getContentView().findViewById(R.id.llSelectPayTypeAli);
        aliIcon = (ImageView) getContentView().findViewById(R.id.ivRechargeDepositAli);
        payNowButton = (ClickIntervalTextView) getContentView().findViewById(R.id.citvPayNow);

        wechatLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
    }

    public void setCallback(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting a row updates both icons so that exactly one appears selected.
            case R.id.llSelectPaytypeWechat: //wechat
                wechatIcon.setImageResource(R.drawable.icon_radiobutton_select);
                aliIcon.setImageResource(R.drawable.icon_radiobutton_unselect);
                payType = 1;
                break;
            case R.id.llSelectPayTypeAli:   //alipay
                wechatIcon.setImageResource(R.drawable.icon_radiobutton_unselect);
                aliIcon.setImageResource(R.drawable.icon_radiobutton_select);
                payType = 2;
                break;
            case R.id.citvPayNow: //pay now
                if (listener != null) {
                    // The listener is optional; the dialog closes either way.
                    listener.onPay(payType);
                }
                dismiss();

                break;
            default:
                break;
        }
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    protected int getDialogWidth() {
        // MATCH_PARENT, together with the BottomAnimateDialog theme and setDialogAtBottom, gives a
        // full-width sheet at the bottom.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_show_paytype;
    }

    /**
     * payType: 1 wechat pay
     *          2 ali pay
     */
    public interface PayTypeListener {
        void onPay(int payType);
    }
}
