/*
 * Splash screen that shows a splash ad on a launch after the first guide has been shown and no ad
 * flag is stored. The next launch clears the flag and uses the plain parent SplashActivity, so the
 * two alternate. On Android M and up it first requests missing runtime permissions and loads the
 * ad only if all are granted; otherwise it opens the app settings. The ad callbacks, onPause and
 * onResume share isPaused to decide when the page ends and moves on through navigateNext.
 */
package com.dalribex.mebikeapp.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.feature.appstart.splash.SplashActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示开屏广告的activity
 */

public class GDTSplashActivity extends SplashActivity implements SplashADListener {

    private ViewGroup adContainer;
    private SplashAD splashAD;
    private TextView skipButton;
    private ImageView splashImageView;
    /**
     * When true, navigateNext is called before finishing, and it can be turned off with the
     * "need_start_demo_list" extra.
     */
    private boolean needStartDemoList = true;
    /**
     * Set true at the end of every onResume and false in onPause, so it is true while the activity
     * is in front; requestPermissions2 reads it to choose between finishing and only marking.
     */
    public boolean isPaused = false;

    @TargetApi(Build.VERSION_CODES.M)
    private void showGpsSettingsDialog() {
        List<String> pss = new ArrayList<>();
        // Only permissions not yet granted are collected; with none missing the ad loads at once,
        // otherwise the answer arrives in onRequestPermissionsResult under request code 1024.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) pss.add(Manifest.permission.READ_PHONE_STATE);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) pss.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) pss.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) pss.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) pss.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (pss.size() == 0) {
            loadAd(this, adContainer, skipButton, "YOUR_GDT_APP_ID", startAdTimer(), this, 0);
        } else {
            String[] permissions = new String[pss.size()];
            pss.toArray(permissions);
            requestPermissions(permissions, 1024);
        }
    }

    /**
     * Returns the placement id from the pos_id extra, or the built-in id when the extra is missing
     * or empty.
     */
    private String startAdTimer(){
      String id= getIntent().getStringExtra("pos_id");
      if(TextUtils.isEmpty(id)) return "YOUR_GDT_SPLASH_POS_ID";
      return id;
    }
    private int minDisplayTime = 2000;// 最短SplashAd展示时间
    private long startTime = 0;
    /**
     * Main-looper handler, so the delayed finish in onNoAD runs on the UI thread; onDestroy clears
     * it so a pending finish does not run after the activity is gone.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper());
    /**
     * 第二次调用时结束开屏页，否则仅做标记
     */
    private void requestPermissions2() {
        // Example: the ad is dismissed while the page is in front, so isPaused is true and the
        // page moves on at once. If the user left first, onPause cleared the flag, so dismissal
        // only sets it, and the next onResume calls here again and finishes.
        if (isPaused) {
            if (needStartDemoList) {
                navigateNext();
            }
            finish();
        } else {
            isPaused = true;
        }
    }

    @Override
    public void onADClicked() {
        // getExt may be null, and then an empty click URL is logged.
        Log.i("AD_GDTSPLASH", "SplashADClicked clickUrl: " +
                (this.splashAD.getExt() != null ? this.splashAD.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_GDTSPLASH", "SplashADDismissed");
        requestPermissions2();
    }

    @Override
    public void onADExposure() {
        Log.i("AD_GDTSPLASH", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_GDTSPLASH", "SplashADFetch expireTimestamp:" + expireTimestamp);


    }

    @Override
    public void onADPresent() {
        Log.i("AD_GDTSPLASH", "SplashADPresent");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_GDTSPLASH", "SplashADTick " + millisUntilFinished + "ms");
        if (skipButton != null) {
            // Example: 2600 ms left shows 3, because Math.round of 2.6 gives 3.
            skipButton.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes Back and Home key events delivered here, so they do not
            // close the splash while the ad runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_GDTSPLASH", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                error.getErrorCode(), error.getErrorMsg()));
        // Example: a failure 500 ms after loadAd waits 1500 ms more, so the splash stays at least
        // minDisplayTime; a failure after 2500 ms waits 0.
        long alreadyDelayMills = System.currentTimeMillis() - startTime;
        long shouldDelayMills = alreadyDelayMills > minDisplayTime ? 0 : minDisplayTime
                - alreadyDelayMills;

        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ends the same way as a dismissed ad.
                if (needStartDemoList) {
                    navigateNext();
                }
                finish();
            }

        }, shouldDelayMills);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            // An empty results array counts as all granted, since allPermissionsGranted finds no
            // denial in it.
            if (allPermissionsGranted(grantResults)) {
                loadAd(this, adContainer, skipButton, "YOUR_GDT_APP_ID", startAdTimer(), this, 0);
            } else {
                Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG)
                        .show();
                // Opens this app's system details page, where permissions can be turned on, and
                // then finishes the splash.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            requestPermissions2();
        }
        isPaused = true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // A launcher intent reaching an activity that is not the root of its task is
                // finished at once, so the splash is not shown again over the existing task.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        SharedPreferences sharedPreferenses = this.getBaseContext().getSharedPreferences("mebike_sp",
                Context.MODE_PRIVATE);

        // advCount in the mebike_sp preferences acts as the alternation flag between the ad and
        // the plain splash.
        String advCount = sharedPreferenses.getString("advCount", "");
        // First guide shown and no stored count: "1" is stored and the ad is shown. Any other case
        // removes the count and shows the plain splash, so once the guide has been shown the ad
        // appears on every other launch.
        if(AppPrefs.isFirstGuideShown() && ("".equals(advCount)||advCount==null)){
            SharedPreferences.Editor editor = sharedPreferenses.edit();
            editor.putString("advCount","1"); //于是就存储了一个“1”。
            // commit writes the flag to disk synchronously before the ad path continues.
            editor.commit();
        }else{
            SharedPreferences.Editor editor = sharedPreferenses.edit();
            editor.remove("advCount");
            editor.commit();
            // On this path the parent is told navigation is not blocked; the ad path below sets it
            // to blocked, and both set this before calling the parent's onCreateContent.
            super.setNavigationBlocked(false);
            super.onCreateContent(savedInstanceState);
            return;
        }
        super.setNavigationBlocked(true);


        super.onCreateContent(savedInstanceState);

        // The ad layout is set after the parent's onCreateContent, so it replaces the content view
        // the parent set.
        setContentView(R.layout.activity_gdt_splash);
        adContainer = findViewById(R.id.adLayout);

        // With custom_skip_btn true, the layout's skip button is shown, passed to the SDK as the
        // skip view, and filled by onADTick; otherwise skipButton stays null.
        boolean customShutdown = getIntent().getBooleanExtra("custom_skip_btn", false);
        if (customShutdown) {
            skipButton = findViewById(R.id.shutdownButton);
            skipButton.setVisibility(View.VISIBLE);
        }
        splashImageView = (ImageView) findViewById(R.id.splashImageView);
        final boolean needLogo = getIntent().getBooleanExtra("need_logo", true);
        needStartDemoList = getIntent().getBooleanExtra("need_start_demo_list", true);
        if (!needLogo) {
            View view = findViewById(R.id.loginImageView);
            view.setVisibility(View.GONE);
        }
        // Runtime permissions exist from M on, so earlier versions load the ad directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showGpsSettingsDialog();
        } else {
            loadAd(this, adContainer, skipButton, "YOUR_GDT_APP_ID", startAdTimer(), this, 0);
        }

    }

    private boolean allPermissionsGranted(final int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gdt_splash;
    }

    private void loadAd(Activity context, ViewGroup adContainer, View skipContainer,
                        final String appId, String placementId, final SplashADListener listener, int fetchDelay) {
        // startTime is taken before the fetch, so onNoAD measures the display time from the
        // request.
        startTime = System.currentTimeMillis();
        // Each call in this class passes a fetchDelay of 0.
        splashAD = new SplashAD(context, skipContainer, appId, placementId, listener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }
}
