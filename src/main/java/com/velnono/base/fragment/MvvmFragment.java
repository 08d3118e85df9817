/*
 * Base fragment for data binding with a ViewModel. onCreateView inflates the binding.
 * onViewCreated then creates the ViewModel, adds it as a lifecycle observer and observes two of
 * its LiveData fields with this fragment as observer. It binds the ViewModel when getVariableId is
 * positive and sets up the top bar and refresh layout. onChanged maps LoadState to the
 * showLoading, onShowContent or onLoadFailed hooks, and maps RefreshState to finishing the
 * load-more or refresh. Lifecycle callbacks are logged under getLogTag.
 */
package com.velnono.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.velnono.base.R;
import com.velnono.base.viewmodel.BaseViewModel;
import com.velnono.base.viewmodel.LoadState;
import com.velnono.base.viewmodel.RefreshState;
import com.velnono.base.widget.TopBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * Mvvm模式的Fragment基类。
 */

public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment
        implements Observer, OnRefreshListener, OnLoadMoreListener {

    protected V binding;

    protected VM viewModel;

    protected TopBarLayout topBar;

    protected SmartRefreshLayout refreshLayout;

    /**
     * 布局中ViewModel变量的id，大于0时才会绑定ViewModel
     */
    public  int getVariableId() {
        return 0;
    }

    protected abstract String getLogTag();

    /**
     * The default null means no refresh listeners are set. This is called in onViewCreated after
     * the binding exists, so a subclass can return a view taken from the binding.
     */
    protected SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    private void initRefreshLayout() {
        if (refreshLayout == null) return;
        // Registers this fragment as both refresh listeners, which arrive through onRefresh() and
        // onLoadMore().
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    protected abstract TopBarLayout createTopBar();

    private void initTopBar() {
        // A null top bar skips both the back button and the title.
        topBar = createTopBar();
        if (topBar == null) return;
        if (hasBackButton()) {
            // A click on the back button runs onBackClicked, which by default finishes the host
            // activity.
            topBar.addLeftBackButton(R.mipmap.back_black_icon).setOnClickListener(v -> onBackClicked());
        }
        // setTitle is called twice, so it should return the same value both times; a null or empty
        // title leaves the bar's title unchanged.
        if (!TextUtils.isEmpty(setTitle())) topBar.setTopBarTitle(setTitle());
    }

    protected void preCreate() {
    }
    protected abstract String setTitle();

    protected boolean hasBackButton() {
        return true;
    }

    protected void onBackClicked() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 不响应重复点击事件
     */
    protected void debounceClick(View view, int second) {
        // throttleFirst passes the first click and drops the rest for the given seconds. For
        // example, with second=1, clicks at 0.0s, 0.4s and 1.2s call onViewClicked at 0.0s and
        // 1.2s.
        RxView.clicks(view).throttleFirst(second, TimeUnit.SECONDS).subscribe((Action1<Void>) unused -> onViewClicked(view));
    }

    protected void onDebouncedClick(View view) {
        debounceClick(view, 1);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(getContext());
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onAttach");
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // Every LoadState reaches onStateChanged first and then its matching hook; states that
        // have no case reach only onStateChanged.
        if (o instanceof LoadState) {
            LoadState state = (LoadState) o;
            onStateChanged(state);
            switch (state) {
                case LOADING:
                    showLoading();
                    break;
                case SHOW_CONTENT:
                    onShowContent();
                    break;
                case FAILED:
                    onLoadFailed();
                    break;
                default:
                    break;
            }
        } else if (o instanceof RefreshState) {
            RefreshState state = (RefreshState) o;
            // Load-more states end the load-more and refresh states end the refresh, whether they
            // report success or failure.
            switch (state) {
                case LOAD_FINISH:
                    // No break: LOAD_FINISH falls through, so refreshLayout.finishLoadMore() runs twice.
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                    // 继续执行 LOAD_FAIL 分支
                case LOAD_FAIL:
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                    break;
                case REFRESH_FINISH:
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                    break;
                case REFRESH_FAIL:
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                    break;
            }
        }
    }

    /**
     * LoadState 状态改变
     *
     * @param loadState 加载的各种状态{@link LoadState}
     */
    public void onStateChanged(LoadState loadState) {
    }

    /**
     * SmartRefreshLayout 监听回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * SmartRefreshLayout 监听回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * 加载失败
     */
    protected void onLoadFailed() {
    }

    /**
     * 显示加载Loading
     */
    protected void showLoading() {
    }

    /**
     * 显示内容
     */
    protected void onShowContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // preCreate runs before super.onCreate, and therefore before BaseFragment's initData.
        preCreate();
        super.onCreate(savedInstanceState);
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onCreate");
        // The fragment object is kept across configuration changes, so onCreate and initData are
        // not repeated and the lazy-load flag stays set. The view and ViewModel are rebuilt in
        // onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onCreateView");
        // The binding must exist before onViewCreated uses it, so getLayoutId must name a
        // data-binding layout.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onDetach");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onResume");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onStop");

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(getLogTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onViewCreated");
        // The ViewModel and refresh layout are created before the observers and listeners are
        // attached. The top bar is set up after the ViewModel is bound.
        viewModel = createViewModel();
        refreshLayout = createRefreshLayout();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            //state
            viewModel.viewStatusLiveData.observe(this, this);
            // refresh state
            viewModel.viewStatusByPageLiveData.observe(this, this);
            if (getVariableId() > 0) {
                // Only a positive id binds the ViewModel. executePendingBindings applies it before
                // the top bar and onBundleReceived run.
                binding.setVariable(getVariableId(), viewModel);
                binding.executePendingBindings();
            }
        }
        initTopBar();
        initRefreshLayout();
        // savedInstanceState is passed on unchanged, so it is null on a first creation.
        onBundleReceived(savedInstanceState);
    }

    public abstract VM createViewModel();

    /**
     * 按钮点击事件
     *
     * @param v 点击的View
     */
    protected void onViewClicked(View v) {
    }
}
