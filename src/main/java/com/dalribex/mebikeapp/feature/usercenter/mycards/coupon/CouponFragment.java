/*
 * Fragment form of the coupon list, with the same views, presenter and callbacks as
 * CouponActivity, built from the same layout under rootView and using the host activity as
 * context. initData wires the refresh header, the list and the listeners, then starts an automatic
 * refresh that asks CouponPresenterImpl for page 1; load-more asks for the next page. Results come
 * back through the CouponView methods, which fill the list, end the header or footer, and show an
 * empty or no-network panel when nothing is listed.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragmentNew;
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
public class CouponFragment extends BaseFragmentNew implements CouponView
        , OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private CouponAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private EditText etExchangeCode;
    private TextView tvExchange;
    /**
     * Rows shown in the list, given to the adapter in initData; showCoupons clears or extends it
     * and then notifies the adapter.
     */
    private List<CouponResponse.DataBean> couponList = new ArrayList<CouponResponse.DataBean>();
    private CouponPresenterImpl presenter;
    private LinearLayout llError;
    private Button btnRetry;
    private LinearLayout llNoNetwork;
    private Button btnRetryNetwork;
    private LinearLayout llNoCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        // The presenter, header, layout manager and adapter all take getActivity() as context, and
        // getActivity() returns null when the fragment is detached, so initData relies on the
        // fragment being attached.
        this.presenter = new CouponPresenterImpl(getActivity(), this);
        this.refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout_mycoupon);
        this.etExchangeCode = (EditText) rootView.findViewById(R.id.etMycouCode);
        this.tvExchange = (TextView) rootView.findViewById(R.id.tvMycouExchange);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rvMycoupon);
        this.llError = (LinearLayout) rootView.findViewById(R.id.llError);
        this.btnRetry = (Button) rootView.findViewById(R.id.btPageErrorRefresh);
        this.llNoNetwork = (LinearLayout) rootView.findViewById(R.id.llNonet);
        this.btnRetryNetwork = (Button) rootView.findViewById(R.id.btTrayAgain);
        this.llNoCoupon = (LinearLayout) rootView.findViewById(R.id.llNocoupon);

        MaterialHeader mHeader = new MaterialHeader(getActivity());
        mHeader.setShowBezierWave(false);
        mHeader.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(mHeader);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CouponAdapter(getActivity(), couponList, R.layout.item_coupon);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        setThrottledClickListener(btnRetry, 1);
        setThrottledClickListener(btnRetryNetwork, 1);
        refreshLayout.autoRefresh();
    }

    @Override
    public void attachView(CouponPresenter presenter) {

    }

    @Override
    public void showRefreshError(String errorMsg) {
        refreshLayout.finishRefresh();
        // On refresh failure the header is closed and any load-more still running is ended.
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showLibToast(getActivity(), errorMsg);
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
        // A successful refresh also ends any load-more still running, marking it as failed.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreSuccess() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoCoupon() {
        // Shows the empty panel only when nothing is listed, so an empty later page leaves earlier
        // coupons on screen; the footer ends in both cases.
        if (adapter.getItemCount() <= 0) {
            llNoCoupon.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNetwork() {
        // The no-network panel follows the same rule and appears only when the list is empty.
        if (adapter.getItemCount() <= 0) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btTrayAgain:
            case R.id.btPageErrorRefresh:
                // Either retry button reruns the first-page load, since autoRefresh fires
                // onRefresh.
                refreshLayout.autoRefresh();
                break;
            case R.id.tvMycouExchange:
                String code = etExchangeCode.getText().toString().trim();
                // Trimming first means a code made only of spaces is treated as missing.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLibToast(getActivity(), "请先填写兑换码");
                    return;
                }
                tvExchange.setEnabled(false);


                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Closes the header after 5000 ms if nothing ends it first; the presenter normally ends it
        // through onRefreshSuccess or showRefreshError.
        refreshLayout.finishRefresh(5000);
        presenter.loadCoupons(true);
    }

    @Override
    public void showLoadMoreError(String msg) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(getActivity(), msg);
        }
    }

    @Override
    public void showCoupons(List<CouponResponse.DataBean> dataBeanList, boolean isRefresh) {
        // Refresh replaces and load-more appends: 20 coupons followed by a page of 5 leave 25
        // rows.
        if (isRefresh) {
            couponList.clear();
        }
        couponList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        refreshLayout.finishRefresh(5000);
        // The presenter's page number rises before the request and drops back if the request
        // fails.
        presenter.loadCoupons(false);
    }
}
