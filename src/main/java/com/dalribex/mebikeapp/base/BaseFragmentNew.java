/*
 * Base fragment that inflates its layout once and caches it in rootView, returning the same view
 * on later onCreateView calls after removing it from any old parent. After the activity is
 * created, it captures the arguments bundle and then calls initData. Pause and view destruction
 * both report onDestroy2 to an optional Lifecycle2 listener, and resume reports onStart2.
 * Throttled clicks are routed to onViewClick.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * Fragment基类
 */
public abstract class BaseFragmentNew extends Fragment {

    private Lifecycle2 lifecycleListener;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Kept across onDestroyView, so when the fragment's view is created again the same View
     * objects, and what they show, are reused.
     */
    public View rootView = null;
    private Bundle bundleArgs;
    public BaseFragmentNew() {
        super();
    }

    public void setThrottledClickListener(final View view, final int interval) {
        // interval is in seconds; clicks inside the window after the first are dropped.
        RxView.clicks(view).throttleFirst(interval, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) v -> onViewClick(view));

    }

    /**
     * 初始化数据 但在初始化View之后
     */
    protected abstract void initData();

    /**
     * 内容View
     */
    protected abstract @LayoutRes
    int getLayoutId();

    protected void onViewClick(View v){

    }
    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initData so that subclasses can call getBundleArgs inside initData; it stays
        // null until this point.
        bundleArgs = getArguments();
        initData();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (!App.getInstance().isEnabled())
                return;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if(rootView != null){
            //缓存的rootView需要判断是否已经被加过parent，
            //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(null != parent){
                parent.removeView(rootView);
            }
        }else {
            // Inflated only on the first call; container supplies layout params, and attaching is
            // left to the fragment manager.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Together with onPause, a pause followed by view destruction sends onDestroy2 twice.
        if (lifecycleListener != null){
            lifecycleListener.onDestroy2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.onStart2();
        }
    }

    public Bundle getBundleArgs() {
        return bundleArgs;
    }

    public void setLifecycleListener(Lifecycle2 listener) {
        lifecycleListener = listener;
    }
}
