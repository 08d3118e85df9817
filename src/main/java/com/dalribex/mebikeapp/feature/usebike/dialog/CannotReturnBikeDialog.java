/*
 * A non-cancelable warning dialog picks its picture, texts and button label from the integer
 * "cannotReturnBikeCase" taken from the dialog arguments. Values 1 to 5 each select one layout
 * variant, and any other value leaves the layout as inflated. The confirm button closes the dialog
 * and then notifies the listener registered through setListener. The width is the screen width
 * less a 50dp margin.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

public class CannotReturnBikeDialog extends BaseCompatDialogFragment {

    private TextView confirmButton;
    private TextView titleTextView;
    private TextView contentTextView;
    private TextView contentBottomTextView;
    /**
     * Defaults to 1 only when there are no dialog arguments; with arguments present but no key,
     * getInt yields 0, no branch below matches and the layout's defaults stay visible.
     */
    private int caseType = 1;
    private CannotReturnBikeListener listener;
    private ImageView dialogImageView;
    private ImageView warningImageView;
    private LinearLayout titleLayout;

    @Override
    protected void initViews() {
        if (getDialogArguments() != null) {
            caseType = getDialogArguments().getInt("cannotReturnBikeCase");
        }
        dialogImageView = getContentView().findViewById(R.id.dialogImageView);
        warningImageView = getContentView().findViewById(R.id.warningImageView);
        titleTextView = getContentView().findViewById(R.id.titleTextView);
        contentTextView = getContentView().findViewById(R.id.contentTextView);
        contentBottomTextView = getContentView().findViewById(R.id.contentBottomTextView);
        confirmButton = getContentView().findViewById(R.id.confirmButton);
        titleLayout = getContentView().findViewById(R.id.titleLayout);
        // Cases 1 and 2 differ only in text and picture and both hide the title row. Case 3 also
        // hides the warning icon. Case 4 is the only one that shows the title row, using a
        // recommend-parking title and the extra bottom text. Case 5 sets a title and then hides
        // its row.
        if (caseType == 1) {
            titleLayout.setVisibility(View.GONE);
            contentTextView.setText("小区、学校等封闭区域内不可还车\n请前往还车区域内还车");
            dialogImageView.setImageResource(R.mipmap.use_bike_foribidden_area_picture);
            confirmButton.setText("我知道了");
        } else if (caseType == 2) {
            titleLayout.setVisibility(View.GONE);
            contentTextView.setText("地图蓝色区域为还车区域\n请前往还车区域还车");
            dialogImageView.setImageResource(R.mipmap.use_bike_return_area_inside_picture);
            confirmButton.setText("我知道了");
        } else if (caseType == 3) {
            warningImageView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            contentTextView.setText("您已超出骑行区域，车辆已自动断电\n如需继续骑行，需推回骑行区内再解锁骑行");
            confirmButton.setText("查看可骑行区域");
            dialogImageView.setImageResource(R.mipmap.use_bike_area_operation_outside_picture);
        } else if (caseType == 4) {
            warningImageView.setVisibility(View.GONE);
            titleTextView.setText("推荐停车点");
            titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_first_color));
            contentTextView.setText("还车至推荐停车点，时长费半价");
            contentBottomTextView.setVisibility(View.VISIBLE);
            confirmButton.setText("我已了解");
            dialogImageView.setImageResource(R.mipmap.recommend_marker_click_pic);
        } else if (caseType == 5) {
            warningImageView.setVisibility(View.GONE);
            titleTextView.setText("已进入禁行区域");
            // Hiding the row right after setting the title means the title text is not visible in
            // this case.
            titleLayout.setVisibility(View.GONE);
            contentTextView.setText("不允许骑行穿越禁行区域\n否则车辆将断电");
            confirmButton.setText("我知道了");
            dialogImageView.setImageResource(R.mipmap.use_bike_forbidden_ride_area_picture);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback fires; if setListener was never
                // called, confirming only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    protected boolean isCancelableDialog() {
        // Reports the dialog as non-cancelable to the base class, leaving the confirm button as
        // the way to close it.
        return false;
    }

    @Override
    protected int getDialogWidth() {
        // Screen width minus 50dp in pixels; for example, 1080px at density 3 gives 1080 - 150 =
        // 930px.
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(getActivity(), 50.0F);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_cannot_return_bike;
    }

    public void setListener(CannotReturnBikeListener listener) {
        this.listener = listener;
    }

    public interface CannotReturnBikeListener {

        void onConfirm();
    }
}
