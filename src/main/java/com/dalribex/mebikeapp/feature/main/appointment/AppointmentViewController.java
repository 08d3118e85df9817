/*
 * Drives the main screen's bike reservation panel. showAppointment fills the reserve layout, in
 * either the company or the regular variant, and showSucceed switches to the reserved layout and
 * starts a countdown. Both methods store the bike id, web links, center coordinates and operate
 * area id that onClick later uses to call AppointmentCallback or open pages. slideIn and slideOut
 * move the whole view with a translation animation, and getStatus reads the layouts' visibility to
 * report which state is showing. The countdown, cancelCountDown and reset all share the global
 * BikeState.isRiding flag.
 */
package com.dalribex.mebikeapp.feature.main.appointment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AnimationUtils2;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.widget.ClickIntervalTextView;
import com.umeng.analytics.MobclickAgent;

// 预约和预约成功视图
public class AppointmentViewController implements View.OnClickListener {
    private View view;
    /**
     * Supplies the activity used for navigation and sizing, and the callback that receives
     * reserve, cancel, find-bike and timer events.
     */
    private AppointmentContext context;;

    /**
     * Stays zero until the first slideIn. After that it holds the collapsed band height plus the
     * panel's height, as returned by getExpandedOffset.
     */
    private int expandedOffset = 0;
    /**
     * Fixed at 54dp plus the status bar height in the constructor. slideIn and slideOut use it as
     * the panel's resting translation.
     */
    private int collapsedHeight;

    private ConstraintLayout companyAppointmentLayout;
    private ImageView discountsBackground;
    private ImageView discountsIcon;
    private TextView discountsTitle;
    private ImageView rightArrow;
    private ImageView bottomBackground;
    private ImageView bikeImage;
    private TextView bikePriceIntroduce;
    private TextView driveDistance;
    private ClickIntervalTextView priceRuleButton;
    private ClickIntervalTextView appointmentButton;
    private ConstraintLayout appointmentSucceedLayout;
    private ImageView bikeSucceedImage;
    private TextView platNoText;
    private TextView countDownTimeText;
    private ClickIntervalTextView findBikeAndWhistleButton;
    private ClickIntervalTextView cancelAppointmentButton;
    private CardView searchView;

    private ConstraintLayout appointmentLayout;
    private AppCompatTextView canDriveDistanceText;
    private ProgressBar canDriveDistanceProgress;
    private AppCompatTextView batteryText;
    private ProgressBar batteryProgress;
    private ImageView companyBikeImage;
    private ClickIntervalTextView companyAppointmentButton;

    /**
     * These three links are filled by the show methods. The matching click handlers return without
     * navigating while a link is null or empty.
     */
    private String h5Title;
    private String discountUrl;
    private String priceRuleUrl;
    /**
     * Starts at 0 and is replaced by each show method. It is sent with every reserve, cancel and
     * find-bike callback, so a show method must run before those buttons are tapped.
     */
    private int bikeId;
    /**
     * Null whenever no countdown is running, because cancelCountDown clears it.
     */
    private CountDownTimer countDownTimer;
    private int operateAreaId;
    /**
     * If new data has fewer than two center coordinates, the previous values are kept.
     */
    private double centerLatitude;
    private double centerLongitude;

