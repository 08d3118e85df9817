/*
 * Shows a near-full-screen riding-area dialog that closes on a tap outside its scroll area or on
 * its OK button.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class RidingAreaDialogNew extends BaseCompatDialogFragment {

    @Override
    protected void initViews() {

        ConstraintLayout areaLayout = (ConstraintLayout) getContentView().findViewById(R.id.areaLayout);
        ScrollView areaScrollView = (ScrollView) getContentView().findViewById(R.id.areaScrollView);

        // A tap on the outer layout anywhere outside the scroll view dismisses the dialog.
        areaLayout.setOnClickListener(v -> {
            dismiss();
        });
        // The empty listener makes the scroll view clickable, so taps inside it are consumed and
        // do not close the dialog.
        areaScrollView.setOnClickListener(v -> {
        });
        TextView ridingAreaOkTv = (TextView) getContentView().findViewById(R.id.ridingAreaOkTv);

        // throttleFirst keeps only the first tap in each one-second window, so rapid taps call
        // dismiss once.
        RxView.clicks(ridingAreaOkTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) aVoid -> dismiss());
    }

    @Override
    protected int getDialogHeight() {
        // Leaves a 70dp margin in total on each axis.
        return AppState.getScreenSize()[1] - DensityUtils.dp2px(getActivity(), 70);
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 70);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_ridingarea_new;
    }
}
