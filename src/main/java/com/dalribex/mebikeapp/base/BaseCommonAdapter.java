/*
 * Keeps its own references to the context, list and layout id it passes to BaseRecyclerAdapter, as
 * protected fields for subclasses. It also re-exports the superclass click interfaces under this
 * class's name.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;

import java.util.List;

/**
 * 单一条目布局的列表 Adapter：子类只需实现 bindItem；
 * 数据列表由调用方持有，变更后调用 notifyDataSetChanged。
 */
public abstract class BaseCommonAdapter<T> extends BaseRecyclerAdapter<T> {

    protected Context mContext;
    protected List<T> mData;
    protected int layoutId;

    public BaseCommonAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
        // This is the same list object, not a copy.
        this.mData = data;
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return mContext;
    }

    public interface OnItemClickListener extends BaseRecyclerAdapter.OnItemClickListener {
    }

    public interface OnItemLongClickListener extends BaseRecyclerAdapter.OnItemLongClickListener {
    }
}
