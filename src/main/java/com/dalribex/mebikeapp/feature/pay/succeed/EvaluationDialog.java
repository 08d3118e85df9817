/*
 * Bottom dialog where the user picks one or more complaint reasons before submitting. initViews
 * builds a two-column grid backed by an EvaluationAdapter and keeps the confirm button disabled
 * and greyed until the adapter reports a selection. Confirm passes the adapter's comma-separated
 * codes to EvaluationListener.onSubmit. The close button and a cancelled dialog both report
 * onDismiss, so the host can undo its pending choice.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ResourceUtils;

/**
 * 评价弹框
 */

public class EvaluationDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    private ImageView closeView;//关闭
    private RecyclerView recyclerView;//评价列表
    private TextView confirmView;//确认

    private EvaluationListener listener;
    private EvaluationAdapter adapter;

    /**
     * Converts dp to whole pixels by the display density, truncating: at density 2.75, 10 dp gives
     * 27.5 and so 27 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_evaluation;
    }

    @Override
    protected void initViews() {
        setDialogAtBottom();

        closeView = getContentView().findViewById(R.id.closeButton);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        confirmView = getContentView().findViewById(R.id.confirmButton);

        // Starts disabled because the adapter begins with nothing selected; the change listener
        // set below is what enables it.
        confirmView.setEnabled(false);

        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Two columns; the item decoration below relies on this to split items into a left and a
        // right side.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new EvaluationAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //这里设置间隔
                outRect.top = dpToPx(20);
                outRect.bottom = 0;

                // Layout position modulo 2 decides the column. Positions 0, 2 and 4 sit on the
                // left with 10 dp on their right. Positions 1 and 3 sit on the right with 10 dp on
                // their left. Together this gives a 20 dp gap between the columns.
                switch (parent.getChildLayoutPosition(view) % 2) {
                    case 0:
                        //偶数占据左边
                        outRect.left = dpToPx(0);
                        outRect.right = dpToPx(10);
                        break;
                    case 1:
                        //奇数占据右边
                        outRect.left = dpToPx(10);
                        outRect.right = dpToPx(0);
                        break;
                }
            }
        });

        //监听多选框
        adapter.setOnCheckBoxChangeListener(() -> {
            // Re-evaluated after every checkbox change, so unticking the last reason disables
            // confirm again and restores the greyed style.
            if (adapter.hasSelection()) {
                confirmView.setBackgroundResource(R.drawable.a_radius_button_selector);
                confirmView.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                confirmView.setEnabled(true);
            } else {
                confirmView.setBackgroundResource(R.drawable.radius_cannot_click_background);
                confirmView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                confirmView.setEnabled(false);
            }
        });
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    protected int getDialogWidth() {
        return AppState.getScreenSize()[0];
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling closes the dialog without the close button, so the host is told through
        // onDismiss just as for close.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            // Submission and dismissal happen only when a listener is set; without one, the
            // confirm tap does nothing.
            if (listener != null) {
                listener.onSubmit(adapter.getSelectedCodes());
                dismiss();
            }
        } else if (v == closeView) {//取消评价
            // Dismisses and then reports onDismiss, the same outcome as a cancel.
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public void setListener(EvaluationListener listener) {
        this.listener = listener;
    }

    public interface EvaluationListener {
        void onSubmit(String code);

        void onDismiss();
    }
}
