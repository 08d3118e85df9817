/*
 * Activity base that wires data binding, a ViewModel, an optional top bar and an optional
 * pull-to-refresh layout in onCreate, then hands control to initData. The ViewModel is added as a
 * lifecycle observer, and the activity observes both of its status LiveData. onChanged therefore
 * turns LoadState values into showLoading, showContent or showError, and RefreshState values into
 * ending the refresh or load-more animation. Subclasses supply views through the create hooks and
 * override the empty show, refresh and click hooks.
 */
package com.velnono.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velnono.base.BaseApplication;
import com.velnono.base.R;
import com.velnono.base.viewmodel.BaseViewModel;
import com.velnono.base.viewmodel.LoadState;
import com.velnono.base.viewmodel.RefreshState;
import com.velnono.base.widget.TopBarLayout;

import java.util.concurrent.TimeUnit;

/**
 * Mvvm模式的Activity基类。
 * 子类必须实现：{@link #getLayoutId()}、{@link #createTopBar()}、{@link #createViewModel()}、
 * {@link #initData(Bundle)}；加载状态由 ViewModel 的 viewStatusLiveData 驱动
 * {@link #showLoading()}、{@link #showContent()}、{@link #showError()}。
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements Observer<Object>, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in onCreate before any subclass hook runs, so createTopBar, createRefreshLayout and
     * initData can reach views through it.
     */
    protected V mViewDataBinding;

    /**
     * Null if createViewModel returns null, in which case no status updates arrive.
     */
    protected VM mViewModel;

    protected TopBarLayout topBar;

    protected SmartRefreshLayout refreshLayout;

    /**
     * Cached by the first call to getActivityViewModelProvider.
     */
    private ViewModelProvider activityViewModelProvider;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract TopBarLayout createTopBar();

    public abstract VM createViewModel();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * The default null means no refresh or load-more listeners are attached and RefreshState
     * values are ignored.
     */
    protected SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    /**
     * 页面名，用于日志
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected String getTopBarTitle() {
        return "";
    }

    protected int getBackIconRes() {
        return R.mipmap.back_black_icon;
    }

    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getPageName(), "Activity:" + this + ": onCreate");
        // Inflated without a parent and then set as the content view, so the binding root is the
        // whole page layout.
        mViewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(mViewDataBinding.getRoot());
        // Lets LiveData used in layout expressions update views only while this activity is
        // active.
        mViewDataBinding.setLifecycleOwner(this);
        mViewModel = createViewModel();
        if (mViewModel != null) {
            getLifecycle().addObserver(mViewModel);
            // Both streams go to onChanged, which tells them apart by the type of the value.
            mViewModel.viewStatusLiveData.observe(this, this);
            mViewModel.viewStatusByPageLiveData.observe(this, this);
        }
        // Top bar and refresh layout are set up before initData, so initData can rely on them when
        // the subclass supplies them.
        initTopBar();
        refreshLayout = createRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
        // Runs last, once the binding, observers and listeners are all in place.
        initData(savedInstanceState);
    }

    private void initTopBar() {
        topBar = createTopBar();
        if (topBar == null) return;
        // The back button calls onBackClick, which finishes the page by default; override it to
        // intercept back.
        topBar.addLeftBackButton(getBackIconRes()).setOnClickListener(v -> onBackClick());
        topBar.setTopBarTitle(getTopBarTitle());
    }

    /**
     * 应用级的 ViewModelProvider，ViewModel 在页面关闭后仍然保留
     */
    protected ViewModelProvider getAppViewModelProvider() {
        // Requires the application class to extend BaseApplication, otherwise the cast throws
        // ClassCastException.
        return ((BaseApplication) getApplicationContext()).getViewModelProvider(this);
    }

    /**
     * 页面级的 ViewModelProvider
     */
    protected ViewModelProvider getActivityViewModelProvider(@NonNull AppCompatActivity activity) {
        // Keeps the first activity passed; later calls return that same provider whatever activity
        // they pass.
        if (activityViewModelProvider == null) {
            activityViewModelProvider = new ViewModelProvider(activity);
        }
        return activityViewModelProvider;
    }

    /**
     * 不响应一秒内的重复点击，点击交给 {@link #setViewClick(View)}
     */
    protected void setViewClickDuration(View view) {
        // throttleFirst lets the first click through and drops others for one second. For example,
        // taps at 0s, 0.4s and 1.2s produce two calls.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> setViewClick(view));
    }

    /**
     * 按钮点击事件
     */
    protected void setViewClick(View v) {
    }

    @Override
    public void onChanged(Object o) {
        if (o instanceof LoadState) {
            switch ((LoadState) o) {
                case LOADING:
                    showLoading();
                    break;
                case SHOW_CONTENT:
                    showContent();
                    break;
                case FAILED:
                    showError();
                    break;
                default:
                    break;
            }
        } else if (o instanceof RefreshState && refreshLayout != null) {
            switch ((RefreshState) o) {
                case LOAD_FINISH:
                // Success and failure both stop the load-more footer; no separate failure state is
                // shown here.
                case LOAD_FAIL:
                    refreshLayout.finishLoadMore();
                    break;
                case REFRESH_FINISH:
                // Likewise, both outcomes end the pull-down refresh animation.
                case REFRESH_FAIL:
                    refreshLayout.finishRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The show hooks are empty by default; subclasses override them to switch between loading,
     * content and error views.
     */
    protected void showLoading() {
    }

    protected void showContent() {
    }

    protected void showError() {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    protected void onDestroy() {
        Log.d(getPageName(), "Activity:" + this + ": onDestroy");
        super.onDestroy();
    }
}
