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
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:优惠券
 */
public class CouponFragment extends BaseFragmentNew implements CouponView
        , d_2, b {

    private RecyclerView recyclerView;
    private CouponAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private EditText etExchangeCode;
    private TextView tvExchange;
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
        // The presenter needs an Activity, so this must run while the fragment is attached.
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
        mHeader.b(false);
        mHeader.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.a(mHeader);
        refreshLayout.j(false);
        refreshLayout.b(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CouponAdapter(getActivity(), couponList, R.layout.item_coupon);
        recyclerView.setAdapter(adapter);

        // Refresh and load-more listeners are registered before the auto refresh, so the first
        // pull reaches the presenter.
        refreshLayout.a((d_2) this);
        refreshLayout.a((b) this);
        setThrottledClickListener(btnRetry, 1);
        setThrottledClickListener(btnRetryNetwork, 1);
        refreshLayout.b();
    }

    @Override
    public void setPresenter(CouponPresenter presenter) {

    }

    @Override
    public void showRefreshError(String errorMsg) {
        refreshLayout.e();
        // On refresh failure the header is closed and load-more is marked finished.
        refreshLayout.b(true);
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
        refreshLayout.e();
        refreshLayout.b(false);
    }

    @Override
    public void onLoadMoreSuccess() {
        refreshLayout.b(true);
    }

    @Override
    public void showNoCoupon() {
        // Empty state only when no coupons are already shown.
        if (adapter.getItemCount() <= 0) {
            llNoCoupon.setVisibility(View.VISIBLE);
        }
        refreshLayout.b(true);
    }

    @Override
    public void showNoNetwork() {
        if (adapter.getItemCount() <= 0) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
        refreshLayout.b(true);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btTrayAgain:
            case R.id.btPageErrorRefresh:
                refreshLayout.b();
                break;
            case R.id.tvMycouExchange:
                String code = etExchangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLibToast(getActivity(), "请先填写兑换码");
                    return;
                }
                // The button stays disabled after a non-empty code is entered.
                tvExchange.setEnabled(false);


                break;
        }
    }

    @Override
    public void b(j layout) {
        refreshLayout.b(5000);
        presenter.loadCoupons(true);
    }

    @Override
    public void showLoadMoreError(String msg) {
        refreshLayout.b(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(getActivity(), msg);
        }
    }

    @Override
    public void showCoupons(List<CouponResponse.DataBean> dataBeanList, boolean isRefresh) {
        if (isRefresh) {
            // Refresh clears the shared list before appending, and load-more only appends.
            couponList.clear();
        }
        couponList.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(j layout) {
        refreshLayout.b(5000);
        presenter.loadCoupons(false);
    }
}
