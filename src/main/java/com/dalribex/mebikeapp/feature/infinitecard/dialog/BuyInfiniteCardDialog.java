/*
 * Bottom dialog for buying a card: the user picks one of two payment rows, can enter an invite
 * code, and confirms. showBuyDialog puts buyType and amount into the arguments. initViews reads
 * them back, hides the invite-code row for buyType 1 or 3, and shows the amount. Clicks on the
 * throttled views arrive in onViewClick. Tapping the invite-code text opens InputInviteCodeDialog,
 * and the value it returns is written back into that view. Confirm passes the invite-code text and
 * the selected payType to OnBuyListener, then closes the dialog.
 */
package com.dalribex.mebikeapp.feature.infinitecard.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ResourceUtils;

public class BuyInfiniteCardDialog extends BaseCompatDialogFragment {

    /**
     * Selected payment method: 1 is the wechatPayLayout row and 2 is the aliPayLayout row.
     * initViews sets it to 1, so it already holds a value when confirm can first be clicked.
     */
    private int payType;
    private ImageView wechatSelectImageView, aliSelectImageView, lineImageView;
    private OnBuyListener listener;
    private TextView confirmButton, inviteCodeTextView;
    private TextView amountTextView;
    private ConstraintLayout contentLayout;
    private ImageView backgroundImageView;
    private LinearLayout wechatPayLayout, aliPayLayout;
    /**
     * Read from the arguments. Values 1 and 3 hide the invite-code row, and 3 also relabels the
     * confirm button. Any other value keeps the layout defaults.
     */
    private int buyType;
    private String amount;

    /**
     * Receives the current invite-code text, which may be empty, together with the payType chosen
     * when confirm was clicked.
     */
    public interface OnBuyListener {
        void onConfirm(String inviteCode, int type);
    }

    /**
     * Swaps the selected and unselected icons between the two rows. A type other than 1 or 2
     * leaves the icons unchanged but is still stored in payType.
     */
    private void selectPayType(int type) {
        if (type == 1) {
            wechatSelectImageView.setImageResource(R.mipmap.selected_icon);
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon);
        } else if (type == 2) {
            aliSelectImageView.setImageResource(R.mipmap.selected_icon);
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon);
        }
        payType = type;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_buy_infinite_pay;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialogByFloating;
    }

    @Override
    protected void initViews() {

        setDialogAtBottom();

        // Bundle.getInt returns 0 for a missing key. That matches neither special case, so the
        // invite-code row stays visible.
        buyType = getDialogArguments().getInt("buyType");

        amount = getDialogArguments().getString("amount");

        inviteCodeTextView = (TextView) getContentView().findViewById(R.id.inviteCodeEditText);
        lineImageView = (ImageView) getContentView().findViewById(R.id.lineImageView);
        wechatPayLayout = (LinearLayout) getContentView().findViewById(R.id.wechatPayLayout);
        wechatSelectImageView = (ImageView) getContentView().findViewById(R.id.wechatSelectImageView);
        aliPayLayout = (LinearLayout) getContentView().findViewById(R.id.aliPayLayout);
        aliSelectImageView = (ImageView) getContentView().findViewById(R.id.aliSelectImageView);
        confirmButton = (TextView) getContentView().findViewById(R.id.confirmButton);
        amountTextView = (TextView) getContentView().findViewById(R.id.amountTextView);
        contentLayout = (ConstraintLayout) getContentView().findViewById(R.id.contentLayout);
        backgroundImageView = (ImageView) getContentView().findViewById(R.id.backgroundImageView);

        if (buyType == 1) {
            inviteCodeTextView.setVisibility(View.GONE);
            lineImageView.setVisibility(View.GONE);
        }

        if (buyType == 3) {
            inviteCodeTextView.setVisibility(View.GONE);
            lineImageView.setVisibility(View.GONE);

            confirmButton.setText(ResourceUtils.getString(R.string.text_confirm_pay));
        }

        ResourceUtils.setAmountText(amountTextView, amount);

        // These are the views whose ids onViewClick handles. Only the confirm button passes 1 as
        // the second argument; every other view passes 0.
        setClickThrottle(wechatPayLayout, 0);
        setClickThrottle(aliPayLayout, 0);
        setClickThrottle(inviteCodeTextView, 0);
        setClickThrottle(contentLayout, 0);
        setClickThrottle(backgroundImageView, 0);
        setClickThrottle(confirmButton, 1);

        // Preselects method 1, so confirm reports a valid method even if the user never taps a
        // row.
        selectPayType(1);
    }

    @Override
    protected int getDialogWidth() {
        // The width is the first element of AppState.getScreenSize(), giving a full-width sheet.
        return AppState.getScreenSize()[0];
    }

    /**
     * Stores amount and buyType under the keys initViews reads, then shows the dialog with tag
     * "dialog". The listener is read only when confirm is clicked, so attaching it after show
     * still takes effect before any click.
     */
    public static BuyInfiniteCardDialog showBuyDialog(FragmentManager fm, int buyType, String amount, OnBuyListener listener) {

        BuyInfiniteCardDialog dialog = new BuyInfiniteCardDialog();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("buyType", buyType);
        dialog.setArguments(bundle);

        dialog.show(fm, "dialog");
        dialog.setListener(listener);

        return dialog;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // A tap on contentLayout closes the dialog without calling the listener.
            case R.id.contentLayout:
                this.dismiss();
                break;
            case R.id.aliPayLayout:
                selectPayType(2);
                break;
            case R.id.wechatPayLayout:
                selectPayType(1);
                break;
            // Opens the entry dialog prefilled with the current text, without an intentType, so it
            // runs in invite-code mode. In that mode handleText fires only for non-empty input, so
            // the value written back here is never empty.
            case R.id.inviteCodeEditText:
                InputInviteCodeDialog dialog = new InputInviteCodeDialog();
                Bundle bundle = new Bundle();
                bundle.putString("inviteCode", inviteCodeTextView.getText().toString());

                dialog.setArguments(bundle);
                dialog.show(getActivity().getSupportFragmentManager(), "InputInviteCodeDialog");
                dialog.setListener(new BaseListener() {
                    @Override
                    public void handleText(String value) {
                        super.handleText(value);

                        inviteCodeTextView.setText(value);
                    }
                });
                break;
            case R.id.confirmButton:

                // Without a listener, the click only closes the dialog.
                if (listener != null) {

                    listener.onConfirm(inviteCodeTextView.getText().toString(), payType);
                }

                this.dismiss();
                break;
            default:
                break;
        }
    }

    public void setListener(OnBuyListener listener) {
        this.listener = listener;
    }
}
