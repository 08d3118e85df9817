/*
 * Shows the user's coupons in a list with pull-to-refresh and load-more, and acts as the
 * CouponView that CouponPresenterImpl reports to. onCreateContent finds the views, sets up the
 * refresh header and the list, and starts an automatic refresh; the refresh and load-more
 * listeners ask the presenter for page 1 or for the next page. The presenter then calls
 * hideStatusViews, showCoupons and the finish or status methods here, which end the header or
 * footer and show an empty or no-network panel.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.wollet.CouponResponse;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:优惠券
 */
public class CouponActivity extends BaseActivity implements CouponView
        , OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private CouponAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private EditText etExchangeCode;
    private TextView tvExchange;
    /**
     * Rows shown in the list; it is handed to the adapter on creation and changed by showCoupons,
     * which then notifies the adapter.
     */
    private List<CouponResponse.DataBean> couponList = new ArrayList<CouponResponse.DataBean>();
    private CouponPresenterImpl presenter;
    private LinearLayout llError;
    private Button btnRetry;
    private LinearLayout llNoNetwork;
    private Button btnRetryNetwork;
    private LinearLayout llNoCoupon;

    @Override
    public void attachView(CouponPresenter presenter) {

    }

    @Override
    public void showRefreshError(String errorMsg) {
        // On refresh failure the header is closed and any load-more still running is ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showLibToast(this, errorMsg);
        }
    }

    @Override
    public void hideStatusViews() {
        llNoNetwork.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        llNoCoupon.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshSuccess() {
        refreshLayout.finishRefresh();
        // Any load-more still running is ended as failed after a successful refresh.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreSuccess() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoCoupon() {
        // The empty panel appears only when the list has no rows, so an empty or failed later page
        // keeps earlier coupons in view; the load-more footer ends either way.
        if (adapter.getItemCount() <= 0) {
            llNoCoupon.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNetwork() {
        // Same rule as showNoCoupon: the no-network panel covers the list only when nothing is
        // listed yet.
        if (adapter.getItemCount() <= 0) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.btTrayAgain:
            case R.id.btPageErrorRefresh:
                // Both retry buttons rerun the first-page load, because autoRefresh fires
                // onRefresh.
                refreshLayout.autoRefresh();
                break;
            case R.id.tvMycouExchange:
                // The input is trimmed before the check, so a code of only spaces gets the prompt
                // and leaves the button enabled.
                String code = etExchangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLibToast(CouponActivity.this, "请先填写兑换码");
                    return;
                }
                tvExchange.setEnabled(false);


                break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        presenter = new CouponPresenterImpl(this, this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_mycoupon);
        etExchangeCode = (EditText) findViewById(R.id.etMycouCode);
        tvExchange = (TextView) findViewById(R.id.tvMycouExchange);
        recyclerView = (RecyclerView) findViewById(R.id.rvMycoupon);
        llError = (LinearLayout) findViewById(R.id.llError);
        btnRetry = (Button) findViewById(R.id.btPageErrorRefresh);
        llNoNetwork = (LinearLayout) findViewById(R.id.llNonet);
        btnRetryNetwork = (Button) findViewById(R.id.btTrayAgain);
        llNoCoupon = (LinearLayout) findViewById(R.id.llNocoupon);

        MaterialHeader mHeader = new MaterialHeader(this);
        mHeader.setShowBezierWave(false);
        mHeader.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(mHeader);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new CouponAdapter(CouponActivity.this, couponList, R.layout.item_coupon);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        setClickThrottle(btnRetry, 1);
        setClickThrottle(btnRetryNetwork, 1);
        // Fires onRefresh, so page 1 loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The delayed finish closes the header after 5000 ms if no result arrives; the presenter's
        // callbacks close it sooner through onRefreshSuccess or showRefreshError.
        refreshLayout.finishRefresh(5000);
        presenter.loadCoupons(true);
    }

    @Override
    public void showLoadMoreError(String msg) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg);
        }
    }

    @Override
    public void showCoupons(List<CouponResponse.DataBean> dataBeanList, boolean isRefresh) {
        // A refresh replaces the list and a load-more appends to it: after a refresh of 20 coupons
        // and a next page of 5, the list holds 25. The presenter passes only non-null lists here.
        if (isRefresh) {
            couponList.clear();
        }
        couponList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        refreshLayout.finishRefresh(5000);
        // The presenter raises its page number before the request and lowers it again if the
        // request fails.
        presenter.loadCoupons(false);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "优惠券";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coupon;
    }
}
