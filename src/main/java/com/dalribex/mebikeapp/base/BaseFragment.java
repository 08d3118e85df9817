/*
 * Base fragment that inflates the subclass layout, keeps its host activity, and calls initData
 * once the activity is created. It then runs a one-time lazy load once the page is both visible to
 * the user and has its view. isViewCreated and hasLazyLoaded are shared by onActivityCreated,
 * setUserVisibleHint and onDestroyView, so the lazy load fires on whichever of those two events
 * comes second. Resume and pause are forwarded to an optional Lifecycle2 listener, and throttled
 * clicks can be routed to onViewClick.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach by casting the context, so a host that is not a BaseActivity throws
     * ClassCastException there.
     */
    private BaseActivity activity;
    private Lifecycle2 lifecycleListener;
    private Handler handler;

    private boolean isViewCreated = false;
    /**
     * isViewCreated turns true in onActivityCreated and false in onDestroyView, but hasLazyLoaded
     * is never reset, so onLazyLoad runs at most once per fragment instance even when the view is
     * recreated.
     */
    private boolean hasLazyLoaded = false;

    static {
        // Runs once when the class loads, turning on AppCompat vector drawables from resources
        // before any subclass inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    public BaseFragment() {
        super();
    }

    /**
     * 如果你需要在 Fragment View 初始化之前获取到 Activity 对象，可以调用该方法
     */
    public BaseActivity getBaseActivity() {
        return activity;
    }

    public void setLifecycleListener(Lifecycle2 listener) {
        lifecycleListener = listener;
    }

    /**
     * 初始化数据 但在初始化View之后
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 内容View
     */
    protected abstract @LayoutRes
    int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (!App.getInstance().isEnabled()) {
            }
        }
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a restore from saved state while App reports not enabled, this returns before
        // initData and the lazy-load check, so neither runs for that restore.
        if (savedInstanceState != null) {
            if (!App.getInstance().isEnabled()) {
                return;
            }
        }
        // onActivityCreated 之后， findView() 不再是 null
        isViewCreated = true;

        initData(savedInstanceState);

        lazyLoadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // A page that turns visible before its view exists does not load here;
            // onActivityCreated calls lazyLoadIfReady again once the view is ready.
            lazyLoadIfReady();
        }
    }

    /**
     * Example: in a pager, setUserVisibleHint(true) may arrive while isViewCreated is false, so
     * nothing runs; onActivityCreated then finds all three conditions true and loads once.
     */
    private void lazyLoadIfReady() {
        // 这里限定的是，Fragment 当前页面对用户可见 && 已经初始化了 View && 还没有进行过懒加载
        if (getUserVisibleHint() && isViewCreated && !hasLazyLoaded) {
            onLazyLoad();
            hasLazyLoaded = true;
        }
    }

    /**
     * 作用等同于 Activity#findViewById()
     */
    public <T extends View> T findView(int id) {
        // Searches the whole activity hierarchy, not only this fragment's view, so it needs an
        // attached fragment; the unchecked cast fails at the caller if the view found is not a T.
        View view = getActivity().findViewById(id);
        return (T) view;
    }


    /**
     * 懒加载
     */
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a later visibility hint does not lazy-load against a destroyed view.
        isViewCreated = false;

        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            // Pause is reported as onDestroy2 and resume as onStart2, so the listener gets one
            // pair of calls for each pause and resume cycle.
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

    protected void onViewClick(View v) {
    }

    public void setThrottledClickListener(final View view, int interval) {
        // throttleFirst passes the first click and drops the rest for interval seconds; for
        // example, interval 2 gives at most one onViewClick every two seconds however fast the
        // user taps.
        RxView.clicks(view).throttleFirst(interval, TimeUnit.SECONDS)
                .subscribe((Action1<Void>) v -> onViewClick(view));
    }
}
