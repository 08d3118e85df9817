/*
 * Shows a list in which every row uses one layout. Rows are inflated from layoutId, filled by the
 * subclass's bindItem with the whole list and the row position, and given a click handler that
 * forwards to an optional listener. The list is stored by reference, not copied, so later changes
 * to it are what the adapter shows.
 */
package com.velnono.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局的列表适配器，子类在 {@link #bindItem} 中填充条目。
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context context;

    protected List<T> mData;

    private final int layoutId;

    private HeaderFooterItemClickListener onItemClickListener;

    public HeaderFooterAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this.context = context;
        this.mData = data;
        this.layoutId = layoutId;
    }

    protected abstract void bindItem(CommonViewHolder holder, List<T> data, int position);

    public void setOnItemClickListener(HeaderFooterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        bindItem(holder, mData, position);
        // A new listener is set on every bind, replacing the one left from the view's previous
        // row.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, so a row
            // that has moved reports where it is now. A row being removed has NO_POSITION and is
            // ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 条目点击
     */
    public interface HeaderFooterItemClickListener {
        void onItemClick(View view, int position);
    }
}
