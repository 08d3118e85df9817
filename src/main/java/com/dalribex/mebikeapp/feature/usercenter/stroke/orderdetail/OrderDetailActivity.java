/*
 * Hosts OrderDetailFragment in the orderDetailFragment container and hands it the order number
 * from the intent's "orderNo" extra.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.util.FragmentUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    private OrderDetailFragment fragment;

    private String orderNo;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // After recreation the FragmentManager restores the fragment into its container. A new
        // fragment is created and added only when none is found; adding one unconditionally would
        // stack a second copy.
        fragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.orderDetailFragment);
        if (fragment == null) {
            fragment = OrderDetailFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.orderDetailFragment);
        }
        // Set after the fragment is found or added, so a fragment recreated by the system gets this value again.
        fragment.setOrderNo(orderNo);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }
}
