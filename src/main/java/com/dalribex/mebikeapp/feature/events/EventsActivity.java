/*
 * Hosts EventsFragment in the base activity's toolbar screen under a fixed title. It passes
 * intentType 2, so the fragment hides its own toolbar and relies on the one this activity shows.
 * It then adds the fragment into contentLayout.
 */
package com.dalribex.mebikeapp.feature.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.util.FragmentUtils;

public class EventsActivity  extends BaseActivity {
    private Fragment fragment;
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "活动中心";
    }
    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        fragment = EventsFragment.newInstance();
        Bundle bundle = new Bundle();
        // Type 2 tells the fragment to hide its own toolbar, since shouldShowToolbar already gives
        // this screen one.
        bundle.putInt("intentType", 2);
        fragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentLayout);
    }

}
