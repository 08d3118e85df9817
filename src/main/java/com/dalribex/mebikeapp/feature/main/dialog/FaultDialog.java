/*
 * A full-screen dialog that lists AppState.faultList through FaultAdapter. Picking an entry
 * forwards its code to OnButtonClickListener.onSelect and closes the dialog, while the close icon
 * only closes it. Views are built in onCreate, which runs when the dialog is first shown, so the
 * list is read then and not at construction.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;

public class FaultDialog extends AlertDialog {
    private Context context;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private FaultAdapter adapter;
    /**
     * The dialog's own list, filled once in initViews. The adapter holds this same list object.
     */
    private ArrayList<SearchFaultResponse.DataBean> faults = new ArrayList<>();
    private OnButtonClickListener listener;

    public FaultDialog(@NonNull Context context) {
        super(context, R.style.waitDialogFullScreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key closes the dialog, but tapping outside it does not.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        initViews();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        View rootView = ResourceUtils.getInflater(getContext()).inflate(R.layout.dialog_cancleappoint_feedback, null);
        setContentView(rootView);

        recyclerView = (RecyclerView) findViewById(R.id.rvMainServiceTypes);
        closeButton = (ImageView) findViewById(R.id.ivCloseCAFB);

        // Copies the current entries, so later changes to AppState.faultList do not reach this
        // dialog.
        faults.addAll(AppState.faultList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FaultAdapter(context, faults);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FaultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener is optional. The dialog closes whether or not one is set.
                if (listener != null) {
                    listener.onSelect(position);
                }
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnButtonClickListener {
        /**
         * Receives the selected fault's code, passed through from FaultAdapter.
         */
        void onSelect(int position);
    }
}
