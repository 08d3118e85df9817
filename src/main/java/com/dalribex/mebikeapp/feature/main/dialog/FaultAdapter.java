/*
 * Shows fault options as a vertical list of text buttons with single selection. Tapping an item
 * records its position as selected and rebinds every row so only that row has the selected style.
 * It then passes the item's code to the registered listener. The list given to the constructor is
 * held directly, not copied.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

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

public class FaultAdapter extends RecyclerView.Adapter<FaultAdapter.FaultViewHolder> {
    private List<SearchFaultResponse.DataBean> faults;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * The value -1 means nothing is selected, so every row starts with the unselected style.
     */
    private int selectedPosition = -1;

    public FaultAdapter(Context context, List<SearchFaultResponse.DataBean> data) {
        this.faults = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list produces zero rows.
        return faults == null ? 0 : faults.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main_service, parent, false);
        return new FaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaultViewHolder holder, final int position) {
        holder.nameView.setText(faults.get(position).getDesc());

        // The unselected style is set first because holders are reused. Otherwise a recycled row
        // could keep the selected look.
        holder.nameView.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        holder.nameView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

        if (position == selectedPosition) {
            holder.nameView.setBackgroundResource(R.drawable.a_round_button_selector);
            holder.nameView.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
        }

        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds all rows, which moves the highlight to this
                // position.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener gets the fault's code from getCode, not the row index, even
                    // though its parameter is named position.
                    listener.onItemClick(faults.get(position).getCode());
                }
            }
        });
    }

    public class FaultViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public FaultViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvNameMainService);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