    public AppointmentViewController(View view, AppointmentContext controlContext) {
        this.view = view;
        this.context = controlContext;

        // On a 3x screen with a 72px status bar, this is 162 + 72 = 234px.
        collapsedHeight = DensityUtils.dp2px(controlContext.activity, 54) + StatusBarUtils.getStatusBarHeight(controlContext.activity);
        // Every public method reads the view fields, so they must be looked up here before
        // anything else runs.
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The regular and company reserve buttons share this path. A logged-out user is sent to
        // the login page, and no callback is fired.
        if (v == appointmentButton || v == companyAppointmentButton) {
            if (!ResourceUtils.isLoggedIn()) {
                ActivityNavigator.openLoginNew(context.activity);
                return;
            }
            // True means reserve, and needShowTips is true because the user tapped. Countdown
            // expiry sends false for both arguments instead.
            context.callback.onAppointmentAction(true, bikeId, true);
        } else if (v == cancelAppointmentButton) {
            // Cancelling needs no login check because a reservation already exists.
            context.callback.onAppointmentAction(false, bikeId, true);
        } else if (v == priceRuleButton) {
            if (TextUtils.isEmpty(priceRuleUrl)) {
                return;
            }
            ActivityNavigator.openWebPage(context.activity, context.activity.getResources().getString(R.string.price_rule_title), priceRuleUrl);
        } else if (v == findBikeAndWhistleButton) {
            context.callback.onFindBike(bikeId);
        } else if (v == discountsBackground) {
            if (TextUtils.isEmpty(discountUrl)) {
                return;
            }
            ActivityNavigator.openWebPage(context.activity, h5Title, discountUrl);
        } else if (v == searchView) {
            // Copies the current bike id, center coordinates and operate area id into BikeState
            // fields. It then logs a click event and opens the riding-area page for operateAreaId.
            BikeState.batteryLevel = bikeId;
            BikeState.rideDistance = centerLatitude;
            BikeState.rideCost = centerLongitude;
            BikeState.orderStatus = operateAreaId;
            MobclickAgent.onEvent(context.activity, "EventClickMainQipao");

            ActivityNavigator.openRidingArea(context.activity, operateAreaId);
        }
    }

