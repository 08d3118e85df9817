/*
 * Shows one notice's title and scrollable content in a dialog whose width is fixed, which only its
 * two buttons can close. The notice is read from the dialog arguments under "data" after the views
 * have been found. Confirm only dismisses the dialog, while the other button first stores the
 * notice id in AppPrefs and then dismisses.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.util.DensityUtils;

public class NoticeDialog extends BaseCompatDialogFragment implements View.OnClickListener {
    private TextView tipsButton;
    private TextView titleView;
    private TextView contentView4;
    private TextView confirmButton;
    private NoticeResponse.DataBean.NoticeVosBean notice = null;

    /**
     * The text views must already be found, so this runs at the end of initViews. With no
     * arguments or no notice, the views keep the text from the layout.
     */
    private void bindNotice() {
        if (getDialogArguments() != null) {
            notice = getDialogArguments().getParcelable("data");
        }
        if (notice != null) {
            titleView.setText(notice.getNoticeTitle());
            contentView4.setText(notice.getNoticeContent());
        }
    }

    @Override
    protected void initViews() {
        // Both the back press and touches outside the dialog are blocked.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        titleView = (TextView) getContentView().findViewById(R.id.noticeTitle);
        contentView4 = (TextView) getContentView().findViewById(R.id.noticeContent);
        tipsButton = (TextView) getContentView().findViewById(R.id.donTipsButton);
        confirmButton = (TextView) getContentView().findViewById(R.id.confirmButton);
        // Lets long content scroll inside the text view.
        contentView4.setMovementMethod(ScrollingMovementMethod.getInstance());

        tipsButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        bindNotice();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_notice_564;
    }

    @Override
    protected int getDialogWidth() {
        // Width is the screen width minus 76dp of total margin. For example, a 1080-pixel screen
        // at density 3 loses 228 pixels, leaving 852.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 76.0F);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                dismiss();
                break;
            case R.id.donTipsButton:
                // The shown notice's id is stored before the dialog closes.
                AppPrefs.setNoticeId(notice.getId());
                dismiss();
                break;
        }
    }
}
