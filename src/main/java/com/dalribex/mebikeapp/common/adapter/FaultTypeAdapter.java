/*
 * Shows fault types as a single-choice list of text buttons. Each row shows an item's description;
 * the tapped row gets the selected background and text color, every other row goes back to the
 * unselected look, and the tapped item's code goes to the registered listener. The selection is
 * kept only in selectedPosition, so the highlight moves when the rows are bound again after
 * notifyDataSetChanged.
 */
package com.dalribex.mebikeapp.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

/**
 * <p>
 * 故障类型
 */

public class FaultTypeAdapter extends RecyclerView.Adapter<FaultTypeAdapter.FaultTypeViewHolder> {

    private List<SearchFaultResponse.DataBean> data;
    private OnItemClickListener listener;
    /**
     * Index into data of the highlighted row; -1 matches no position, so every row binds
     * unselected until the first tap.
     */
    private int selectedPosition = -1; // 默认无选中项
    private LayoutInflater inflater;

    public FaultTypeAdapter(Context context, List<SearchFaultResponse.DataBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int code);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FaultTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_feedback, parent, false);
        return new FaultTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaultTypeViewHolder holder, final int position) {
        holder.nameText.setText(data.get(position).getDesc());
        // The unselected look is set first on every bind because holders are recycled; without it
        // a reused holder could keep the selected style from another row.
        holder.nameText.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        holder.nameText.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

        if (position == selectedPosition) {
            holder.nameText.setBackgroundResource(R.drawable.a_round_button_selector);
            holder.nameText.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
        }

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows both clears the old highlight and draws the new one; e.g.
                // tapping position 2 while 0 is selected resets row 0 and highlights row 2.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener receives the item's code, not its position.
                    listener.onItemClick(data.get(position).getCode());
                }
            }
        });
    }

    public class FaultTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public FaultTypeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvNameMainService);
        }
    }
}
