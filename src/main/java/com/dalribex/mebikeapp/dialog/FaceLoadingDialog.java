/*
 * A non-cancelable dialog that opens with a progress bar and later switches to a result text and a
 * single button. The outcome can arrive before or after the view exists. showSuccess() and
 * setCallback() store it in success or callback and update the view only when getContentView() is
 * non-null. initViews() then replays the stored outcome once the view is built. A click dismisses
 * the dialog first and then acts on the stored outcome.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

/**
 * Shown while the liveness photo uploads. showSuccess() reports success and its button closes
 * the liveness screen; setCallback() reports failure and its button runs callback.onStart().
 */
public class FaceLoadingDialog extends BaseCompatDialogFragment {

    private BaseListener callback;
    private boolean success;

    public static FaceLoadingDialog show(FragmentManager fragmentManager) {
        FaceLoadingDialog dialog = new FaceLoadingDialog();
        dialog.show(fragmentManager, "FaceLoadingDialog");
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_face_loading;
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(getActivity(), 50F);
    }

    @Override
    protected boolean isCancelableDialog() {
        return false;
    }

    @Override
    protected void initViews() {
        setClickThrottle(getContentView().findViewById(R.id.faceLoadingButton), 1);
        // Success is checked first, so if both outcomes were recorded before the view existed, the
        // success text is shown.
        if (success) {
            showResult(R.string.face_upload_success);
        } else if (callback != null) {
            showResult(R.string.face_upload_failed);
        }
    }

    public void showSuccess() {
        success = true;
        // Before the view is built, only the flag is set, and initViews() shows the result later.
        if (getContentView() != null) {
            showResult(R.string.face_upload_success);
        }
    }

    public void setCallback(BaseListener callback) {
        this.callback = callback;
        if (getContentView() != null) {
            showResult(R.string.face_upload_failed);
        }
    }

    private void showResult(int message) {
        getContentView().findViewById(R.id.faceLoadingProgressBar).setVisibility(View.GONE);
        ((TextView) getContentView().findViewById(R.id.faceLoadingTextView)).setText(message);
        getContentView().findViewById(R.id.faceLoadingButton).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View view) {
        // Dismissing with state loss allowed means a click that arrives after the host has saved
        // its state still closes the dialog instead of throwing.
        dismissAllowingStateLoss();
        if (success) {
            // getActivity() returns null once the fragment is detached, and in that case the
            // finish is skipped.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (callback != null) {
            callback.onStart();
        }
    }
}