    private void initViews() {
        appointmentLayout = view.findViewById(R.id.appointmentLayout);
        discountsBackground = view.findViewById(R.id.discountsBackground);
        discountsIcon = view.findViewById(R.id.discountsIconImageView);
        discountsTitle = view.findViewById(R.id.discountsTitleTextView);
        rightArrow = view.findViewById(R.id.rightArrowImageView);
        bottomBackground = view.findViewById(R.id.bottomBackground);
        bikeImage = view.findViewById(R.id.bikeImageView);
        bikePriceIntroduce = view.findViewById(R.id.bikePriceIntroduceTextView);
        driveDistance = view.findViewById(R.id.driveDistanceTextView);
        priceRuleButton = view.findViewById(R.id.priceRuleButton);
        appointmentButton = view.findViewById(R.id.appointmentButton);
        appointmentSucceedLayout = view.findViewById(R.id.appointmentSucceedLayout);
        bikeSucceedImage = view.findViewById(R.id.bikeSucceedImageView);
        platNoText = view.findViewById(R.id.platNoTextView);
        countDownTimeText = view.findViewById(R.id.countDownTimeTextView);
        findBikeAndWhistleButton = view.findViewById(R.id.findBikeAndWhistleButton);
        cancelAppointmentButton = view.findViewById(R.id.cancelAppointmentButton);
        searchView = view.findViewById(R.id.searchView);
        companyAppointmentLayout = view.findViewById(R.id.companyAppointmentLayout);
        canDriveDistanceText = view.findViewById(R.id.canDriveDistanceTextView);
        canDriveDistanceProgress = view.findViewById(R.id.canDriveDistanceProgress);
        batteryText = view.findViewById(R.id.batteryTextView);
        batteryProgress = view.findViewById(R.id.batteryProgress);
        companyBikeImage = view.findViewById(R.id.companyBikeImageView);
        companyAppointmentButton = view.findViewById(R.id.companyAppointmentButton);

        // The root view is registered as well. No branch in onClick matches it, so taps on the
        // panel background are consumed and do nothing.
        view.setOnClickListener(this);
        priceRuleButton.setOnClickListener(this);
        appointmentButton.setOnClickListener(this);
        findBikeAndWhistleButton.setOnClickListener(this);
        cancelAppointmentButton.setOnClickListener(this);
        discountsBackground.setOnClickListener(this);
        searchView.setOnClickListener(this);
        companyAppointmentButton.setOnClickListener(this);

        // Lets the price description shrink its text size to fit its bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(bikePriceIntroduce, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Company users never see the riding-area search card.
        if (ResourceUtils.isCompanyUser()) {
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the panel to the reserved state. A null detail leaves the layouts and stored fields
     * unchanged.
     */
    public void showSucceed(BikeDetailsResponse.DataBean detail) {
        if (detail == null) {
            return;
        }

        appointmentLayout.setVisibility(View.GONE);
        companyAppointmentLayout.setVisibility(View.GONE);
        appointmentSucceedLayout.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(bikeSucceedImage, detail.getImageUrl());
        platNoText.setText("编号" + detail.getPlateNo());
        // The timer value is multiplied by 1000 and passed in milliseconds. For example, 900 gives
        // 900000, which shows as "15:00".
        startCountDown(detail.getTimer() * 1000);
        bikeId = detail.getBikeId();
        priceRuleUrl = detail.getPriceRuleUrl();
        // The list is ordered longitude first and latitude second. Coordinates are taken only when
        // it has at least two entries.
        if (detail.getCenterLocation() != null && detail.getCenterLocation().size() > 1) {
            centerLatitude = detail.getCenterLocation().get(1);
            centerLongitude = detail.getCenterLocation().get(0);
        }
        operateAreaId = detail.getOperateAreaId();
    }

    public int getExpandedOffset() {
        return expandedOffset;
    }

    /**
     * Returns early when the panel is already visible, so expandedOffset is not recomputed while
     * it is showing.
     */
    public void slideIn() {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }

        view.setVisibility(View.VISIBLE);

        // The height is read after the view is made visible, because a GONE view has no laid-out
        // size.
        int viewHeight = DensityUtils.getViewHeight(view);
        // For example, a 234px band and a 600px panel give an offset of 834.
        expandedOffset = collapsedHeight + viewHeight;

        // Animates the Y translation over 100, with -viewHeight and collapsedHeight as the two
        // bounds.
        AnimationUtils2.animateTranslationY(view, 100, -viewHeight, collapsedHeight);
    }

    /**
     * Skips the animation if the panel is already GONE.
     */
    public void slideOut() {
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }

        int height = DensityUtils.getViewHeight(view);

        Animator animator = AnimationUtils2.animateTranslationY(view, 100, collapsedHeight, -height);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding all three layouts at the end makes getStatus return 0. The next show
                // method then starts with only its own layout visible.
                view.setVisibility(View.GONE);
                super.onAnimationEnd(animation);

                appointmentLayout.setVisibility(View.GONE);
                appointmentSucceedLayout.setVisibility(View.GONE);
                companyAppointmentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the reserve state. Company users get the battery and range layout; everyone else gets
     * the price and discount layout.
     */
    public void showAppointment(BikeDetailsResponse.DataBean data) {
        if (data == null) {
            return;
        }

        appointmentSucceedLayout.setVisibility(View.GONE);
        if (ResourceUtils.isCompanyUser()) {
            companyAppointmentLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(companyBikeImage, data.getImageUrl());
            // The battery level drives both the percentage text and both progress bars.
            batteryText.setText(data.getBatteryLevel() + "%");
            batteryProgress.setProgress(data.getBatteryLevel());
            canDriveDistanceProgress.setProgress(data.getBatteryLevel());
            // The mileage is cut to an int, so 23.8 is shown as "23KM".
            canDriveDistanceText.setText((int) data.getExtensionMileage() + "KM");
        } else {
            appointmentLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(bikeImage, data.getImageUrl());
            discountsTitle.setText(data.getDiscountTitle());
            // onClick reads the discountUrl field set below, not this tag.
            discountsBackground.setTag(data.getDiscountUrl());
            bikePriceIntroduce.setText(data.getPriceRuleStr());
            driveDistance.setText("" + (int) data.getExtensionMileage());
            // Discount type 0 hides the whole discount row and swaps in a plain rounded
            // background.
            if (data.getDiscountType() == 0) {
                setDiscountVisibility(View.GONE);
            } else {
                setDiscountVisibility(View.VISIBLE);
            }
        }
        // These are stored for both user types, because the click handlers read them.
        bikeId = data.getBikeId();
        h5Title = data.getH5Title();
        discountUrl = data.getDiscountUrl();
        priceRuleUrl = data.getPriceRuleUrl();
        if (data.getCenterLocation() != null && data.getCenterLocation().size() > 1) {
            centerLatitude = data.getCenterLocation().get(1);
            centerLongitude = data.getCenterLocation().get(0);
        }
        operateAreaId = data.getOperateAreaId();
    }

    /**
     * Stops any countdown, clears BikeState.isRiding and slides the panel out if it is showing.
     */
    public void reset() {
        cancelCountDown();
        BikeState.isRiding = false;
        if (view.getVisibility() == View.VISIBLE) {
            slideOut();
        }
    }

    /**
     * The text is set right away so the starting time appears before the first tick.
     */
    private void startCountDown(long timerInterval) {
        countDownTimeText.setText(formatTime(timerInterval));
        // A new timer is built for each given duration; any earlier timer is cancelled first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second for the whole interval.
        countDownTimer = new CountDownTimer(timerInterval, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // On any tick where AppState.loginChecked is true or BikeState.isRiding is false,
                // the timer cancels itself. The text then stops updating and onFinish is never
                // reached.
                if (AppState.loginChecked) {
                    cancelCountDown();
                    return;
                }
                if (!BikeState.isRiding) {
                    cancelCountDown();
                    return;
                }
                countDownTimeText.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Clears the timer and the flag first, then reports a cancellation with
                // needShowTips false, then the end of the countdown.
                cancelCountDown();
                context.callback.onAppointmentAction(false, bikeId, false);
                context.callback.onCountDownFinish();
            }
        };
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Public so the host can stop the timer. It clears BikeState.isRiding even when no timer
     * exists.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        BikeState.isRiding = false;
    }

