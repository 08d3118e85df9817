/*
 * Shows the three-page guide pager and, once the last page's button is pressed, records that the
 * guide was seen and opens the personal or standard main screen before finishing.
 */
package com.dalribex.mebikeapp.feature.appstart;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.personal.main.PersonalMainActivity;
import com.dalribex.mebikeapp.util.ResourceUtils;

public class GuideActivity extends BaseActivity {


    private ViewPager viewPager;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean shouldRegisterNetworkReceiver() {
        return false;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.vpGuide);
        GuideAdapter guideAdapter = new GuideAdapter(this);
        viewPager.setAdapter(guideAdapter);
        // The adapter reads this listener only when it builds the third page, so it must be set
        // before the user pages that far.
        guideAdapter.setOnGuideOkClickListener(new GuideAdapter.GuideOkListener() {
            @Override
            public void onGuideOk() {
                AppPrefs.setGuideShown();
                Intent intent = ResourceUtils.isPersonalVersion() ? new Intent(GuideActivity.this, PersonalMainActivity.class) :
                        new Intent(GuideActivity.this, MainActivity540.class);
                startActivity(intent);
                finish();
            }
        });
    }



    /**
     * Empty body keeps Back from leaving the guide.
     */
    @Override
    public void onBackPressed() {

    }

}
