/*
 * Generic single-layout adapter. Every row is inflated from layoutId through
 * ViewHolder.createViewHolder, and onBindViewHolder sets the row click before handing the item to
 * the subclass's convert. The list is the caller's own, so the item count always follows it, and
 * the caller must notify after changing it.
 */
package com.valtevia.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.adapter.listener.OnItemClickListener;

import java.util.List;

/**
 * 单一布局的列表：子类在 convert 里填充每个条目
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    protected final int layoutId;
    /** 与页面共用同一个列表 */
    protected final List<T> datas;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. A row that was just removed reports
                // NO_POSITION, and its click is ignored.
                int index = holder.getAdapterPosition();
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, index);
                }
            }
        });
        // convert runs after the default click listener is set, so a subclass that sets its own
        // itemView click listener replaces it.
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