    /**
     * Shows or hides the icon, title, arrow and background of the discount row together.
     */
    private void setDiscountVisibility(int visibility) {
        discountsBackground.setVisibility(visibility);
        discountsIcon.setVisibility(visibility);
        discountsTitle.setVisibility(visibility);
        rightArrow.setVisibility(visibility);

        // When the discount row is hidden, a plain white rounded background replaces the one drawn
        // for the discount row.
        if (visibility == View.GONE) {
            bottomBackground.setBackgroundResource(R.drawable.bg_white_radius);
        } else {
            bottomBackground.setBackgroundResource(R.drawable.main_appointment_background);
        }
    }

    /**
     * Returns 1 when either reserve layout is visible, 2 when the reserved layout is visible, and
     * 0 otherwise. The reserve check comes first if both are visible.
     */
    public int getStatus() {
        if (appointmentLayout.getVisibility() == View.VISIBLE || companyAppointmentLayout.getVisibility() == View.VISIBLE) {
            return 1;
        }

        if (appointmentSucceedLayout.getVisibility() == View.VISIBLE) {
            return 2;
        }

        return 0;
    }

    private String formatTime(long ms) {
        // Integer division drops the fractions. For example, 125000ms gives 2 minutes and 125 % 60
        // = 5 seconds, shown as "02:05".
        int minutes = Math.round(ms / 60000);
        int seconds = Math.round((ms / 1000) % 60);

        // Fires whenever the formatted value is exactly 2:00, including the first call from
        // startCountDown when the interval is 120000ms.
        if (minutes == 2 && seconds == 0) {
            context.callback.onTimeLeft("2");
        }

        // Pads single digits with a zero. Minutes of 100 or more print in full.
        return (minutes < 10 ? ("0" + minutes) : minutes) + ":" + (seconds < 10 ? ("0" + seconds) : seconds);
    }
}
