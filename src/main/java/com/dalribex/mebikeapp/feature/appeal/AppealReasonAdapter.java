/*
 * Shows appeal reasons as single-choice chips over a list it shares with the activity, and reports
 * a tap with the reason's position, id and text. selectedPosition holds the one highlighted row. A
 * tap updates it and rebinds every row, so the previous choice loses its highlight. No row is
 * highlighted until the first tap.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class AppealReasonAdapter extends RecyclerView.Adapter<AppealReasonAdapter.ReasonViewHolder> {

    private List<AppealReasonResponse.DataBean> reasons;
    private LayoutInflater inflater;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public AppealReasonAdapter( Context context, List<AppealReasonResponse.DataBean> reasons) {
        this.reasons = reasons;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_appeal, parent, false);
        return new ReasonViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ReasonViewHolder holder, final int position) {
        holder.reasonTextView.setText(reasons.get(position).getReason());
        // Every bind first resets to the unselected style, because a recycled holder may still
        // carry the selected look from another row.
        holder.reasonTextView.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        holder.reasonTextView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

        if (position == selectedPosition) {
            holder.reasonTextView.setBackgroundResource(R.drawable.a_round_button_selector);
            holder.reasonTextView.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; notifyDataSetChanged then rebinds
                // all rows so only this one is drawn as selected.
                selectedPosition = position;
                notifyDataSetChanged();
                // Without a listener the highlight still moves, but the activity is not told which
                // reason was chosen.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, reasons.get(position).getReasonId(), reasons.get(position).getReason());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int reasonId, String reason);
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView reasonTextView;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonTextView = (TextView) itemView.findViewById(R.id.tvTroubleTypeName);
        }
    }
}
