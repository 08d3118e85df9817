/*
 * One screen that switches between the center wallet details and the card details inside a single
 * frame. A tap on the type label opens a TypeSelectPopup. The chosen type renames the label and
 * calls switchFragment. switchFragment adds each fragment the first time and only hides or shows
 * it after that, so both fragments keep their loaded lists while hidden.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.usercenter.mycards.infinitecard.InfiniteCardDetailFragment;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin.CobinDetailFragment;
import com.dalribex.mebikeapp.util.ResourceUtils;

/**
 * 明细总入口
 */
public class WolletDetailTypeActivity extends BaseActivity {
    private TypeSelectPopup typePopup;
    private TextView typeSelectTextView;
    private FrameLayout contentFrameLayout2;
    /**
     * Starts as a blank Fragment that matches neither real fragment, so the first switchFragment
     * call does not return early.
     */
    private Fragment currentFragment = new Fragment();
    private CobinDetailFragment cobinFragment;
    private InfiniteCardDetailFragment infiniteCardFragment;

    @Override
    protected String getTitleText() {
        return "明细";
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wollet_detail_type;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.white_color);
        typeSelectTextView = findViewById(R.id.wolletDetailTypeSelectTv);
        contentFrameLayout2 = findViewById(R.id.wolletDetailTypeSFrameLayout);
        cobinFragment = new CobinDetailFragment();
        infiniteCardFragment = new InfiniteCardDetailFragment();
        setClickThrottle(typeSelectTextView, 1);
        // The wallet details are the fragment shown first.
        switchFragment(cobinFragment);
    }

    private void switchFragment(Fragment targetFragment) {
        // Choosing the type that is already shown does nothing.
        if (currentFragment == targetFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // On first use the target is added to the frame and the old fragment is hidden. Later
        // switches hide and show fragments without recreating them.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            // commitAllowingStateLoss keeps the commit from throwing if it runs after the
            // activity's state has been saved.
            ft.add(R.id.wolletDetailTypeSFrameLayout, targetFragment).commitAllowingStateLoss();
        } else {
            ft.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        }
        currentFragment = targetFragment;
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == typeSelectTextView) {
            if (typePopup == null) {
                // The popup is built once and reused on later taps.
                typePopup = new TypeSelectPopup(this, typeSelectTextView);
            }
            typePopup.show(typeSelectTextView);
            // Sets a new listener on every tap. The new one replaces the old, so only one listener
            // responds.
            typePopup.setOnTypeSelectListener(new TypeSelectPopup.TypeSelectListener() {
                @Override
                public void onTypeSelected(int selectedType) {
                    // 0 selects the wallet fragment and 1 the card fragment, matching the values
                    // that TypeSelectPopup reports.
                    if (selectedType == 0) {
                        String str = ResourceUtils.getString(R.string.string_cobin) + "明细";
                        typeSelectTextView.setText(str);
                        switchFragment(cobinFragment);
                    } else if (selectedType == 1) {
                        typeSelectTextView.setText("畅行卡明细");
                        switchFragment(infiniteCardFragment);
                    }
                }
            });
        }
    }
}
