/*
 * Shows a paged list of either the deposit log or the cash reward log. The intent extra
 * "intentStatus" (default 1) selects the title, and the presenter uses it to select the endpoint.
 * Pull-to-refresh and load-more call presenter.loadLogs(true) or loadLogs(false). The presenter
 * then calls back showLogs, showEmptyView, showNoNetView or the finish and error methods. The logs
 * list is shared with the adapter and is changed in place before notifyDataSetChanged. Tapping
 * some entries opens the withdrawal result page.
 */
package com.dalribex.mebikeapp.feature.infinitecard.detail;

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
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.WolletRecordAdapter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCardDetailActivity extends BaseActivity implements WithdrawCardDetailView, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private Button errorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private ConstraintLayout noDataLayout;// 无数据
    private ImageView noDataImageView;// 无数据图标
    private TextView noDataTextView;// 无数据提示

    /**
     * Typed as the implementation because loadLogs is declared only there.
     */
    private WithdrawCardDetailPresenterImpl presenter;
    private WolletRecordAdapter adapter;
    /**
     * The same list object is given to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<RecordDetailResponse.DataBean.LogsBean> logs = new ArrayList<>();
    /**
     * getTitleText and the presenter, through getStatus, both read this; any value other than 1
     * takes the cash reward branch.
     */
    private int status = 1;// 保证金或者奖励收益

    @Override
    public int getStatus(){
        return status;
    }

    @Override
    public void hideErrorViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh and any load-more still running.
        refreshLayout.finishRefresh();
        // Passes false as the load-more success flag.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void enableLoadMore() {
        // Only ends the current load-more as successful; it does not change whether load-more is
        // enabled.
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showEmptyView() {
        // The empty placeholder appears only when no entries are shown, so a load-more that finds
        // nothing keeps the existing list visible.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNetView() {
        // As with the empty view, the no-network placeholder covers only an empty list.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.finishLoadMore(true);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // Without the extra, the deposit log is shown.
            status = getIntent().getIntExtra("intentStatus", 1);
        }
    }

    @Override
    public String getTitleText() {
        return status == 1 ? "保证金明细" : "现金奖励明细";
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.btPageErrorRefresh:
            case R.id.btTrayAgain:
                // autoRefresh fires onRefresh, which reloads from page one.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void attachView(WithdrawCardDetailPresenter presenter) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    public void onRefreshError(String message){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        // The presenter passes an empty message in each of its calls, so its errors never produce
        // a toast here.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(this, message);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Created before the views are bound; no request starts until autoRefresh below.
        presenter = new WithdrawCardDetailPresenterImpl(this,this);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        errorLayout = findViewById(R.id.llError);
        errorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        noDataLayout = findViewById(R.id.llNodata);
        noDataImageView = findViewById(R.id.noDataImageView);
        noDataTextView = findViewById(R.id.noDataTextView);

        noDataImageView.setBackgroundResource(R.drawable.icon_none_detail);
        noDataTextView.setText("暂无明细");

        // 设置主题色
        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter renders the shared logs list with the common detail row layout.
        adapter = new WolletRecordAdapter(this, logs, R.layout.item_common_detail);
        recyclerView.setAdapter(adapter);

        // The casts pick the refresh and load-more listener interfaces this activity implements.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        setClickThrottle(errorRefreshButton,  1 );
        setClickThrottle(trayAgainButton,  1 );

        // Starts the first page load through onRefresh.
        refreshLayout.autoRefresh();
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 部分明细类型可查看提现结果
                if(status == 1){
                    // In the deposit log, change types 4 and 6 open the result page with 3. In the
                    // reward log, types 3 and 7 open it with 4. The withdrawal id is passed as a
                    // string.
                    if(logs.get(position).getChangeType() == 4 || logs.get(position).getChangeType() == 6){
                        ActivityNavigator.openAdoptRefundResult(WithdrawCardDetailActivity.this, logs.get(position).getWithdrawApplicationId() + "", 3);
                    }
                }else if(status == 2){
                    if(logs.get(position).getChangeType() == 3 || logs.get(position).getChangeType() == 7){
                        ActivityNavigator.openAdoptRefundResult(WithdrawCardDetailActivity.this, logs.get(position).getWithdrawApplicationId() + "", 4);
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Closes the refresh header after 5000 ms even if no callback finishes it first.
        refreshLayout.finishRefresh(5000);
        // Resets the presenter to page 1.
        presenter.loadLogs(true);
    }

    @Override
    public void onLoadMoreError(String message){
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(this, message);
        }
    }

    @Override
    public void showLogs(List<RecordDetailResponse.DataBean.LogsBean> shootLogs, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the list and a load-more appends to it. For example, 20 entries
            // from page 1 plus 20 from page 2 give 40.
            logs.clear();
        }
        logs.addAll(shootLogs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        refreshLayout.finishRefresh(5000);
        // Asks the presenter for the next page; it moves its page counter forward before sending.
        presenter.loadLogs(false);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }
}
