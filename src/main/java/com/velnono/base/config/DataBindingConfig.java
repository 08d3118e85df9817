/*
 * Bundles a page's layout id and ViewModel with extra binding variables kept by the parent holder.
 * putExtra is overridden only so it returns this type and calls can be chained.
 */
package com.velnono.base.config;

import androidx.lifecycle.ViewModel;

import com.velnono.base.binding.BindingHolder;

/**
 * 页面的数据绑定配置：布局、ViewModel 以及额外的绑定参数。
 */
public class DataBindingConfig extends BindingHolder {

    public DataBindingConfig(int layoutId, ViewModel viewModel) {
        super(layoutId, viewModel);
    }

    @Override
    public DataBindingConfig putExtra(int id, Object value) {
        super.putExtra(id, value);
        return this;
    }
}
