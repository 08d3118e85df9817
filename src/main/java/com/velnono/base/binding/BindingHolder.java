/*
 * Pairs a binding variable id with a ViewModel and collects extra id-to-value pairs; putExtra
 * returns the holder so calls can be chained.
 */
package com.velnono.base.binding;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * 保存绑定变量的id、对应的ViewModel以及额外的绑定参数。
 */
public class BindingHolder {

    private int id;
    private ViewModel viewModel;
    private SparseArray extras = new SparseArray();

    public BindingHolder(int id, ViewModel viewModel) {
        this.id = id;
        this.viewModel = viewModel;
    }

    public SparseArray getExtras() {
        return extras;
    }

    public int getId() {
        return id;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * 仅当该id尚未设置时保存参数
     */
    public BindingHolder putExtra(int id, Object value) {
        // The first value wins: a repeated id is ignored, but an id stored as null reads as unset
        // and can still be replaced.
        if (extras.get(id) == null) {
            extras.put(id, value);
        }
        return this;
    }

}
