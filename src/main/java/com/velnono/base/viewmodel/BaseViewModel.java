/*
 * Base ViewModel that exposes LiveData for page load state, paging state and integer events;
 * subclasses post values and pages observe them. onCleared calls release, so subclasses free
 * resources by overriding release. They do not need to override onCleared.
 */
package com.velnono.base.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel 基类：页面加载状态与分页状态由这里的 LiveData 发给页面。
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    /**
     * 页面加载状态，MvvmActivity / MvvmFragment 据此显示加载中、内容或失败
     */
    public final MutableLiveData<LoadState> viewStatusLiveData = new MutableLiveData<>();

    /**
     * 刷新、加载更多的状态
     */
    public final MutableLiveData<RefreshState> viewStatusByPageLiveData = new MutableLiveData<>();

    /**
     * 页面事件（整型事件码）
     */
    public final MutableLiveData<Integer> eventLiveData = new MutableLiveData<>();

    /**
     * 释放持有的资源，ViewModel 销毁时调用
     */
    public void release() {
    }

    @Override
    protected void onCleared() {
        release();
        super.onCleared();
    }
}
