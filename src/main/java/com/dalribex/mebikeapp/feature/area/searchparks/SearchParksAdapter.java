/*
 * RecyclerView adapter for place rows, each with a name, an address and an icon showing whether
 * the rows are history or fresh suggestions. It holds the caller's list by reference, so the rows
 * change whenever the owner edits that list and calls a notify method.
 */
package com.dalribex.mebikeapp.feature.area.searchparks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;

import java.util.List;

/**
 * 模糊查询停车点
 */
public class SearchParksAdapter extends RecyclerView.Adapter<SearchParksAdapter.ParkViewHolder> {

    private List<SearchParksResponse> parks;
    private LayoutInflater inflater;
    /**
     * True puts the history icon on every row and false the location icon. It starts true because
     * the screen opens on history.
     */
    private boolean showHistoryIcon = true;

    public SearchParksAdapter(Context context, List<SearchParksResponse> parks) {
        this.parks = parks;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Rebinds every row so the icon change also reaches rows already on screen.
     */
    public void setHistoryMode(boolean showHistoryIcon) {
        this.showHistoryIcon = showHistoryIcon;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return parks == null ? 0 : parks.size();
    }

    @NonNull
    @Override
    public SearchParksAdapter.ParkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_parks, parent, false);
        return new ParkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchParksAdapter.ParkViewHolder holder, int position) {
        if (showHistoryIcon) {
            holder.iconImageView.setImageResource(R.mipmap.icon_history_search);
        } else {
            holder.iconImageView.setImageResource(R.mipmap.icon_location_search);
        }

        // Concatenating with an empty string shows a null name or address as the word null.
        holder.nameTextView.setText("" + parks.get(position).getName());
        holder.addressTextView.setText("" + parks.get(position).getAddress());

    }

    public class ParkViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView addressTextView;
        private ImageView iconImageView;


        public ParkViewHolder(@NonNull View view) {
            super(view);
            // The name goes into the view with id addressTextView, and the address into
            // addressDetailsTextView.
            nameTextView = (TextView) view.findViewById(R.id.addressTextView);
            addressTextView = (TextView) view.findViewById(R.id.addressDetailsTextView);
            iconImageView = (ImageView) view.findViewById(R.id.addressIconImageView);

        }
    }
}
