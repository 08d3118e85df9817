/*
 * Shows a paged, pull-to-refresh list of balance change records through EarningDetailPresenter,
 * which reports back via the EarningDetailView callbacks. A pull or autoRefresh calls onRefresh,
 * which requests page 1, and pulling up at the end of the list calls onLoadMore for the next page.
 * Each result first clears the overlays. It then closes the matching indicator and either lists
 * rows or shows the empty, error or no-network state. Tapping a change type 3 row opens the refund
 * result screen.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import android.os.Bundle;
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
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningDetailRespinse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EarningDetailActivity extends BaseActivity implements EarningDetailView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private EarningDetailPresenter presenter;
    private RecyclerView recyclerView;
    private EarningDetailAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Never reassigned. The list given to the adapter in onCreateContent is the same object that
     * refreshes clear and load-mores append to before notifyDataSetChanged.
     */
    private List<EarningDetailRespinse.DataBean.BalanceLogListBean> balanceLogs = new ArrayList<>();
    private LinearLayout errorLayout;
    private ConstraintLayout noDataLayout;
    private Button errorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private ImageView noDataImage;
    private TextView noDataText;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "收益明细";
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        // The presenter gets this activity both as its Activity and as its EarningDetailView, so
        // every load outcome comes back into the callbacks below.
        presenter = new EarningDetailPresenter(this, this);
        setToolbarBackgroundColor(R.color.title_background_color);

        recyclerView = findViewById(R.id.earningDetailRecyclerView);
        refreshLayout = findViewById(R.id.arningDetailRefreshLayout);
        errorLayout = findViewById(R.id.llError);
        errorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        noDataLayout = findViewById(R.id.llNodata);
        noDataImage = findViewById(R.id.noDataImageView);
        noDataText = findViewById(R.id.noDataTextView);

        noDataImage.setBackgroundResource(R.drawable.pic_none_adopt);
        noDataText.setText("暂无数据");

        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new EarningDetailAdapter(this, balanceLogs, R.layout.item_earning_detail);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        setClickThrottle(errorRefreshButton, 1);
        setClickThrottle(trayAgainButton, 1);

        // Starts the first load as the screen opens. autoRefresh shows the header and fires
        // onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (CollectionUtils.isEmpty(balanceLogs)){
                    return;
                }
                // Only change type 3 rows open a screen. The adapter shows these without a plus
                // sign and in color_26C319. Their withdraw application id is passed as text
                // together with the value 1.
                if (balanceLogs.get(position).getChangeType()==3){

                    ActivityNavigator.openAdoptRefundResult(EarningDetailActivity.this,balanceLogs.get(position).getWithdrawApplicationId()+"",1);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earning_detail;
    }

    @Override
    public void attachView(EarningDetailBaseView view) {

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Closes the header after 5 * 1000 = 5000 ms if no presenter callback has closed it
        // sooner, so a missing response does not leave it spinning indefinitely.
        this.refreshLayout.finishRefresh(5 * 1000);
        presenter.loadPage(true);

    }

    @Override
    public void showRefreshError(String msg) {
        // Stops the header and also settles the footer. The presenter's onError passes an empty
        // msg, so in that case the indicators close with no toast.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg);
        }
    }

    @Override
    public void showLoadMoreError(String msg) {
        // By the time this runs, the presenter has already stepped its page counter back, so the
        // next load-more asks for the same page again.
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg);
        }

    }

    @Override
    public void hideStateViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBalanceLogs(List<EarningDetailRespinse.DataBean.BalanceLogListBean> list, boolean isRefresh) {
        // A refresh replaces the rows and a load-more appends them. For example, a 20-row page 1
        // plus a 20-row page 2 gives 40 rows, and the next refresh brings the list back to page 1
        // alone.
        if (isRefresh) {
            balanceLogs.clear();
        }
        balanceLogs.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showEmptyView() {
        // The no-data overlay appears only when nothing is listed, so an empty later page leaves
        // the existing rows visible and just closes the footer.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNetworkError() {
        // The same rule applies to the no-network overlay: it covers the screen only when there
        // are no rows to keep showing.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Uses the same 5000 ms header deadline as onRefresh. loadPage(false) advances the page
        // counter itself.
        this.refreshLayout.finishRefresh(5 * 1000);
        presenter.loadPage(false);
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        // Both retry buttons, on the error and no-network overlays, reload from page 1 through
        // autoRefresh, which calls onRefresh.
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();

        }
    }
}
