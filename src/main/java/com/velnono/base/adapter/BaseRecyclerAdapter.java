/*
 * RecyclerView adapter for a single item layout, with binding delegated to bindViewHolder. setData
 * copies the new list, runs DiffUtil on the calling thread against the current data, swaps the
 * list in and dispatches the resulting notifications. Subclasses supply the identity and content
 * comparisons used by the diff.
 */
package com.velnono.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器；新数据与旧数据按 {@link #areItemsTheSame}、{@link #areContentsTheSame}
 * 比较，只刷新变化的条目。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Replaced, never edited in place, by setData. Subclasses read the current list through
     * bindViewHolder.
     */
    protected List<T> mData = new ArrayList<>();

    private final int layoutId;

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void bindViewHolder(CommonViewHolder holder, List<T> data, int position);

    /**
     * 旧数据 oldItemPosition 与新数据 newItemPosition 是否为同一条目
     */
    protected abstract boolean areItemsTheSame(List<T> data, int oldItemPosition, int newItemPosition);

    protected abstract boolean areContentsTheSame(List<T> data, int oldItemPosition, int newItemPosition);

    public void setData(List<T> data) {
        // Null becomes an empty list. The copy keeps later edits to the caller's list out of the
        // adapter.
        final List<T> newData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        // calculateDiff runs synchronously, so a large list blocks the calling thread for the
        // duration of the diff.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return mData.size();
            }

            @Override
            public int getNewListSize() {
                return newData.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return BaseRecyclerAdapter.this.areItemsTheSame(newData, oldItemPosition, newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return BaseRecyclerAdapter.this.areContentsTheSame(newData, oldItemPosition, newItemPosition);
            }
        });
        // The data is swapped before dispatch so that notified positions match what getItemCount
        // and onBindViewHolder now read.
        mData = newData;
        result.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so layout params come from the
        // RecyclerView.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        bindViewHolder(holder, mData, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
