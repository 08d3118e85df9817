/*
 * Launch screen that runs app start-up and then moves on to the guide or the main screen. On
 * create it closes other tracked activities, reads push extras, wires the skip button and runs
 * initialisation on an IO thread: push SDK, preference sync into AppState, adcode, URL config and
 * the guide flag. Back on the main thread it loads login-related data, starts promotions when an
 * adcode is known, then, unless navigation is blocked, requests the advert for returning users and
 * asks for permissions. navigateNext is then reached from the permission grant, the ad timer, the
 * skip button or an ad tap.
 */
package com.dalribex.mebikeapp.feature.appstart.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.AppInitializer;
import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.LocationListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.dialog.DoubleButtonTipsDialog;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.personal.main.PersonalMainActivity;
import com.dalribex.mebikeapp.http.service.PromoInitializer;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.service.GeTuiIntentService;
import com.dalribex.mebikeapp.service.MebikePushService;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.velnono.base.util.ActivityManager2;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SplashActivity extends BaseActivity implements AdvertView, LocationListener {

    /**
     * When true by the time start-up finishes, neither the advert nor the permission request is
     * started, so nothing here navigates on its own.
     */
    private boolean navigationBlocked = false;
    private ImageView splashImage;
    private TextView shutdownButton;
    private CountDownTimer adTimer;
    private SplashPresenter presenter2 = new SplashPresenter(this,this);
    /**
     * Written on the IO thread during start-up and read on the main thread afterwards; it stays
     * false until start-up has run, which sends navigateNext to the guide.
     */
    private boolean guideShown;
    private Observable<Boolean> permissionRequest;
    /**
     * Value 3 means the launch intent also carries a bikeId; both are forwarded to the main
     * screen.
     */
    private int pushType;
    private int bikeId;
    private CountDownTimer fallbackTimer;
    /**
     * Set by the skip button so a later advert cannot start the ad timer and navigate a second
     * time.
     */
    private boolean shutdownClicked = false;
    private ConstraintLayout splashLayout;
    private ImageView loginImage;
    private boolean awaitingLocation = true;

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean shouldRegisterNetworkReceiver() {
        return false;
    }

    public void setNavigationBlocked(boolean blocked) {
        this.navigationBlocked = blocked;
    }

    /**
     * Nulls each timer after cancelling, so calling it again is harmless.
     */
    private void cancelTimers() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        if (fallbackTimer != null) {
            fallbackTimer.cancel();
            fallbackTimer = null;
        }
    }

    private void startAdTimer() {
        if (shutdownClicked) {
            return;
        }
        // After 3000 ms onFinish navigates and finishes when no fallback timer is set.
        adTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (fallbackTimer == null) {
                    navigateNext();
                    finish();
                }
            }
        };

        adTimer.start();
    }

    @Override
    protected void onCreateContent(Bundle paramBundle) {
        ActivityManager2.getInstance().finishAllExcept(new String[0]);
        Intent intent = getIntent();
        // pushType defaults to 0; bikeId is read only for push type 3 and stays 0 otherwise.
        if(intent !=null) {
            pushType = intent.getIntExtra("pushType", 0);
            if (pushType == 3) {
                bikeId = intent.getIntExtra("bikeId", 0);
            }
        }

        shutdownButton = (TextView) findViewById(R.id.shutdownButton);
        splashImage = (ImageView) findViewById(R.id.splashImageView);
        loginImage = (ImageView) findViewById(R.id.loginImageView);
        splashLayout = (ConstraintLayout) findViewById(R.id.splashLayout);
        shutdownButton.setOnClickListener(v -> {
            // Disabling the button and cancelling the timers keeps a second tap or the ad timer
            // from navigating again.
            shutdownButton.setEnabled(false);
            shutdownClicked = true;
            cancelTimers();
            navigateNext();
            finish();
        });
        AppState.screenSize = DensityUtils.getScreenSize(this);

        AppInitializer.initialize();

        // Emits no items, only completion. An exception thrown inside is delivered to onError,
        // which calls onComplete, so the main-thread steps run even when start-up fails part way.
        Observable.create(emitter -> {
            PushManager.getInstance().initialize(getApplicationContext(), MebikePushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
            AppPrefs.syncToAppState();

            if (TextUtils.isEmpty(AppState.adcode)) {
                AppState.adcode = AppPrefs.getAdcode();
            }
            UrlConfig.refresh();
            guideShown = AppPrefs.isFirstGuideShown();
            com.dalribex.mebikeapp.util.AppInitializer.INSTANCE.init(SplashActivity.this);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                onComplete();
            }

            @Override
            public void onComplete() {
                UrlConfig.refresh();
                if (ResourceUtils.isLoggedIn()) {
                    presenter2.loadPersonVisible();
                    com.dalribex.mebikeapp.util.AppInitializer.INSTANCE.logLoginData();
                }

                if (!TextUtils.isEmpty(AppState.adcode)) {
                    PromoInitializer.INSTANCE.init(SplashActivity.this);
                }
                if (!navigationBlocked) {
                    if (guideShown) {
                        // Only returning users, who have seen the guide, get an advert, requested
                        // 100 ms later; permissions are asked for either way.
                        getHandler().postDelayed(() -> presenter2.loadAdvert(), 100);
                    }
                    // Errors from the permission request are ignored, leaving the screen in place.
                    try {
                        requestPermissions2();
                    } catch (Throwable ignored) {

                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            cancelTimers();
            // Removes the location listener registered under this class's name.
            App.getInstance().removeLocationListener("SplashActivity");
            permissionRequest = null;
            if(splashLayout!=null){
                splashLayout.removeAllViews();
            }
            if (splashImage != null) {
                ResourceUtils.releaseImage(splashImage);
                splashImage = null;
            }
            if (loginImage != null) {
                ResourceUtils.releaseImage(loginImage);
                loginImage = null;
            }

        } catch (Throwable ignored) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        App.getInstance().setEnabled(true);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions2() {
        // RxPermissions emits a single true only when all five permissions are granted, otherwise
        // false.
        permissionRequest = new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                .ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        permissionRequest.subscribe(aBoolean -> {
            if (aBoolean) {
                // If showAdvert runs before this delay ends, its removeCallbacksAndMessages drops
                // this navigation and the 3000 ms ad timer navigates instead.
                getHandler().postDelayed(() -> {
                    navigateNext();
                    finish();
                }, 1100);
            } else {
                // Denial shows a two-button dialog whose listener finishes this activity, opening
                // permission settings on one path.
                DoubleButtonTipsDialog.Builder builder = new DoubleButtonTipsDialog.Builder(getSupportFragmentManager());
                builder.setButtonCount(2);
                builder.setContent("缺少必要权限无法正常使用，请点击【确定】按钮前往设置中心进行授权");
                builder.setIconRes(R.mipmap.yellow_tips_icon);
                builder.setCallback(new PermissionDialogListener(this));
                builder.build();
                builder.show();
            }
        });
    }

    public void navigateNext() {
        // The guide takes precedence over the main screen and receives none of the push extras.
        if (!guideShown) {
            ActivityNavigator.openGuide(SplashActivity.this);
            return;
        }

        Intent intent;
        if (ResourceUtils.isPersonalVersion()) {
            // If the main screen already exists, the activities above it are closed and no new one
            // is started, so push extras are not delivered on this path.
            if (ActivityManager2.getInstance().containsActivity(PersonalMainActivity.class.getSimpleName())) {
                ActivityManager2.getInstance().finishAboveActivity(PersonalMainActivity.class.getSimpleName());
                return;
            }
            intent = new Intent(SplashActivity.this, PersonalMainActivity.class);
        } else {
            if (ActivityManager2.getInstance().containsActivity(MainActivity540.class.getSimpleName())) {
                ActivityManager2.getInstance().finishAboveActivity(MainActivity540.class.getSimpleName());
                return;
            }
            intent = new Intent(SplashActivity.this, MainActivity540.class);
        }
        // For example pushType 3 with bikeId 17 sends both extras; pushType 0 sends only pushType.
        intent.putExtra("pushType", pushType);
        if (pushType == 3) {
            intent.putExtra("bikeId", bikeId);
        }

        startActivity(intent);
    }

    /**
     * Empty body disables Back on the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void showAdvert(final NoticeResponse.DataBean.NoticeVosBean bean) {
        // Clears pending handler work, including the delayed navigation after a permission grant,
        // so the ad timer controls when the screen leaves.
        getHandler().removeCallbacksAndMessages(null);
        Glide.with(App.getInstance())
                .asBitmap()
                .load(bean.getImgUrl())
                .into(splashImage);
        shutdownButton.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBar(SplashActivity.this, false);
        startAdTimer();
        // This stored time is what AdvertisementActivity compares against the ad interval.
        AppPrefs.setSplashAdvertOpenTimer(System.currentTimeMillis());
        // The next screen is started first and the ad screen is opened after it, so the ad appears
        // above the main screen or guide.
        splashImage.setOnClickListener(v -> {
            navigateNext();
            ActivityNavigator.openNoticeAd(SplashActivity.this, bean);
            finish();
        });
    }

    @Override
    public void attachView(SplashView view) {
        setPresenter(view);
    }

    @Override
    public void onLocationChanged(LocationConfig locationConfig) {
        if (awaitingLocation) {
            awaitingLocation = false;
        }
    }
}
