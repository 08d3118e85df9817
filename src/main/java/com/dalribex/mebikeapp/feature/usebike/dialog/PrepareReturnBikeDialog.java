/*
 * A full-screen, non-cancelable dialog shown before the bike is returned runs a 10-second
 * countdown; when the countdown ends it reports onDismiss and closes. The "code" argument picks
 * the mode: a positive code shows only the no-money view, and any other code shows the fee
 * summary. The bean is read only for negative codes. The fee entries in the bean's first, second
 * and third groups are tagged 1, 2 and 3 and merged into one list for the details RecyclerView.
 * Continue reports onDismiss and closes, confirm reports onConfirm and leaves the dialog open, and
 * details switches to the fee list panel.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PrepareReturnBikeDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private TextView confirmReturnCarButton;
    private TextView checkDetailsButton;
    private TextView beforeDiscountAmountTextView;
    private TextView allDiscountAmountTextView;
    private TextView moneyTextView;
    private TextView countDownTimeTextView;
    private TextView continueDrivingButton;
    private ConstraintLayout prepareIntroduceLayout;
    private LinearLayout prepareReturnDetailsLayout;
    private RecyclerView detailsRecyclerView;
    /**
     * Mode flag from the arguments: above 0 selects the no-money view, below 0 also loads the
     * bean, and 0 selects the fee view without a bean.
     */
    private int code;
    private PreReturnBikeResponse.DataBean dataBean;
    private List<PreReturnBikeResponse.DataBean.FeeEntity> feeList;
    private ReturnFeeAdapter feeAdapter;
    private ConstraintLayout bottomLayout;
    private TextView noMoneyTextView;
    private TextView introduceTextView;
    private PrepareReturnBikeListener listener;
    /**
     * Starts at 10 and drops by one on each tick of the timer.
     */
    private int countDownSeconds = 10;
    /**
     * Set to null once cancelled. A cancelled Timer cannot take new tasks, so the countdown can
     * start only once per instance.
     */
    private Timer timer = new Timer();

    /**
     * Requires dataBean to be set, because its amounts are read directly; feeList becomes the
     * adapter's backing list.
     */
    private void bindData() {
        beforeDiscountAmountTextView.setText(dataBean.getAmount() + "元");
        // The discount label is filled only for positive discounts; otherwise it keeps its layout
        // text.
        if (dataBean.getAllDiscountAmount() > 0) {
            allDiscountAmountTextView.setText("已优惠" + dataBean.getAllDiscountAmount() + "元");
        }
        moneyTextView.setText(dataBean.getAmount() + "元");
        feeAdapter = new ReturnFeeAdapter(getContext(), feeList);
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        detailsRecyclerView.setAdapter(feeAdapter);
    }

    /**
     * The null check lets this run safely more than once, from the final tick and from onDestroy;
     * any exception thrown while cancelling is swallowed.
     */
    private void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Throwable e) {

        }
    }

    private void startCountDown() {
        // TimerTask runs on the timer's own thread, so each tick posts its work to the main looper
        // before touching views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick is handed to the main thread, which needs no attached activity.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A tick handed over before onDestroy cancelled the timer is dropped.
                        if (timer == null) {
                            return;
                        }
                        // Trace: 10 becomes 9 after 1s and reaches 0 on the tenth tick. At that
                        // point the timer is cancelled, onDismiss fires and the dialog closes with
                        // state loss allowed, since the tick may arrive after the state was saved.
                        countDownSeconds--;
                        if (countDownSeconds <= 0) {
                            cancelTimer();
                            if (listener != null) {
                                listener.onDismiss();
                            }
                            dismissAllowingStateLoss();
                        }
                        // Runs on the final tick as well, so the label briefly shows "0s" as the
                        // dialog closes.
                        countDownTimeTextView.setText(countDownSeconds + "s");
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            code = bundle.getInt("code");
            // The bean is read only for negative codes; a code of 0 leaves it null.
            if (code < 0) {
                dataBean = (PreReturnBikeResponse.DataBean) bundle.getSerializable("dataBean");
            }
        }
        countDownTimeTextView = getContentView().findViewById(R.id.countDownTimeTextView);
        introduceTextView = getContentView().findViewById(R.id.introduceTextView);
        bottomLayout = getContentView().findViewById(R.id.bottomLayout);
        noMoneyTextView = getContentView().findViewById(R.id.noMoneyTextView);
        prepareIntroduceLayout = getContentView().findViewById(R.id.prepareIntroduceLayout);
        beforeDiscountAmountTextView = getContentView().findViewById(R.id.beforeDiscountAmountTextView);
        allDiscountAmountTextView = getContentView().findViewById(R.id.allDiscountAmountTextView);
        checkDetailsButton = getContentView().findViewById(R.id.checkDetailsButton);
        prepareReturnDetailsLayout = getContentView().findViewById(R.id.prepareReturnDetailsLayout);
        moneyTextView = getContentView().findViewById(R.id.moneyTextView);
        detailsRecyclerView = getContentView().findViewById(R.id.detailsRecyclerView);
        continueDrivingButton = getContentView().findViewById(R.id.continueDrivingButton);
        confirmReturnCarButton = getContentView().findViewById(R.id.confirmReturnCarButton);
        // The status bar mode changes only when an activity with a window is present.
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarUtils.setStatusBarMode(getActivity(), false);
        }
        continueDrivingButton.setOnClickListener(this);
        confirmReturnCarButton.setOnClickListener(this);
        checkDetailsButton.setOnClickListener(this);
        // Must match the starting value of countDownSeconds, since the first tick only arrives
        // after one second.
        countDownTimeTextView.setText("10s");
        startCountDown();
        if (code > 0) {
            noMoneyTextView.setVisibility(View.VISIBLE);
            prepareIntroduceLayout.setVisibility(View.GONE);
            prepareReturnDetailsLayout.setVisibility(View.GONE);
        } else {
            if (dataBean != null) {
                feeList = new ArrayList<>();
                // The groups are appended in the order first, second, third. setType tags each
                // entry with its group by changing the bean's own entity objects in place.
                if (!CollectionUtils.isEmpty(dataBean.getFeeDetailMap().getFirst())) {
                    for (PreReturnBikeResponse.DataBean.FeeEntity fee : dataBean.getFeeDetailMap().getFirst()) {
                        fee.setType(1);
                        feeList.add(fee);
                    }
                }
                if (!CollectionUtils.isEmpty(dataBean.getFeeDetailMap().getSecond())) {
                    for (PreReturnBikeResponse.DataBean.FeeEntity fee : dataBean.getFeeDetailMap().getSecond()) {
                        fee.setType(2);
                        feeList.add(fee);
                    }
                }
                if (!CollectionUtils.isEmpty(dataBean.getFeeDetailMap().getThird())) {
                    for (PreReturnBikeResponse.DataBean.FeeEntity fee : dataBean.getFeeDetailMap().getThird()) {
                        fee.setType(3);
                        feeList.add(fee);
                    }
                }
                beforeDiscountAmountTextView.setText(dataBean.getAmount() + "元");
            }
            bindData();
            // The fee view starts on the introduction panel; the details panel appears only after
            // checkDetailsButton is pressed.
            noMoneyTextView.setVisibility(View.GONE);
            prepareIntroduceLayout.setVisibility(View.VISIBLE);
            prepareReturnDetailsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isCancelableDialog() {
        return false;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.Dialog_FullScreen;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_prepare_return_bike;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueDrivingButton:
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
                break;
            case R.id.confirmReturnCarButton:
                if (listener != null) {
                    // The dialog is not dismissed and the countdown keeps running, so it can still
                    // time out and report onDismiss after a confirm.
                    listener.onConfirm();
                }
                break;
            case R.id.checkDetailsButton:
                noMoneyTextView.setVisibility(View.GONE);
                prepareIntroduceLayout.setVisibility(View.GONE);
                prepareReturnDetailsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops future ticks; a tick that was already posted to the main thread sees the null
        // timer and does nothing.
        cancelTimer();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setListener(PrepareReturnBikeListener listener) {
        this.listener = listener;
    }

    public interface PrepareReturnBikeListener {

        void onConfirm();

        void onDismiss();
    }

}
