/*
 * Hosts a single CobinDetailFragment in the frameLayout container under a toolbar titled from
 * string_cobin followed by 明细. That is the same text WolletDetailTypeActivity puts on its label
 * when the wallet type is chosen.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.util.FragmentUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

/**
 * 中心钱包明细的activity
 */
public class CobinDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_framlayout;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.string_cobin) + "明细";
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // A recreated activity gets its fragment back from the system, so only a first start
        // adds one.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        CobinDetailFragment cobinDetailFragment = new CobinDetailFragment();
        // The fragment loads its own first page once its view is set up, so the activity only
        // places it.
        FragmentUtils.addFragment(getSupportFragmentManager(), cobinDetailFragment, R.id.frameLayout);
    }

}
