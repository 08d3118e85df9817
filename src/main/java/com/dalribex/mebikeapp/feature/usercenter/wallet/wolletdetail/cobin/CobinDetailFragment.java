/*
 * Shows the center wallet details as a paged list inside a pull-to-refresh layout. Pulling down
 * calls CobinDetailPresenterImpl.loadPage(true) and pulling up calls loadPage(false). The
 * presenter answers through the CobinDetailView methods here: they replace or append records,
 * close the header or footer, and show the no-data or no-network overlay. initData builds the
 * presenter and views and must run before any of these callbacks. It ends with autoRefresh, which
 * loads the first page.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CobinDetailFragment extends BaseFragmentNew implements CobinDetailView, OnRefreshListener, OnLoadMoreListener {
    /**
     * The same list is handed to the adapter, so changing it and calling notifyDataSetChanged
     * updates the rows.
     */
    private List<WolletDetailResponse.DataBean> records = new ArrayList<>();
    private RecyclerView recyclerView;
    private CobinDetailAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout errorLayout;
    private Button errorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private ConstraintLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private CobinDetailPresenterImpl presenter;

    /**
     * Left empty: the presenter is created directly in initData and is not attached through this
     * method.
     */
    @Override
    public void attachView(CobinDetailPresenter presenter) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    protected void initData() {
        presenter = new CobinDetailPresenterImpl(getActivity(), this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        errorLayout = rootView.findViewById(R.id.llError);
        errorRefreshButton = rootView.findViewById(R.id.btPageErrorRefresh);
        noNetLayout = rootView.findViewById(R.id.llNonet);
        trayAgainButton =rootView. findViewById(R.id.btTrayAgain);
        noDataLayout = rootView.findViewById(R.id.llNodata);
        noDataImage = rootView.findViewById(R.id.noDataImageView);
        noDataText = rootView.findViewById(R.id.noDataTextView);
        recyclerView.setBackgroundResource(R.color.white_color);
        noDataImage.setBackgroundResource(R.drawable.icon_none_detail);
        noDataText.setText("暂无明细");
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // Keeps the list in place while the refresh header slides in.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        this.adapter = new CobinDetailAdapter(getActivity(), records, R.layout.item_wollet_detail);
        recyclerView.setAdapter(adapter);
        // The casts choose which listener interface each setter receives, since this fragment
        // implements both.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // Both retry buttons are throttled and routed to onViewClick.
        setThrottledClickListener(errorRefreshButton, 1);
        setThrottledClickListener(trayAgainButton, 1);
        // Starts the header animation and calls onRefresh, which asks the presenter for page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        // Either retry button starts over from page 1 rather than retrying a single page.
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void hideStatusViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void finishRefreshSuccess() {
        refreshLayout.finishRefresh();
        // Also ends any pending load-more footer.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void finishLoadMoreSuccess() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoData() {
        // The overlay appears only when no rows are shown, so a failed or empty later page keeps
        // the list visible.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNet() {
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    /**
     * 刷新失败
     */
    @Override
    public void refreshFailed(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(getActivity(), message);
        }
    }

    @Override
    public void loadMoreFailed(String message) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(getActivity(), message);
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void showRecords(List<WolletDetailResponse.DataBean> dataBeans, boolean isRefresh) {
        // A refresh replaces the list and a load-more appends to it; for example, after two pages
        // of 20 the list holds 40 entries.
        if (isRefresh) {
            records.clear();
        }
        records.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Schedules the header to close after 5000 ms in case no result arrives first.
        this.refreshLayout.finishRefresh(5000);
        presenter.loadPage(false);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.finishRefresh(5000);
        presenter.loadPage(true);
    }
}
