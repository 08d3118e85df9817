/*
 * Lets registered ItemViewDelegates split one list between several layouts. The view type of a
 * position is the index of the first delegate whose isForViewType accepts the item, so
 * registration order settles overlaps. onCreateViewHolder uses that index to pick the layout, and
 * onBindViewHolder uses it to pick the delegate that fills the row. Delegates are only ever
 * appended, so an index once returned keeps naming the same delegate.
 */
package com.valtevia.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种条目的列表：每个位置交给第一个认领它的 ItemViewDelegate
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final Context context;
    /** 与页面共用同一个列表，页面改动后调用 notify 即可 */
    private final List<T> datas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiTypeAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public MultiTypeAdapter<T> register(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // A position that no delegate accepts throws instead of showing a blank row, so every item
        // must match at least one delegate.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, delegates.get(viewType).getLayoutId());
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The delegate comes from the holder's own view type, which is the index getItemViewType
        // returned for this position.
        delegates.get(holder.getItemViewType()).convert(holder, datas.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // A row removed before the click reports NO_POSITION and is ignored.
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, index);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int index = holder.getAdapterPosition();
                // Returns false when there is no listener or the row is gone, so the long press is
                // not consumed.
                return onItemClickListener != null && index != RecyclerView.NO_POSITION
                        && onItemClickListener.onItemLongClick(v, holder, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
