/*
 * Adapter for the fault-type grid that tracks a single selected position, highlights that row, and
 * reports the row's operate and code as strings to the listener. A tap stores the position and
 * redraws every row, which clears the old highlight. The list is held by reference, so the owner's
 * changes show up after a notify.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.TroubleTypeResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class TroubleTypeAdapter extends RecyclerView.Adapter<TroubleTypeAdapter.TypeViewHolder> {

    private List<TroubleTypeResponse.DataBean> types;
    private LayoutInflater inflater;
    /**
     * -1 means nothing is selected, so no row starts highlighted.
     */
    private int selectedPosition = -1;
    private OnTypeClickListener listener;

    public interface OnTypeClickListener {
        void onTypeSelected(int position, String operate, String code);
    }

    public TroubleTypeAdapter(Context context, List<TroubleTypeResponse.DataBean> types) {
        this.types = types;
        inflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        if (types == null) return 0;
        return types.size();
    }

    public void setOnItemClickListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    @Override public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_trouble_new, parent, false);
        return new TypeViewHolder(view);
    }

    @Override public void onBindViewHolder(TypeViewHolder holder, final int position) {
        holder.nameText.setText(types.get(position).getDesc());
        holder.nameText.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
        // Every bind resets the row to the unselected look before checking for the selection,
        // because reused holders keep their old styling.
        holder.nameText.setBackgroundResource(R.drawable.c_round_button_bg_unselect);
        holder.nameText.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
        if (position == selectedPosition) {
            holder.nameText.setBackgroundResource(R.drawable.a_round_button_selector);
            holder.nameText.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Uses the position captured at bind time; notifyDataSetChanged rebinds every row,
                // so each click listener gets a fresh position.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // Concatenating with "" turns operate and code into strings; a null value
                    // becomes the non-empty text "null", which passes the activity's isEmpty
                    // checks.
                    listener.onTypeSelected(position, "" + types.get(position).getOperate(), "" + types.get(position).getCode());
                }
            }
        });
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public TypeViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tvTroubleTypeName);
        }
    }
}
