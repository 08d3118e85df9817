/*
 * Shows a saved splash advertisement over the splash layout and then closes itself. On create it
 * parses the ad JSON kept in preferences and posts a finish three seconds out on the activity
 * handler, which is the exit path when no ad is shown. If the first ad entry is inside its time
 * window and its interval since the last display has passed, showAdvertisement drops that pending
 * finish, loads the image, starts a three-second skip timer that finishes instead, and stores the
 * display time for the next check.
 */
package com.dalribex.mebikeapp.feature.appstart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AnimationUtils2;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.bumptech.glide.Glide;

public class AdvertisementActivity extends BaseActivity {

    private ImageView splashImage;
    private ImageView loginImage;
    private TextView shutdownButton;
    /**
     * Created only in startSkipTimer, so it stays null when no ad is shown; cancelSkipTimer checks
     * for that.
     */
    private CountDownTimer skipTimer;

    /**
     * Millisecond timestamp of the last ad display, read from preferences and compared with the
     * ad's interval.
     */
    private long adShownTime;
    private NoticeResponse notice;
    private ConstraintLayout splashLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean shouldRegisterNetworkReceiver() {
        return false;
    }

    private void startSkipTimer() {
        // Runs for 3000 ms with empty ticks; only onFinish matters, closing the screen with the
        // exit animation.
        skipTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
                AnimationUtils2.exitDialogAnimation(AdvertisementActivity.this);
            }
        };
        skipTimer.start();
    }

    private void cancelSkipTimer() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        String splashAdvertDataStr = AppPrefs.getSplashAdvertData();
        adShownTime = AppPrefs.getSplashAdvertOpenTimer();
        // An empty stored string leaves notice null, which the ad condition below checks first.
        if (!TextUtils.isEmpty(splashAdvertDataStr)) {
            notice = JsonUtils.fromJson(splashAdvertDataStr, NoticeResponse.class);
        }
        splashLayout = (ConstraintLayout) findViewById(R.id.splashLayout);
        shutdownButton = (TextView) findViewById(R.id.shutdownButton);
        splashImage = (ImageView) findViewById(R.id.splashImageView);
        loginImage = (ImageView) findViewById(R.id.loginImageView);
        shutdownButton.setOnClickListener(v -> {
            cancelSkipTimer();
            // Drops the delayed finish posted below so the activity is not finished a second time.
            getHandler().removeCallbacksAndMessages(null);
            finish();
            AnimationUtils2.exitDialogAnimation(AdvertisementActivity.this);
        });
        getHandler().postDelayed(() -> {
            finish();
            AnimationUtils2.exitDialogAnimation(AdvertisementActivity.this);
        }, 3000);

        // Only inside the ad's time window and once its interval since the last display has passed
        if (null != notice && notice.getData() != null && !CollectionUtils.isEmpty(notice.getData().getNoticeVos())
                && notice.getData().getNoticeVos().get(0).getEndTimer() > System.currentTimeMillis()
                && notice.getData().getNoticeVos().get(0).getStartTimer() < System.currentTimeMillis()
                && (notice.getData().getNoticeVos().get(0).getAdIntervalTime() * 1000 < (System.currentTimeMillis() - adShownTime))) {
            // The interval is in seconds and elapsed time is in milliseconds: an interval of 3600
            // needs more than 3,600,000 ms since adShownTime, so an ad last shown two hours ago
            // (7,200,000 ms) is shown again.
            showAdvertisement(notice.getData().getNoticeVos().get(0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            cancelSkipTimer();
            ResourceUtils.releaseImage(splashImage);
            ResourceUtils.releaseImage(loginImage);
            splashLayout.removeAllViews();
            splashImage = null;
            loginImage = null;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Empty body disables the Back key while the splash or ad is on screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void showAdvertisement(NoticeResponse.DataBean.NoticeVosBean bean) {
        // Removes the three-second finish posted in onCreateContent, leaving the skip timer
        // started below to close the screen.
        getHandler().removeCallbacksAndMessages(null);
        Glide.with(App.getInstance())
                .asBitmap()
                .load(bean.getImgUrl()).placeholder(R.mipmap.splash)
                .error(R.mipmap.splash)
                .fallback(R.mipmap.splash)
                .into(splashImage);
        loginImage.setVisibility(View.VISIBLE);
        shutdownButton.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBar(AdvertisementActivity.this, false);
        startSkipTimer();
        AppPrefs.setSplashAdvertOpenTimer(System.currentTimeMillis());
        splashImage.setOnClickListener(v -> {
            // Link type 1 stops both timers and finishes after opening the web page; type 2 opens
            // the target but leaves the skip timer running, so the screen still closes when it
            // fires; any other type makes the tap do nothing.
            if (bean.getHrefType() == 1) {
                getHandler().removeCallbacksAndMessages(null);
                cancelSkipTimer();
                ActivityNavigator.openWebPageWithShare(AdvertisementActivity.this, bean.getNoticeTitle(), bean.getHrefUrl(), bean.getShareFlag(), bean.getNoticeContent());
                finish();
                AnimationUtils2.exitDialogAnimation(AdvertisementActivity.this);
            } else if (bean.getHrefType() == 2) {
                ActivityNavigator.openByType(AdvertisementActivity.this, bean.getHrefUrl());
                AnimationUtils2.exitDialogAnimation(AdvertisementActivity.this);
            }

        });
    }

}
