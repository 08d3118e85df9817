/*
 * Shows the user's trip list with pull-to-refresh and load-more, plus a mileage and emissions
 * summary and an optional invoice button. onCreateContent binds the views, configures the refresh
 * header and list, registers this activity as both refresh listeners and then calls autoRefresh,
 * which reaches onRefresh and StrokePresenterImpl.loadTrips(true). The presenter answers through
 * the StrokeView methods here. showTrips fills the trips list, which the adapter renders and the
 * item click handler indexes. The error, no-network and empty layouts are toggled by those
 * callbacks, and both retry buttons start a new refresh.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import android.content.Intent;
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
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.dalribex.mebikeapp.feature.usercenter.invoice.SelectInvoiceTypeActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StrokeActivity extends BaseActivity implements StrokeView,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private StrokePresenterImpl presenter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout errorLayout;
    private ConstraintLayout noDataLayout;
    private Button errorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    /**
     * Filled by showEnergySaving; hidden in simple mode by initToolbar.
     */
    private TextView totalKmText, reduceKgText, totalKmUnitTextView, reduceKgUnitTextView;
    private ImageView noDataImage;
    private TextView noDataTextView;

    //特定模式下隐藏的控件
    private ImageView twoBgImage, totalMileageIcon, reduceKgIcon, strokeLine;
    private TextView totalKmUnitText, reduceKgUnitText; //单位

    private StrokeTripAdapter adapter;
    /**
     * showTrips changes this list and then notifies the adapter; the item click handler reads
     * trips from it by adapter position.
     */
    private List<StrokeResponse.DataBean.TripsBean> trips = new ArrayList<>();

    //特定模式下隐藏里程与减排相关控件
    private void initToolbar(){
        if (ResourceUtils.isSimpleMode()){
            twoBgImage = findViewById(R.id.userTwoBgIv);
            totalMileageIcon = findViewById(R.id.userTotalMileageIconIv);
            totalKmUnitText = findViewById(R.id.userTotalkmUnitTv);

            reduceKgIcon = findViewById(R.id.userReduceKgIconIv);
            reduceKgUnitText = findViewById(R.id.userReducekgUnitTv);
            strokeLine = findViewById(R.id.lineStroke);

            twoBgImage.setVisibility(View.GONE);
            totalMileageIcon.setVisibility(View.GONE);
            totalKmUnitText.setVisibility(View.GONE);
            reduceKgIcon.setVisibility(View.GONE);
            reduceKgUnitText.setVisibility(View.GONE);
            strokeLine.setVisibility(View.GONE);

            totalKmText.setVisibility(View.GONE);
            totalKmUnitTextView.setVisibility(View.GONE);
            reduceKgText.setVisibility(View.GONE);
            reduceKgUnitTextView.setVisibility(View.GONE);

        }
    }

    /**
     * Ends both the refresh and any pending load-more. The presenter passes an empty message
     * because it has already shown its own toast.
     */
    @Override
    public void showRefreshError(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(this, message);
        }
    }

    @Override
    public void attachView(StrokePresenter view) {

    }

    /**
     * Called before each result is shown, so a retry that succeeds clears a previously shown error
     * or empty page.
     */
    @Override
    public void hideErrorViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void finishLoadingMore() {
        refreshLayout.finishLoadMore(true);
    }

    /**
     * The empty layout appears only when the list has no rows, so a load-more page with no trips
     * keeps the existing rows and only closes the footer.
     */
    @Override
    public void showNoData() {
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Like showNoData, the no-network layout replaces the list only when nothing is shown yet.
     */
    @Override
    public void showNoNetwork() {
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    /**
     * The button's label is set by showInvoiceEntry; tapping it opens invoice type selection.
     */
    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        startActivity(new Intent(this, SelectInvoiceTypeActivity.class));
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        switch (view.getId()) {
            case R.id.btPageErrorRefresh:
            case R.id.btTrayAgain:
                // autoRefresh goes through onRefresh, so a retry reloads page 1 exactly like a
                // pull-down.
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stroke;
    }

    @Override
    protected int getTitleResId() {
        return R.string.my_stroke;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Created before autoRefresh below, because onRefresh calls the presenter.
        presenter = new StrokePresenterImpl(this, this);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        errorLayout = findViewById(R.id.llError);
        noDataLayout = findViewById(R.id.llNodata);
        errorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        totalKmText = findViewById(R.id.totalkmTv);
        totalKmUnitTextView = findViewById(R.id.totalkmTextTextView);
        reduceKgText = findViewById(R.id.reducekgTv);
        reduceKgUnitTextView = findViewById(R.id.reducekgTextTextView);
        noDataImage = findViewById(R.id.noDataImageView);
        noDataTextView = findViewById(R.id.noDataTextView);
        noDataImage.setBackgroundResource(R.drawable.pic_none_orderlist);
        noDataTextView.setText("还没有骑行哦~");

        final MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // The header is drawn over the list instead of pushing the list down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new StrokeTripAdapter(this, trips, R.layout.item_order_list);
        recyclerView.setAdapter(adapter);


        // The casts select the SmartRefreshLayout listener interfaces this class implements.
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        setClickThrottle(errorRefreshButton, 1);
        setClickThrottle(trayAgainButton, 1);
        // Triggers the first load; the listeners above must be set before this call so that it
        // reaches onRefresh.
        refreshLayout.autoRefresh();
        adapter.setItemClickListener((view, position) -> {
            // Guards taps that arrive while the list has been emptied.
            if (CollectionUtils.isEmpty(trips)) {
                return;
            }
            // payStatus -1 marks a trip still in progress; the adapter labels it the same way.
            if (trips.get(position).getPayStatus() == -1) {
                //进行中
                    if (!checkLocationAvailable()) return;
                    ActivityNavigator.openUseBikeOrder(this, trips.get(position).getOrderNo() + "",
                            trips.get(position).getBikeId());
            } else {
                // Finished or unpaid trips open the order detail screen.
                ActivityNavigator.openOrderDetail(this, trips.get(position).getOrderNo());
            }
        });


        // Runs last because it reads summary views bound earlier in this method.
        initToolbar();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Schedules the refresh indicator to close after 5000 ms, so it closes even if no
        // presenter callback arrives.
        refreshLayout.finishRefresh(5000);
        presenter.loadTrips(true);
    }

    @Override
    public void showLoadMoreError(String message) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(this, message);
        }
    }

    @Override
    public void showTrips(List<StrokeResponse.DataBean.TripsBean> trips, boolean isRefresh) {
        if (isRefresh) {
            this.trips.clear();
        }
        this.trips.addAll(trips);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEnergySaving(StrokeResponse.DataBean.EnergySavingBean energySaving) {
        totalKmText.setText(energySaving.getTotalTravelMileage() + "");
        reduceKgText.setText(energySaving.getCarbonEmissions() + "");
        totalKmUnitTextView.setText(energySaving.getTotalTravelMileageText() + "");
        reduceKgUnitTextView.setText(energySaving.getCarbonEmissionsText() + "");
    }

    @Override
    public void showInvoiceEntry(boolean isShow) {
        // Showing the entry sets the right button's label; hiding it sets an empty label.
        setRightButtonText(isShow ? "开发票" : "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayout.finishRefresh(5000);
        // Requests the next page; the presenter advances its page counter only after that page
        // arrives.
        presenter.loadTrips(false);
    }


}
