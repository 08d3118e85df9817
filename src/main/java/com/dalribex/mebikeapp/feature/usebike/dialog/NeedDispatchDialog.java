/*
 * A full-screen dialog that slides up from the bottom offers to dispatch the bike. It reads a
 * PreReturnBikeResponse.DataBean and an order number from its arguments and fills in the image,
 * hint text and button label from the bean. Dragging the seek bar to 95 or more sends the order to
 * "/bike/pre/return/v2". On success it reports onDispatched with the argument bean and closes; on
 * any failure it resets the slider and shows a toast. The location button reports onCancel and
 * closes, and the service button dials a hotline.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.PrefsHelper;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AppUtils;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.SearchStyleSpan;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class NeedDispatchDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    /**
     * Order number read from the arguments and sent as the "orderNo" request parameter.
     */
    private String orderNo;
    private ImageView dispatchImageView;
    private TextView checkLocationButton;
    private AppCompatSeekBar dispatchSeekBar;
    private TextView contactServiceButton;
    private TextView dispatchHintTextView;
    private PreReturnBikeResponse.DataBean dataBean;
    /**
     * Set through setListener; while null, dispatch results and cancels are not reported to
     * anyone.
     */
    private NeedDispatchListener listener;

    /**
     * Shows title in the hint view and makes the titleBig substring bold and 25dp in size. For
     * example, with title "Fee 5 yuan" and titleBig "5", the index is 4 and both spans cover 4 to
     * 5. An empty title leaves the view unchanged.
     */
    private void setHintText(String title, String titleBig) {
        if (TextUtils.isEmpty(title)) return;
        if (TextUtils.isEmpty(titleBig)) {
            dispatchHintTextView.setText(title);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            // If titleBig is not inside title, the plain title is shown.
            int index = title.indexOf(titleBig);
            if (index < 0) {
                dispatchHintTextView.setText(title);
                return;
            }
            SearchStyleSpan boldSpan = new SearchStyleSpan(Typeface.BOLD);
            ssb.setSpan(boldSpan, index, index + titleBig.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan takes pixels here, so 25dp is converted first; at density 3 it
            // becomes 75px.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dip2px(getActivity(), 25.0F));
            ssb.setSpan(sizeSpan, index, index + titleBig.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            dispatchHintTextView.setText(ssb);
        }
    }

    @Override
    protected void initViews() {
        setDialogAtBottom();
        // The arguments must be supplied before the dialog is shown; this line dereferences the
        // bundle without a null check.
        Bundle bundle = getArguments();
        dataBean = (PreReturnBikeResponse.DataBean) bundle.getSerializable("dataBean");
        orderNo = bundle.getString("orderNo");
        checkLocationButton = getContentView().findViewById(R.id.checkLocationButton);
        contactServiceButton = getContentView().findViewById(R.id.contactServiceButton);
        dispatchImageView = getContentView().findViewById(R.id.dispatchImageView);
        dispatchHintTextView = getContentView().findViewById(R.id.dispatchHintTextView);

        checkLocationButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);
        dispatchSeekBar = getContentView().findViewById(R.id.dispatchSeekBar);
        dispatchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress at or above 95 sends the request, whether it comes from the user or
                // from code. Disabling the bar stops the user from dragging it while the request
                // is in flight.
                if (seekBar.getProgress() >= 95) {
                    requestDispatch();
                    dispatchSeekBar.setEnabled(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the slider on release: for example, 80 goes back to 0 and 97 jumps to 100.
                if (seekBar.getProgress() < 95) {
                    seekBar.setProgress(0);
                } else {
                    seekBar.setProgress(100);
                }
            }
        });
        // Without a bean, the image, hint and button keep their layout defaults.
        if (dataBean != null) {
            ImageLoader.load(dispatchImageView, dataBean.getImageUrl());
            setHintText(dataBean.getDispatchTitle(), dataBean.getDispatchTitleBig());
            // The server label replaces the button text only when it is non-empty.
            if (!TextUtils.isEmpty(dataBean.getDispatchButton())) {
                checkLocationButton.setText(dataBean.getDispatchButton());
            }
        }
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_need_dispatch;
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0];
    }

    @Override
    protected int getDialogHeight() {
        // Full screen height minus the status bar; for example, 2340px minus an 80px bar gives
        // 2260px.
        return AppState.getScreenSize()[1] - AppUtils.getStatusBarHeight(getContext());
    }

    @Override
    protected int getThemeStyle() {
        return R.style.FullScreenDialogBottomAnimation;
    }

    public void requestDispatch() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("type", 0);
        ApiRequests.requestWithProgress(getActivity(), "/bike/pre/return/v2", params,
                new ResultHolder<PreReturnBikeResponse>() {
                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        // Re-enabling and resetting the slider lets the user slide again after a
                        // failed request.
                        dispatchSeekBar.setEnabled(true);
                        dispatchSeekBar.setProgress(0);
                        ToastUtils.showLibToast(getContext(), error);
                    }

                    @Override
                    public void setData(PreReturnBikeResponse response) {
                        super.setData(response);
                        // A response without a data body is treated as a failure and reported
                        // through onError with its message.
                        if (response.getData() == null) {
                            onError(-1, response.getMessage());
                            return;
                        }
                        if (listener != null) {
                            // Passes the bean received in the arguments, not the data from this
                            // response.
                            listener.onDispatched(dataBean);
                        }
                        dismiss();
                    }

                    @Override
                    public void onResult(int code, String error) {
                        // Any onResult call is routed to onError, so it too resets the slider and
                        // shows a toast.
                        super.onResult(code, error);
                        onError(code, error);
                    }
                }, PreReturnBikeResponse.class);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch is reported to the listener as onCancel.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkLocationButton:
                if (listener != null) {
                    // dismiss() does not trigger onCancel, so the listener is notified only once
                    // here.
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.contactServiceButton:
                // Uses the service number stored in preferences and falls back to a fixed hotline
                // when it is empty.
                String hotLine = PrefsHelper.getString2("servicePhone");
                if (TextUtils.isEmpty(hotLine)) {
                    hotLine = "400-000-0000";
                }
                ActivityNavigator.dialPhone(getContext(), hotLine);
                break;
            default:
                break;
        }
    }

    public void setListener(NeedDispatchListener listener) {
        this.listener = listener;
    }

    public interface NeedDispatchListener {

        void onDispatched(PreReturnBikeResponse.DataBean dataBean);

        void onCancel();
    }

}
