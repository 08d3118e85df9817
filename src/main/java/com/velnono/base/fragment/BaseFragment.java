/*
 * Base fragment that stores its host activity on attach, runs initData in onCreate, and runs
 * onLazyLoad at most once. The lazy load happens when the fragment is both marked visible and past
 * onActivityCreated. Either event may come first, so both call tryLazyLoad, and the loaded flag
 * blocks a second call. It also hands out a per-fragment ViewModelProvider and one obtained from
 * the application class.
 */
package com.velnono.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velnono.base.BaseApplication;

/**
 * 使用说明：
 * 子类必须实现：{@link #getLayoutId()}
 * 子类实现或者根据需要使用：{@link #onBundleReceived(Bundle)}、{@link #onLazyLoad()}
 * {@link #onDestroy()}
 */

public abstract class BaseFragment extends Fragment {

    static {
        // Lets AppCompat load vector drawables from resources; this runs once, when the class is
        // first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected AppCompatActivity activity;
    //view是否准备完成
    private boolean isActivityCreated = false;
    //数据数否加载完成
    private boolean isDataLoaded = false;
    private ViewModelProvider viewModelProvider;


    @LayoutRes
    protected abstract int getLayoutId();

    protected void initData() {
    }

    private void tryLazyLoad() {
        if (getUserVisibleHint() && isActivityCreated && !isDataLoaded) {
            onLazyLoad();
            // The flag is set after onLazyLoad returns and is never cleared in this class, so each
            // fragment instance lazy-loads once.
            isDataLoaded = true;
        }
    }


    //懒加载
    protected void onLazyLoad() {
    }

    protected ViewModelProvider getAppViewModelProvider() {
        // This needs onAttach to have run, because activity is null before that; the cast throws
        // if the application context is not a BaseApplication.
        return ((BaseApplication) activity.getApplicationContext())
                .getViewModelProvider(activity);
    }

    //获取ViewModelProvider
    protected ViewModelProvider getViewModelProvider(@NonNull Fragment fragment) {
        // The provider is built from the first fragment passed in; later calls return that same
        // provider even for a different fragment.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(fragment);
        }
        return viewModelProvider;
    }

    /**
     * 接收保存的实例状态Bundle
     */
    protected void onBundleReceived(Bundle bundle) {
    }

    /**
     * 处理Handler收到的Message.
     */
    protected void onMessageReceived(@NonNull Message message) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This throws ClassCastException if the host context is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            tryLazyLoad();
    }
}
