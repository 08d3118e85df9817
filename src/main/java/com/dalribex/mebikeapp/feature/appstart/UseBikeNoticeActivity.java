/*
 * Shows a bike-use notice whose confirm button stays disabled through a five-second countdown and
 * then becomes enabled; pressing it records the guide as seen and opens the standard main screen.
 */
package com.dalribex.mebikeapp.feature.appstart;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;

public class UseBikeNoticeActivity extends BaseActivity {

    private TextView confirmButton;

    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userbike_notice;
    }

    @Override
    protected boolean shouldRegisterNetworkReceiver() {
        return false;
    }

    public void startCountDown() {
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                long time = l / 1000;
                // Integer division gives whole seconds left, e.g. 4990 ms shows 4s; below 1000 ms
                // the result is 0 and the label is left as is until onFinish replaces it.
                if (time == 0) {
                    return;
                }
                confirmButton.setText(time + "s");
            }

            @Override
            public void onFinish() {
                confirmButton.setText("我知道了");
                confirmButton.setBackgroundResource(R.drawable.round_fed130_8dp);
                // The button is only enabled here, so it can be pressed only after the countdown
                // ends.
                confirmButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == confirmButton) {
            AppPrefs.setGuideShown();
            Intent intent = new Intent(this, com.dalribex.mebikeapp.feature.main.MainActivity540.class);
            startActivity(intent);
            // The timer has already finished by the time the button can be pressed, so it is only
            // dropped, not cancelled.
            countDownTimer = null;
            finish();
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ImageView one = (ImageView) findViewById(R.id.usebikeNoticeOneIv);
        ImageView two = (ImageView) findViewById(R.id.usebikeNoticeTwoIv);
        ImageView three = (ImageView) findViewById(R.id.usebikeNoticeThreeIv);
        confirmButton = (TextView) findViewById(R.id.userbikeNoticeTimeTv);
        startCountDown();
        // Keeps the button disabled during the countdown; onFinish is the only place that enables
        // it.
        confirmButton.setEnabled(false);
        setClickThrottle(confirmButton, 1);
    }


    @Override
    public void onBackPressed() {

    }

}
