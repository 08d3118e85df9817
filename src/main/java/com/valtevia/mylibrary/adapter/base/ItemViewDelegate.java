/*
 * The contract MultiTypeAdapter calls: isForViewType picks the rows, getLayoutId inflates them and
 * convert fills them.
 */
package com.valtevia.mylibrary.adapter.base;

/**
 * MultiTypeAdapter 的一种条目：用哪个布局、认领哪些数据、怎样填充
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
