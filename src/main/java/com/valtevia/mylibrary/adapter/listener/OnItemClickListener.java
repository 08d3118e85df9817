/*
 * Row callback that BaseRecyclerAdapter calls on a click, with the clicked view, its holder and
 * its current position.
 */
package com.valtevia.mylibrary.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {

    void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
}
