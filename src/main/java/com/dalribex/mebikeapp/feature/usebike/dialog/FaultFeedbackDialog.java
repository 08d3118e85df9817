/*
 * Shows a bottom-anchored, cancelable sheet that lists fault types from AppState.faultHistoryList
 * in a two-column grid. Tapping an item passes its position to the OnButtonClickListener and
 * closes the sheet. Views and the list copy are built in onCreate, so the shared list is read when
 * the dialog is first created, not when it is constructed. A tap on the outside area view also
 * dismisses it.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse;
import com.dalribex.mebikeapp.common.adapter.FaultTypeAdapter;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;

public class FaultFeedbackDialog extends Dialog {

    private OnButtonClickListener listener;
    private Context context;
    private ArrayList<SearchFaultResponse.DataBean> faults = new ArrayList<>();

    private RecyclerView recyclerView;
    private FaultTypeAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Bottom gravity with horizontal fill pins the sheet to the screen bottom at full width;
        // lp is put back unchanged.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        win.setAttributes(lp);
        initViews();
    }

    public interface OnButtonClickListener {
        /**
         * def is the adapter position of the tapped item in the list copied from
         * AppState.faultHistoryList.
         */
        void onSelected(int def);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public FaultFeedbackDialog(@NonNull Context context) {
        super(context, R.style.Dialog_FullScreen);
        this.context = context;
    }

    private void initViews() {
        setContentView(ResourceUtils.getLayoutInflater(getContext()).inflate(R.layout.dialog_feedback_cancel_order, null));
        // The adapter reads this dialog's own list, so items added to the shared list later do not
        // appear here.
        faults.addAll(AppState.faultHistoryList);
        recyclerView = (RecyclerView) findViewById(R.id.feedBackRecyclerView);
        findViewById(R.id.viewOutsideMainService).setOnClickListener(v -> dismiss());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new FaultTypeAdapter(context, faults);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FaultTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                // The listener runs before dismiss; with no listener set, a tap only closes the
                // dialog.
                if (listener != null) listener.onSelected(position);
                dismiss();
            }
        });
    }
}
