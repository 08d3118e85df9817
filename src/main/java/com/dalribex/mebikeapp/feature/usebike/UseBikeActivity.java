/*
 * Hosts the riding screen. On create it configures the com.clj.fastble BLE client, sets
 * AppState.loginChecked, adds a UseBikeFragment that receives this activity's intent extras and
 * clears BikeState.isRiding. It then sets up a first-use guide of three images. The guide shows
 * only when AppPrefs reports a first use, and it is marked as shown immediately, so it appears
 * once even if the user leaves it early. Back presses are ignored.
 */
package com.dalribex.mebikeapp.feature.usebike;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.FragmentUtils;

public class UseBikeActivity extends BaseActivity {

  ////////////////////////////////////////////////////////////////////////
  // ToolBar
  /////////////////////////////////////////////////////////////////////////

  // 骑行引导页
  private ImageView guideImageView;
  private int guideStep = 0; // 引导页进度
  private TextView nextButton;

  private void initToolbar() {
    guideImageView = (ImageView) findViewById(R.id.guideImageView);
    nextButton = (TextView) findViewById(R.id.nextButton);
    if (AppPrefs.isFirstUseBike()) {
      AppPrefs.setFirstUseBikeShown();
      guideImageView.setVisibility(View.VISIBLE);
      nextButton.setVisibility(View.VISIBLE);
      guideImageView.setImageResource(R.mipmap.use_bike_guide_1);
    }

    nextButton.setOnClickListener(view -> {
      // guideStep walks from 0 to 1 to 2: the first click shows image 2, the second shows image 3
      // and relabels the button, and any later click hides the guide and the button.
      if (guideStep == 0) {
        guideStep++;
        guideImageView.setImageResource(R.mipmap.use_bike_guide_2);
      } else if (guideStep == 1) {
        guideStep++;
        guideImageView.setImageResource(R.mipmap.use_bike_guide_3);
        nextButton.setText(getString(R.string.use_bike_know));
      } else {
        guideImageView.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
      }
    });

    // 点击除了下一页以外不做内容
    guideImageView.setOnClickListener(view -> {

    });
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_use_bike;
  }

  ////////////////////////////////////////////////////////////////////////
  // Create
  /////////////////////////////////////////////////////////////////////////
  private UseBikeFragment useBikeFragment;

  @Override protected void onCreateContent(Bundle savedInstanceState) {
    // initialise and configure the shared client instance
    com.clj.fastble.BleManager.getInstance().init(this.getApplication());
    com.clj.fastble.BleManager.getInstance().enableLog(true);
    // Reconnects up to 3 times at 3000 ms intervals with a 3000 ms connect timeout; the operate
    // timeout below evaluates to 10000 ms.
    com.clj.fastble.BleManager.getInstance().setReConnectCount(3, 3000L);
    com.clj.fastble.BleManager.getInstance().setConnectOverTime(3000L);
    com.clj.fastble.BleManager.getInstance().setOperateTimeout(10*1000+0*1000);
    AppState.loginChecked = true;
    useBikeFragment = UseBikeFragment.newInstance();
    // Passes the activity's extras through unchanged, so the fragment sees the same keys; when the
    // intent has no extras, the fragment gets null arguments.
    useBikeFragment.setArguments(getIntent().getExtras());
    FragmentUtils.addFragment(getSupportFragmentManager(), useBikeFragment, R.id.useBikeFragment);
    BikeState.isRiding = false;
    initToolbar();
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first one after create.
    checkLocationAvailable();
  }

  @Override protected void onStop() {
    super.onStop();
  }

  /**
   * The body is empty and super is not called, so the back key never finishes this activity.
   */
  @Override public void onBackPressed() {
    // do nothing
  }

}
