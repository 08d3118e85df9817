/*
 * Full-screen host for UserCenterFragment with no toolbar. The fragment gets intentType 2, which
 * in UserCenterFragment always shows the back icon and makes onResume fetch data directly rather
 * than triggering the pull-to-refresh animation.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.util.FragmentUtils;

public class UserCenterActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // A recreated activity gets its fragment back from the system, so only a first start
        // adds one.
        if (getSupportFragmentManager().findFragmentById(R.id.contentLayout) != null) {
            return;
        }
        UserCenterFragment fragment = UserCenterFragment.newInstance();
        Bundle extras = new Bundle();
        // Any value other than 1 makes the fragment skip its initial auto-refresh.
        extras.putInt("intentType", 2);
        fragment.setArguments(extras);

        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentLayout);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }
}
