/*
 * Every screen extends this. onCreate runs initData, puts activity_base on screen, inflates the
 * subclass layout into contentLayout, configures the toolbar from the overridable hooks,
 * optionally registers a connectivity receiver, and finally calls onCreateContent. Bound
 * presenters, a lazily made main-thread Handler and the receiver are all torn down in onDestroy.
 * Page views are reported to MobclickAgent between onResume and onPause.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.service.NetBroadcastReceiver;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.LocationUtils;
import com.dalribex.mebikeapp.util.NetworkUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.velnono.base.util.ActivityManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Activity 基类：标题栏（返回、标题、右侧文字按钮或图片）与内容容器 contentLayout，
 * 子类的布局放进 contentLayout；点击防抖后交给 {@link #setViewClick(View)}；
 * 绑定的 presenter 随页面启动与销毁收到 onStart2 / onDestroy2。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightButton;
    private ImageView rightImageView;
    private Handler handler;
    private NetBroadcastReceiver netReceiver;
    /**
     * Bound presenters in binding order, with no nulls or duplicates. The list is cleared in
     * onDestroy after each presenter gets onDestroy2.
     */
    private final List<Lifecycle2> lifecycles = new ArrayList<>();

    /**
     * 内容布局，返回 0 时只有基类的标题栏与空的 contentLayout
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 布局放进 contentLayout、标题栏设置好之后调用
     */
    protected abstract void onCreateContent(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed by the simple class name; onDestroy removes the same key.
        ActivityManager2.getInstance().pushActivity(getClass().getSimpleName(), this);
        // This runs before any toolbar hook, so getTitleText and the other hooks can use values
        // read here.
        initData();
        setContentView(R.layout.activity_base);
        // These views exist only after setContentView. setBackIcon, setToolbarBackgroundColor and
        // setRightButtonText fail with a null view if called before this point.
        toolbar = findViewById(R.id.baseToolbar);
        titleView = findViewById(R.id.baseTitleTextView);
        rightButton = findViewById(R.id.baseRightButton);
        rightImageView = findViewById(R.id.baseRightImageView);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            FrameLayout contentLayout = findViewById(R.id.contentLayout);
            // With attachToRoot true, the inflated tree is added to contentLayout directly and
            // gets contentLayout's layout params.
            LayoutInflater.from(this).inflate(layoutResId, contentLayout, true);
        }
        setupToolbar();
        if (shouldRegisterNetworkReceiver()) {
            netReceiver = new NetBroadcastReceiver();
            // Only the no-network case reacts; other network types are ignored.
            netReceiver.setListener(networkType -> {
                if (networkType == NetworkUtils.NETWORK_NONE) {
                    ToastUtils.showLibToast(this, getString(R.string.network_error_));
                }
            });
            registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        onCreateContent(savedInstanceState);
    }

    /**
     * 最先调用：读取启动参数等，标题栏与 onCreateContent 都在其后
     */
    protected void initData() {
    }

    private void setupToolbar() {
        // The toolbar is hidden by default, and then none of the title, back or right-side setup
        // below runs.
        if (!shouldShowToolbar()) {
            toolbar.setVisibility(View.GONE);
            return;
        }
        String title = getTitleText();
        // Text wins over the resource id: the id is read only when getTitleText returns null or
        // empty. If both are empty, the title is empty.
        if (TextUtils.isEmpty(title) && getTitleResId() != 0) {
            title = getString(getTitleResId());
        }
        titleView.setText(title);
        // A value of 0 keeps the colour from the layout.
        if (getTitleColorResId() != 0) {
            titleView.setTextColor(ContextCompat.getColor(this, getTitleColorResId()));
        }
        if (shouldShowBackButton()) {
            toolbar.setNavigationIcon(getBackIconResId());
            toolbar.setNavigationOnClickListener(v -> exitActivity());
        }
        String rightText = getRightButtonText();
        // This uses the same precedence as the title. An empty result hides the button through
        // setRightButtonText.
        if (TextUtils.isEmpty(rightText) && getRightButtonTextResId() != 0) {
            rightText = getString(getRightButtonTextResId());
        }
        setRightButtonText(rightText);
        rightButton.setOnClickListener(this::setRightButtonClickListener);
        // With 0, the image view is left as the layout defines it and gets no click listener.
        if (getRightImageResId() != 0) {
            rightImageView.setImageResource(getRightImageResId());
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setOnClickListener(v -> onRightImageClick());
        }
    }

    protected boolean shouldShowToolbar() {
        return false;
    }

    protected boolean shouldShowBackButton() {
        return true;
    }

    protected String getTitleText() {
        return null;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getTitleColorResId() {
        return 0;
    }

    protected int getBackIconResId() {
        return R.mipmap.back_icon;
    }

    public String getRightButtonText() {
        return null;
    }

    public int getRightButtonTextResId() {
        return 0;
    }

    public int getRightImageResId() {
        return 0;
    }

    /**
     * 标题栏右侧文字按钮的点击
     */
    public void setRightButtonClickListener(View view) {
    }

    /**
     * 标题栏右侧图片的点击
     */
    protected void onRightImageClick() {
    }

    /**
     * 默认注册网络变化广播，断网时提示
     */
    protected boolean shouldRegisterNetworkReceiver() {
        return true;
    }

    /**
     * 是否统计页面的进入与离开
     */
    protected boolean shouldTrackPage() {
        return true;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setBackIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void setToolbarBackgroundColor(int colorResId) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorResId));
    }

    /**
     * 设置右侧文字按钮，文字为空时隐藏
     */
    public void setRightButtonText(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setRightButtonLabel(String text) {
        setRightButtonText(text);
    }

    /**
     * 点击防抖：interval 秒内只响应第一次点击，点击交给 {@link #setViewClick(View)}
     */
    public void setClickThrottle(View view, int interval) {
        // Example with interval 1: taps at 0 s, 0.4 s and 1.2 s deliver the first and third. The
        // click passed on is always the view given here.
        RxView.clicks(view).throttleFirst(interval, TimeUnit.SECONDS).subscribe(v -> setViewClick(view));
    }

    /**
     * clickThrottle2, bindClick, registerViewClick and setClickListener all delegate to
     * setClickThrottle and behave the same.
     */
    public void clickThrottle2(View view, int interval) {
        setClickThrottle(view, interval);
    }

    public void bindClick(View view, int interval) {
        setClickThrottle(view, interval);
    }

    public void registerViewClick(View view, int interval) {
        setClickThrottle(view, interval);
    }

    public void setClickListener(View view, int interval) {
        setClickThrottle(view, interval);
    }

    /**
     * 防抖后的点击
     */
    protected void setViewClick(View v) {
    }

    /**
     * 绑定 presenter，页面启动时收到 onStart2，销毁时收到 onDestroy2
     */
    public void setPresenter(Lifecycle2 presenter) {
        // Null is ignored and contains uses equals, so binding the same presenter twice still
        // gives one onStart2 per start.
        if (presenter != null && !lifecycles.contains(presenter)) {
            lifecycles.add(presenter);
        }
    }

    /**
     * All the bind, attach, register and add aliases below end in setPresenter.
     */
    public void bindPresenter(Lifecycle2 presenter) {
        setPresenter(presenter);
    }

    public void attachPresenter(Lifecycle2 presenter) {
        setPresenter(presenter);
    }

    public void registerPresenter(Lifecycle2 presenter) {
        setPresenter(presenter);
    }

    public void addLifecycle(Lifecycle2 presenter) {
        setPresenter(presenter);
    }

    public void bindLifecycle(Lifecycle2 presenter) {
        setPresenter(presenter);
    }

    public Handler getHandler() {
        // The handler is created on first use and bound to the main looper, so posted work runs on
        // the UI thread whichever thread calls this.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 用车前检查定位：GPS 未开启或还没有定位结果时提示并返回 false
     */
    public boolean checkLocationAvailable() {
        // GPS is checked first, so with GPS off the user sees only that toast, even when no
        // location exists either.
        if (!LocationUtils.isGpsEnabled()) {
            ToastUtils.showLibToast(this, getString(R.string.location_gps_closed));
            return false;
        }
        // A missing config and a missing LatLng both fail the check.
        if (AppState.locationConfig == null || AppState.locationConfig.getLatLng() == null) {
            ToastUtils.showLibToast(this, getString(R.string.location_not_ready));
            return false;
        }
        return true;
    }

    /**
     * 标题栏返回按钮的点击
     */
    public void exitActivity() {
        finish();
    }

    /**
     * 拉取开屏广告（广告位 1）并缓存，下次回到前台时展示
     */
    public void loadAdvertisement() {
        Map<String, Object> params = new HashMap<>();
        params.put("adPosition", 1);
        ApiRequests.requestQuietly(this, ApiPaths.INSTANCE.getBikeSelectNotice(), params, new ResultHolder<NoticeResponse>() {
            @Override
            public void setData(NoticeResponse data) {
                // Only a non-empty notice list is cached. A null or empty result leaves the
                // earlier cached JSON in place.
                if (data != null && data.getData() != null && !CollectionUtils.isEmpty(data.getData().getNoticeVos())) {
                    AppPrefs.setSplashAdvertData(JsonUtils.toJson(data));
                }
            }
        }, NoticeResponse.class);
    }

    /**
     * 打开本应用的系统设置页，让用户授予权限
     */
    public static void openAppPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name selects the app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean isNougatOrLater() {
        // True on API 24 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This iterates over a copy so that a presenter which binds another during onStart2 does
        // not cause a ConcurrentModificationException.
        for (Lifecycle2 lifecycle : new ArrayList<>(lifecycles)) {
            lifecycle.onStart2();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause both check shouldTrackPage, so page start and page end stay paired
        // under the same class name.
        if (shouldTrackPage()) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shouldTrackPage()) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing posted through
            // getHandler runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            // Reset to null so the receiver is unregistered at most once.
            netReceiver = null;
        }
        // This uses a copy again, so presenters may change the list during onDestroy2. The list is
        // cleared afterwards.
        for (Lifecycle2 lifecycle : new ArrayList<>(lifecycles)) {
            lifecycle.onDestroy2();
        }
        lifecycles.clear();
        ActivityManager2.getInstance().removeActivity(getClass().getSimpleName());
    }
}
