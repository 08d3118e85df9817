/*
 * Shows a fixed set of five complaint reasons as checkboxes in a RecyclerView and tracks which are
 * selected. The constructor builds the list with codes 1 to 5. Each checkbox change flips the
 * matching entry's selected flag and notifies the CheckBoxChangeListener. The host can then query
 * hasSelection or read the chosen codes as a comma-separated string.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.order.EvaluationListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价适配器
 */

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder> {

    private LayoutInflater inflater;
    /**
     * Entries are created once in the constructor and never replaced; their select flags are the
     * only state that changes.
     */
    private List<EvaluationListResponse> items = new ArrayList<>();
    private CheckBoxChangeListener listener;

    public EvaluationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items.clear();
        // The codes 1 to 5 are what getSelectedCodes reports, in this list order.
        items.add(new EvaluationListResponse(1, "App卡顿"));
        items.add(new EvaluationListResponse(2, "车不好骑"));
        items.add(new EvaluationListResponse(3, "停车网点少"));
        items.add(new EvaluationListResponse(4, "车费不合理"));
        items.add(new EvaluationListResponse(5, "其他问题"));
    }

    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    @NonNull
    @Override
    public EvaluationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluation, parent, false);
        return new EvaluationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationViewHolder holder, final int position) {
        holder.checkBox.setText(items.get(position).getIntroduce());
        // The stored flag is flipped on every change event rather than set from isChecked. The
        // listener is then told, so the host can re-check hasSelection.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            items.get(position).setSelect(!items.get(position).isSelect());
            if (listener != null) {
                listener.onChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns true at the first selected entry and false when none is selected, including for an
     * empty list.
     */
    public boolean hasSelection() {
        for (EvaluationListResponse response : items) {
            if (response.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选中的评价code 1,3,4
     *
     * @return
     */
    public String getSelectedCodes() {
        // Codes are joined in list order with commas and no trailing comma. With entries 1, 3 and
        // 4 selected, the buffer grows from "1" to "1,3" to "1,3,4". With nothing selected the
        // result is the empty string.
        StringBuffer buffer = new StringBuffer();
        for (EvaluationListResponse response : items) {
            if (response.isSelect()) {
                if (buffer.length() != 0) {
                    buffer.append(",");
                }
                buffer.append("" + response.getCode());
            }
        }
        return buffer.toString();
    }

    public void setOnCheckBoxChangeListener(CheckBoxChangeListener listener) {
        this.listener = listener;
    }

    public interface CheckBoxChangeListener {
        void onChange();
    }
}
