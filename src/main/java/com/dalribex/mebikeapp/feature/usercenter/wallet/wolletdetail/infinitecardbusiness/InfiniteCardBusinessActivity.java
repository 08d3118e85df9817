/*
 * Screen listing one card's transactions, paged with pull-to-refresh and load-more. It reads the
 * card id from the launching intent, puts the list over a records list held here, and starts a
 * refresh at once. Refresh and load-more both go to the presenter. The presenter calls back
 * through the view methods here to hide or show the no-data and no-network layouts, stop the
 * indicators, and replace or append rows. The error and try-again buttons both start a new
 * refresh.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.WolletRecordAdapter;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 畅行卡交易明细
 */

public class InfiniteCardBusinessActivity extends BaseActivity implements InfiniteCardBusinessView, OnRefreshListener, OnLoadMoreListener {

    private InfiniteCardBusinessPresenterImpl presenter;
    private ImageView noDataImage;
    /**
     * Zero if the intent holds no such int; the presenter reads it through getCardId for each
     * request.
     */
    private int cardId;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView noDataText;
    private LinearLayout errorLayout;
    private Button errorRefreshButton;
    private Button trayAgainButton;
    private ConstraintLayout noDataLayout;
    private LinearLayout noNetLayout;
    /**
     * The adapter is given this list, so rows change only by mutating it here and then notifying
     * the adapter.
     */
    private List<RecordDetailResponse.DataBean.LogsBean> records = new ArrayList<>();
    private WolletRecordAdapter adapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        presenter = new InfiniteCardBusinessPresenterImpl(this, this);
        if (getIntent() != null) {
            // Key under which the launching screen must put the card id.
            cardId = getIntent().getExtras().getInt("unlimitedCardId");
        }
        refreshLayout = findViewById(R.id.refreshLayout_wollet_detail);
        recyclerView = findViewById(R.id.recyclerview_wollet_detail);
        errorLayout = findViewById(R.id.llError);
        noDataLayout = findViewById(R.id.llNodata);
        errorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        noDataImage = findViewById(R.id.noDataImageView);
        noDataText = findViewById(R.id.noDataTextView);

        noDataImage.setBackgroundResource(R.drawable.icon_none_detail);
        noDataText.setText("暂无历史记录");

        MaterialHeader header = new MaterialHeader(this);

        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // Keeps the list in place while the header is pulled instead of moving it down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new WolletRecordAdapter(this, records, R.layout.item_common_detail);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        // Both buttons are handled by id in setViewClick below, where either one starts a refresh.
        setClickThrottle(errorRefreshButton, 1);
        setClickThrottle(trayAgainButton, 1);

        // Opens the header and fires onRefresh, so the first page loads without user action.
        refreshLayout.autoRefresh();

    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wollet_detail;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Schedules the refresh to finish after 5000 ms, so the header closes even if no callback
        // ends it sooner.
        this.refreshLayout.finishRefresh(5000);
        // true makes the presenter go back to page 1 and replace the rows.
        presenter.loadRecords(true);
    }

    @Override
    public void attachView(InfiniteCardBusinessPresenter presenter) {

    }

    @Override
    public void showRefreshError(String error) {
        // Called when a refresh fails; an empty message closes the indicators without a toast.
        refreshLayout.finishRefresh();
        // Any load-more still running is ended too.
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showLibToast(this, error);
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        // false marks this load-more as failed.
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showLibToast(this, error);
        }
    }

    @Override
    public void appendRecords(List<RecordDetailResponse.DataBean.LogsBean> list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the rows; a load-more keeps them and adds the new page after
            // them, e.g. 20 rows plus a page of 20 gives 40.
            records.clear();
        }
        records.addAll(list);

        // The full notify covers the case where the list was cleared.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        int i = view.getId();
        if (i == R.id.btPageErrorRefresh || i == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public String getTitleText() {
        return "畅行卡交易明细";
    }

    @Override
    public void hideStatusViews() {
        // All three status layouts are hidden before each result is shown, so only the one chosen
        // afterwards is visible.
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void enableLoadMore() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showEmptyState() {
        // The placeholder appears only when no rows are loaded; an empty later page leaves the
        // rows already shown.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNetState() {
        // As in showEmptyState, rows already loaded stay visible when a later page has no network.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public int getCardId() {
        return cardId;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Also finishes the refresh after a 5000 ms delay, as onRefresh does; false makes the
        // presenter request the next page.
        this.refreshLayout.finishRefresh(5000);
        presenter.loadRecords(false);
    }
}
