/*
 * RecyclerView adapter whose holders each keep the data binding of their item. onCreateViewHolder
 * inflates the layout chosen by getLayoutId. onBindViewHolder lets the subclass fill the binding,
 * applies it immediately and sets a click listener that reports the item's current position.
 * setData replaces the list without notifying anything, while addData appends and notifies only
 * the inserted range.
 */
package com.velnono.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定列表适配器：每个条目由 {@link #getLayoutId(int)} 的数据绑定布局显示，
 * 子类在 {@link #convertItem} 中设置绑定变量。
 */
public abstract class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    /**
     * Never null, because setData turns null into an empty list.
     */
    private List<T> data = new ArrayList<>();

    private BindingItemClickListener itemClickListener;

    public BindingListAdapter(Context context) {
        this.context = context;
    }

    @LayoutRes
    protected abstract int getLayoutId(int viewType);

    protected abstract void convertItem(B binding, T item, RecyclerView.ViewHolder holder);

    /**
     * 替换数据，由调用方刷新列表
     */
    public void setData(List<T> data) {
        // Copies the input, so later edits to the caller's list do not reach the adapter.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public List<T> getData() {
        // Returns the live list, so changing it changes what the adapter shows without any
        // notification.
        return data;
    }

    /**
     * 在末尾追加数据并刷新新增的条目
     */
    public void addData(List<T> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(more);
        // The range starts at the old size: 10 existing items plus 5 new ones inserts positions 10
        // to 14.
        notifyItemRangeInserted(start, more.size());
    }

    public BindingItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(BindingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the context given to the constructor, not the parent's context.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BindingHolder instances.
        B binding = ((BindingHolder<B>) holder).binding;
        convertItem(binding, data.get(position), holder);
        // Applies the bound values now instead of on the next frame, so a recycled view does not
        // briefly show the previous item.
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            // Position is read at click time so inserts and removals since binding are reflected.
            // NO_POSITION means the item is gone, and the click is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 条目点击
     */
    public interface BindingItemClickListener {
        void onItemClick(View view, int position);
    }
}
