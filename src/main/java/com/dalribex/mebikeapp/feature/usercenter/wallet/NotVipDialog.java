/*
 * Shows a dialog with a confirm text and a close icon, both wired to this fragment's onClick.
 * Confirm notifies the optional OkClickListener and then dismisses, while close only dismisses.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

public class NotVipDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private TextView  confirmTextView;
    private ImageView closeImageView;
    private OkClickListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_not_vip;
    }

    @Override
    protected void initViews() {
        confirmTextView = (TextView) getContentView().findViewById(R.id.novipOkTv);
        closeImageView = (ImageView) getContentView().findViewById(R.id.notvipCancleIv);
        confirmTextView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
    }

    @Override
    protected int getDialogWidth() {
        // Width is element 0 of AppState.getScreenSize() minus dp2px of 40; if dp2px returns 120,
        // a value of 1080 gives 960.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 40.0F);
    }

    @Override
    public void onClick(View view) {

        // Views are matched by identity against the two fields set in initViews, and any other
        // view is ignored. The listener runs before dismiss, and with a null listener confirm just
        // dismisses.
        if (view == confirmTextView) {
            if (listener != null) {
                this.listener.onOk();
            }
            dismiss();
        } else if(view == closeImageView){
            dismiss();
        }

    }

    public interface OkClickListener {
        void onOk();
    }
}
