/*
 * Shows a dialog after a successful adoption that offers a share reward. initViews reads two
 * integers from the dialog arguments, fills the message and button labels with shareReward, and
 * routes both buttons to onClick. The dialog width is the screen width less a 76 dp margin.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DensityUtils;

public class AdoptSucceedShareDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private int shareReward;
    private int shareIncomeBonus;

    private TextView contentTextView;
    private TextView shareButton;
    private ImageView closeButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_adopt_succeed_share;
    }

    @Override
    protected void initViews() {
        // Without arguments both amounts stay 0, so the labels show 0.
        if (getDialogArguments() != null) {
            shareReward = getDialogArguments().getInt("shareReward");
            shareIncomeBonus = getDialogArguments().getInt("shareIncomeBonus");
        }
        contentTextView = getContentView().findViewById(R.id.contentTextView);
        shareButton = getContentView().findViewById(R.id.shareButton);
        closeButton = getContentView().findViewById(R.id.closeButton);

        // The shareReward value is inserted as a string into the format resource; the same value
        // fills the button label below.
        String contentStr = String.format(getString(R.string.yesterday_income_dialog_share_content_label), "" + shareReward);
        SpannableString span = new SpannableString(contentStr);
        span.setSpan(new AbsoluteSizeSpan(30, true), 0, String.valueOf(shareIncomeBonus).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTextView.setText(span.toString());
        shareButton.setText(String.format(getString(R.string.yesterday_income_dialog_share_button_label), "" + shareReward));
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected int getDialogWidth() {
        // Example: on a 1080 px wide screen at density 3, 76 dp is 228 px, so the dialog is 852 px
        // wide.
        int dialogWidth = AppState.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 76.0F);
        return dialogWidth;
    }

    @Override
    public void onClick(View v) {
        if (v == shareButton) {
            // Opens the share screen with argument 1 and then closes this dialog; the close button
            // only dismisses.
            ActivityNavigator.openOtherShare(getActivity(), 1);
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
