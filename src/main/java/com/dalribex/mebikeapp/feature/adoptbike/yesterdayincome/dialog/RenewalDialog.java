/*
 * Bottom-anchored, full-width renewal dialog. Its confirm text closes the dialog and reports a day
 * count to the registered OnRenewListener; the close icon only dismisses. The listener may be set
 * after show, because it is read only when the confirm click fires.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.dialog;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;

import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class RenewalDialog extends BaseCompatDialogFragment {


    private RecyclerView recyclerView;
    private TextView okTextView;
    private ImageView closeButton;
    private OnRenewListener listener;

    public void setListener(OnRenewListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_renewal;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    protected void initViews() {
        setDialogAtBottom();
        recyclerView = getContentView().findViewById(R.id.renewalDialogRecyclerView);
        okTextView = getContentView().findViewById(R.id.renewalDialogOkTv);
        closeButton = getContentView().findViewById(R.id.closeButton);
        // Clicks are throttled to one per second
        RxView.clicks(okTextView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) aVoid -> {
                    dismiss();
                    if(listener != null){
                        listener.onRenew(120);
                    }
                });
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Callback for the confirm click; renewDay carries the day count.
     */
    public interface OnRenewListener{
        void onRenew(int renewDay);
    }
}
