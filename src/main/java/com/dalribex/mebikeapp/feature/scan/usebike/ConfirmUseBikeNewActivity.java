/*
 * Shows the ride-confirmation screen. On create it fills the labels, hint image, distance and
 * battery text from static BikeState values, then builds a ConfirmUseBikePresenterImpl, which
 * registers itself back through attachView. onClick routes clicks on the return-area button, the
 * confirm button and the WeChat pay-score banner either to navigation or to presenter calls. The
 * presenter answers through the ConfirmUseBikeView methods: it reads the use type and intent type
 * from this activity and asks it to start the WeChat flow or hide the banner. Each onResume asks
 * the presenter to check pay-score state, which does work only after a WeChat flow was launched.
 */
package com.dalribex.mebikeapp.feature.scan.usebike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.area.category.BikeCategory;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.listener.ShareResultListener;
import com.dalribex.pay.wechat.WechatShare;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>Description:确认用车界面</p>
 */

public class ConfirmUseBikeNewActivity extends BaseActivity implements View.OnClickListener,
    PayResultListener, ShareResultListener, ConfirmUseBikeView {
  private TextView useBikeIntroduceRightTextView;
  private TextView dispatchIntroduceTextView;
  private TextView intoReturnAreaButton;
  private TextView drivingDistanceTextView;
  private ImageView hintImageView;
  private TextView batteryIntroduceTextView;
  private TextView confirmButton;
  private ImageView wechatPayFirstImageView;

  /**
   * Assigned in onCreateContent, and both onClick and onResume dereference it, so it must be set
   * before either of them runs.
   */
  private ConfirmUseBikePresenter presenter;
  /**
   * Read from the "intentType" extra and set to 1 when that extra is missing; the presenter
   * submits a value of 3 as 2.
   */
  private int intentType;

  /////////////////////////////////////////////////////////////////////////
  // ToolBar
  /////////////////////////////////////////////////////////////////////////

  @Override protected boolean shouldShowToolbar() {
    return true;
  }

  @Override public String getRightButtonText() {
    return "计价规则";
  }

  /**
   * Runs the base handling, then opens the pricing-rule web page for the current bike. Nothing
   * opens when BikeState.bikeNo is null or empty, because TextUtils.isEmpty covers both cases.
   */
  @Override public void setRightButtonClickListener(View rightView) {
    super.setRightButtonClickListener(rightView);
    if (!TextUtils.isEmpty(BikeState.bikeNo)) {
      ActivityNavigator.openWebPage(this, getResources().getString(R.string.price_rule_title),
          BikeState.bikeNo);
    }
  }

  private void initToolbar() {
    // The pay banner shows only when pricePerHour is exactly 1 and reserveTime is 0, and its image
    // is loaded from BikeState.endTime. Any other combination hides it, and hideWechatPayImage can
    // hide it later.
    if (BikeState.pricePerHour == 1 && BikeState.reserveTime == 0) {
      wechatPayFirstImageView.setVisibility(View.VISIBLE);
      ImageLoader.displayImage(wechatPayFirstImageView, BikeState.endTime);
    } else {
      wechatPayFirstImageView.setVisibility(View.GONE);
    }
  }


  /////////////////////////////////////////////////////////////////////////
  // Create
  /////////////////////////////////////////////////////////////////////////
  @Override protected int getLayoutResId() {
    return R.layout.activity_confirm_use_bike_new;
  }

  @Override protected void onCreateContent(Bundle savedInstanceState) {
    setToolbarBackgroundColor(R.color.background_color);
    intentType = getIntent().getIntExtra("intentType", 1);
    TextView useBikeIntroduceLeftTextView =
        (TextView) findViewById(R.id.useBikeIntroduceLeftTextView);
    useBikeIntroduceRightTextView = (TextView) findViewById(R.id.useBikeIntroduceRightTextView);
    dispatchIntroduceTextView = (TextView) findViewById(R.id.dispatchIntroduceTextView);
    intoReturnAreaButton = (TextView) findViewById(R.id.intoReturnAreaButton);
    drivingDistanceTextView = (TextView) findViewById(R.id.drivingDistanceTextView);
    hintImageView = (ImageView) findViewById(R.id.hintImageView);
    batteryIntroduceTextView = (TextView) findViewById(R.id.batteryIntroduceTextView);
    confirmButton = (TextView) findViewById(R.id.confirmButton);
    wechatPayFirstImageView = (ImageView) findViewById(R.id.wechatPayFirstImageView);
    intoReturnAreaButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    wechatPayFirstImageView.setOnClickListener(this);

    // Picks the hint texts and image by matching rideTime against the BikeCategory codes. If
    // rideTime matches none of the three codes, the layout's default texts and image stay in
    // place.
    if (BikeState.rideTime == BikeCategory.HALF_PRICE.code) {
      useBikeIntroduceLeftTextView.setText("\u9a91\u81f3");
      useBikeIntroduceRightTextView.setText("\u5185\u8fd8\u8f66\u534a\u4ef7");
      dispatchIntroduceTextView.setText("\u8fd8\u8f66\u533a\u57df\u5916\u8fd8\u8f66\u4f1a\u4ea7\u751f\u8c03\u5ea6\u8d39");
      hintImageView.setImageResource(R.mipmap.confirm_use_bike_half_picture);
    } else if (BikeState.rideTime == BikeCategory.IN_FORBID_TRAVEL.code) {
      useBikeIntroduceLeftTextView.setText("\u8bf7\u9a91\u5f80");
      useBikeIntroduceRightTextView.setText("\u8fd8\u8f66");
      dispatchIntroduceTextView.setText("\u5426\u5219\u4f1a\u4ea7\u751f\u8f66\u8f86\u8c03\u5ea6\u8d39");
      hintImageView.setImageResource(R.mipmap.confirm_use_bike_forbidden_picture);
    } else if (BikeState.rideTime == BikeCategory.GENERAL.code) {
      useBikeIntroduceLeftTextView.setText("\u9700\u5728");
      useBikeIntroduceRightTextView.setText("\u5185\u8fd8\u8f66");
      dispatchIntroduceTextView.setText("\u5426\u5219\u4f1a\u4ea7\u751f\u8f66\u8f86\u8c03\u5ea6\u8d39");
      hintImageView.setImageResource(R.mipmap.confirm_use_bike_normal_picture);
    }
    // Appends "km" to lockStatus, so a value of 12 shows as "12km".
    drivingDistanceTextView.setText(BikeState.lockStatus + "km");
    // A bikeType below 30 selects the first battery text and 30 or above selects the second; for
    // example, 29 takes the first branch and 30 takes the second.
    if (BikeState.bikeType < 30) {
      batteryIntroduceTextView.setText("\u7eed\u822a \u52a8\u529b\u53ef\u80fd\u6709\u6240\u4e0b\u964d");
    } else {
      batteryIntroduceTextView.setText("\u7eed\u822a \u7535\u91cf\u5145\u6c9b");
    }

    // The presenter's constructor calls attachView on this activity, so setPresenter runs during
    // this line.
    presenter = new ConfirmUseBikePresenterImpl(this, this);
    // The presenter checks the same flag in confirmUseBike. When it is set, the return-area entry
    // is hidden and confirming submits a plain order instead of a reserve order.
    if (ResourceUtils.isReturnAreaDisabled()) {
      intoReturnAreaButton.setVisibility(View.GONE);
    }

    initToolbar();
  }

  /////////////////////////////////////////////////////////////////////////
  // Listener
  /////////////////////////////////////////////////////////////////////////
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.intoReturnAreaButton:
        // Opens the riding-area screen with the constant 3 and three BikeState values.
        ActivityNavigator.openRidingAreaAt(this, 3,
            BikeState.rideDistance, BikeState.rideCost, BikeState.orderStatus);
        break;
      case R.id.confirmButton:
        presenter.confirmUseBike();
        break;
      case R.id.wechatPayFirstImageView:
        // 微信支付开通
        MobclickAgent.onEvent(this, "ConfirmUseBikeWxPayOpenExclusive");
        // The presenter fetches the parameters, calls startWechatPay and then marks a pending
        // check for the next onResume.
        presenter.requestWechatPayParams();
        break;
    }
  }


  /////////////////////////////////////////////////////////////////////////
  // Life Cycle
  /////////////////////////////////////////////////////////////////////////
  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first. The presenter returns at once unless a WeChat
    // flow was started, so coming back from WeChat triggers exactly one state check.
    presenter.checkPayScoreState();
  }

  /////////////////////////////////////////////////////////////////////////
  // Request
  /////////////////////////////////////////////////////////////////////////
  @Override public void onSuccess() {
  }

  @Override public void onError(String message) {
  }

  @Override public void onFailure(String message) {
  }

  @Override public void onSuccess2() {
  }

  @Override public void startWechatPay(GetWechatPayServiceParams.DataBean dataBean) {
    // Hands the server-supplied appId, businessType, query and extInfo to WechatShare, passing
    // this activity as the second argument.
    WechatShare.share(dataBean.getAppId(), this, dataBean.getBusinessType(), dataBean.getQuery(),
        dataBean.getExtInfo());
  }

  @Override public void hideWechatPayImage() {
    wechatPayFirstImageView.setVisibility(View.GONE);
  }

  @Override public int getUseType() {
    // The use type is read from BikeState.batteryLevel; the presenter passes it to both order
    // submissions and to openUseBikeOrder.
    return BikeState.batteryLevel;
  }

  @Override public int getIntentType() {
    return intentType;
  }

  /**
   * Called from the presenter's constructor, and it hooks the presenter into the base activity
   * through setPresenter.
   */
  @Override
  public void attachView(ConfirmUseBikePresenter presenter) {
    setPresenter(presenter);
  }
}
