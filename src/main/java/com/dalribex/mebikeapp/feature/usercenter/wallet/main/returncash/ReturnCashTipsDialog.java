/*
 * Tips dialog shown around a deposit return. showTips packs the data and a type into arguments and
 * shows the dialog, and initViews reads them back to set the icon, button labels and upper draw
 * text for that type, then colours parts of the lower text. Button presses go to a BaseListener,
 * left to onFinish and right to onStart. The caller decides what follows, including dismissal.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse;
import com.dalribex.mebikeapp.util.DensityUtils;

public class ReturnCashTipsDialog extends BaseCompatDialogFragment {

    private ImageView iconImageView;
    private TextView drawTextView;
    private TextView infoTextView;
    private TextView leftButton;
    private TextView rightButton;

    private ReturnCashBeforeResponse.DataBean data;
    private BaseListener listener;
    /**
     * Set from showTips as 1, 2 or 3. Any other value keeps the layout's texts and icon but still
     * colours the info text.
     */
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_return_cash_tips;
    }

    /**
     * Arguments carry the type and data, so data must be Serializable. The returned dialog is
     * already shown, and the caller attaches its listener afterwards, which works because the
     * listener is read only on click.
     */
    public static ReturnCashTipsDialog showTips(FragmentManager manager, int type, ReturnCashBeforeResponse.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("type", type);
        ReturnCashTipsDialog dialog = new ReturnCashTipsDialog();
        dialog.setArguments(bundle);
        dialog.show(manager, "ReturnCashTipsDialog");
        return dialog;
    }

    @Override
    protected void initViews() {
        iconImageView = getContentView().findViewById(R.id.iconImageView);
        drawTextView = getContentView().findViewById(R.id.drawTextView);
        infoTextView = getContentView().findViewById(R.id.infoTextView);
        leftButton = getContentView().findViewById(R.id.leftButton);
        rightButton = getContentView().findViewById(R.id.rightButton);

        setClickThrottle(leftButton, 1);
        setClickThrottle(rightButton, 1);

        type = getDialogArguments().getInt("type");
        data = (ReturnCashBeforeResponse.DataBean) getDialogArguments().getSerializable("data");

        // Without data nothing is set and the dialog shows only the layout defaults. setColourInfo
        // also needs data, which is why it runs after this return.
        if (data == null) return;

        switch (type) {
            case 1:
                // Labels by type: 1 is think again / confirm, 2 is still return / not now, and 3
                // is got it / go to draw. Type 1 hides the draw text.
                leftButton.setText("再想想");
                rightButton.setText("确认");
                drawTextView.setVisibility(View.GONE);
                iconImageView.setImageResource(R.mipmap.return_cash_before_icon);
                break;

            case 2:
                leftButton.setText("仍要退还");
                rightButton.setText("暂不退还");
                drawTextView.setVisibility(View.VISIBLE);
                drawTextView.setText(data.getUpText());
                iconImageView.setImageResource(R.mipmap.return_cash_draw_times_icon);
                break;

            case 3:
                leftButton.setText("我知道了");
                rightButton.setText("前往抽奖");
                drawTextView.setVisibility(View.VISIBLE);
                drawTextView.setText(data.getUpText());
                iconImageView.setImageResource(R.mipmap.return_cash_draw_times_success_icon);
                break;
        }

        setColourInfo();
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 42.0F);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Without a listener, a press calls nothing here and the dialog stays open.
        switch (view.getId()) {
            case R.id.leftButton:
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            case R.id.rightButton:
                if (listener != null) {
                    listener.onStart();
                }
                break;
        }
    }

    /**
     * Colours each listed substring of downText, but only its first occurrence. For example, "pay
     * 5 yuan" with the text "5" colours index 4 to 5. A text that is missing is left uncoloured.
     * Colours must parse with Color.parseColor, for example "#FF0000".
     */
    private void setColourInfo() {
        SpannableString spannableString = new SpannableString(data.getDownText());
        // Each entry's text is searched in the whole down text, so two entries with the same text
        // colour the same range.
        for (ReturnCashBeforeResponse.DataBean.ColourTextListBean colourBean : data.getColourTextList()) {
            int start = data.getDownText().indexOf(colourBean.getText());
            if (start < 0) continue;
            // parseColor throws IllegalArgumentException on an unparsable colour, which ends the
            // loop before infoTextView is set.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(colourBean.getColour()));
            spannableString.setSpan(span, start, start + colourBean.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        infoTextView.setText(spannableString);


    }

    public void setCallback(BaseListener listener) {
        this.listener = listener;
    }
}
