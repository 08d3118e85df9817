/*
 * Base for fragments that inflate the layout from getLayoutId without attaching it, then, once the
 * view exists, run initView, the two empty listener hooks and initData in that order.
 */
package com.valtevia.mylibrary.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 社区页面的 Fragment：加载 getLayoutId 的布局，依次调用 initView、监听设置和 initData
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners and data, so both can use the fields that initView
        // sets.
        initView(view);
        initListener();
        setListeners();
        initData(savedInstanceState);
    }

    protected void initListener() {
    }

    protected void setListeners() {
    }
}
