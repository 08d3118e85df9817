/*
 * Shows a map of riding areas around a target point and lets the user go on to scanning or
 * unlocking a bike. Creation reads the launch intent and shared BikeState values into fields,
 * builds the map controller, and then asks the presenter to load areas and regions. The presenter
 * calls back into the show methods, which pass each list to the map controller for drawing. The
 * target point changes when a picked location comes back in onActivityResult or when the map
 * centre moves because of a location fix, and each change starts a fresh load. Observers on three
 * shared observables are added in onResume and removed in onPause, so this screen reacts to them
 * only while it is resumed.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.area.cache.BikeStatusNotifier;
import com.dalribex.mebikeapp.area.loader.AreaChangeObservable;
import com.dalribex.mebikeapp.area.notify.SearchAreaObservable;
import com.dalribex.mebikeapp.area.observer.OperateAreaNotifier;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.feature.scan.ScanActivity;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AnimationUtils2;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.velnono.base.util.ActivityManager2;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the presenter's view, as the receiver of the map controller's location and return-area
 * callbacks, and as an Observer of shared notifiers.
 */
public class RidingAreaActivity extends BaseActivity implements RidingAreaView, RidingAreaMapController.LocationChangeListener, Observer, RidingAreaMapController.ReturnAreaListener {
    private ImageView centerImageView;
    private ConstraintLayout centerLayout;
    private ImageView backButton2;
    private ImageView questionButton;
    private LinearLayout scanButton;
    private ImageView scanIconImageView;
    private TextView scanIntroduceTextView;
    private TextView searchTitleTv;
    private TextView bottomCardTextTv;
    private AnimatorSet bounceAnimator;
    private AnimatorSet fadeAnimator;
    /**
     * Holds -1 when the launch intent has no "intentType" extra; the value 3 makes the target come
     * from the intent and makes the scan button request an unlock.
     */
    private int intentType;
    /**
     * Copied from BikeState in initToolbar and used as the target whenever intentType is not 3.
     */
    private double defaultLatitude, defaultLongitude;
    private GDMapView mapView;

    private int cityId;
    private int areaType;

    /**
     * Last map-centre configuration read in onCenterChanged; it supplies the new target
     * coordinates.
     */
    private LocationConfig centerLocation;
    /**
     * Current target point, returned by getTargetLat and getTargetLng and replaced by location
     * fixes or picked results.
     */
    private double longitude, latitude;
    private RidingAreaMapController areaMapPresenter;
    private RidingAreaPresenter presenter;


    /**
     * Must run before initContentLayout, which passes cityId to the map controller and moves the
     * map to latitude and longitude.
     */
    private void initToolbar() {
        intentType = getIntent().getIntExtra("intentType", -1);
        defaultLatitude = BikeState.rideDistance;
        defaultLongitude = BikeState.rideCost;
        cityId = BikeState.orderStatus;
        areaType = BikeState.batteryLevel;
        int status = BikeState.status;
        // With intentType 3 the target comes from the intent extras and falls back to 0 if an
        // extra is missing; any other value uses the BikeState defaults.
        if (intentType == 3) {
            latitude = getIntent().getDoubleExtra("latitude", 0);
            longitude = getIntent().getDoubleExtra("longitude", 0);
        } else {
            latitude = defaultLatitude;
            longitude = defaultLongitude;
        }

    }

    /**
     * Colours characters 15 to 17 and bolds characters 2 to 5 of the bottom-card string, since
     * span ends are exclusive; the string must have at least 18 characters or setSpan throws.
     */
    private void showPermissionDeniedDialog() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.area_bottom_card_text));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.focus_text_color)), 15, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomCardTextTv.setText(spannableString);
    }

    /**
     * Each call opens a new dialog instance under the tag "dialognew"; onCreateContent and the
     * question button both call it.
     */
    private void showGpsSettingsDialog() {
        RidingAreaDialogNew dialog = new RidingAreaDialogNew();
        dialog.show(getSupportFragmentManager(), "dialognew");


    }


    @Override
    public double getTargetLng() {
        return longitude;
    }

    @Override
    public int getCityId() {
        return cityId;
    }

    @Override
    public void showAreas(List<AreaResponse.DataBean.AreaVosBean> data, int settingType) {
        areaMapPresenter.drawAreaPolygons(data, settingType);
        areaMapPresenter.drawAreaPolylines(data, settingType);
    }

    @Override
    public int getAreaType() {
        // Reports the camera zoom cut down to an int, so a zoom of 15.7 is returned as 15.
        return (int) mapView.getMap().getCameraPosition().zoom;
    }

    @Override
    public double getTargetLat() {
        return latitude;
    }

    @Override
    public void setRequestDistance(int distance) {
    }

    @Override
    public void showReturnAreas(List<SearchReturnAreaListResponse> data) {
        areaMapPresenter.showSearchAreas(data);
    }

    @Override
    public void showSearchReturnAreas(List<SearchReturnAreaListResponse> data) {
        areaMapPresenter.drawFenceShapes(data);
    }

    @Override
    public void showOperationAreaList(List<OperationAreaResponse.DataBean.AreaVosBean> data) {
    }

    @Override
    public void showAllAreas(List<AreaResponse.DataBean.AreaVosBean> data) {
    }

    @Override
    public void showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> data, int areaType) {
    }

    @Override
    public void showAreasByType(List<AreaResponse.DataBean.AreaVosBean> data, int areaType) {
        areaMapPresenter.drawOperatePolygons(data, areaType);
        areaMapPresenter.drawOperatePolylines(data, areaType);
    }

    /**
     * Handles only request code 100 with RESULT_OK, reading the picked point from the result
     * extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            try {
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                // A zero in either coordinate counts as no usable pick, so the current areas and
                // target stay as they are.
                if (latitude == 0 || longitude == 0) {
                    return;
                }
                areaMapPresenter.clearAllAreas();
                this.longitude = longitude;
                this.latitude = latitude;
                // Area requests stay off while the camera moves; both onCancel and onFinish switch
                // them back on, so an interrupted move cannot leave them disabled.
                areaMapPresenter.setRequestEnabled(false);

                // The 10 passed here is the animation duration in milliseconds, so the camera
                // jumps almost at once.
                mapView.getMap().animateCamera(CameraUpdateFactory.changeLatLng(
                        new LatLng(this.latitude, this.longitude)), 10, new AMap.CancelableCallback() {
                    @Override
                    public void onCancel() {
                        areaMapPresenter.setRequestEnabled(true);
                    }

                    @Override
                    public void onFinish() {
                        areaMapPresenter.setRequestEnabled(true);
                    }
                });
                // Loads areas and regions for the new target, which replaced the areas cleared
                // above.
                presenter.loadAreas();
                presenter.loadRegions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (areaMapPresenter != null) {
            areaMapPresenter.destroy2();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (areaMapPresenter != null) {
            areaMapPresenter.pause();
        }
        // These removals pair with the additions in onResume, so repeated pause and resume cycles
        // never register this activity twice.
        BikeStatusNotifier.getInstance().deleteObserver(this);
        AreaChangeObservable.getInstance().deleteObserver(this);
        SearchAreaObservable.getInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (areaMapPresenter != null) {
            areaMapPresenter.resume();
        }
        BikeStatusNotifier.getInstance().addObserver(this);
        AreaChangeObservable.getInstance().addObserver(this);
        SearchAreaObservable.getInstance().addObserver(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the saved map state on, and initContentLayout gives it back to mapView.onCreate
        // when the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> data) {
        areaMapPresenter.drawForbiddenAreas(data);
    }


    @Override
    public void showLoading() {
        // Both animators are created lazily and kept; any bounce still running is ended first, so
        // each call restarts it from the beginning.
        if (bounceAnimator == null) {
            bounceAnimator = AnimationUtils2.createBounceAnimation(centerLayout, centerImageView);
        }
        if (bounceAnimator.isRunning()) {
            bounceAnimator.end();
        }
        bounceAnimator.start();
        if (fadeAnimator == null) {
            fadeAnimator = AnimationUtils2.createFadeAnimation(centerImageView);
        }
        if (fadeAnimator.isRunning()) {
            fadeAnimator.end();
        }
        // The fade starts only after the bounce ends, and only if hideLoading has not set
        // fadeAnimator to null in the meantime.
        bounceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (fadeAnimator != null && !fadeAnimator.isRunning()) {
                    fadeAnimator.start();
                }
            }
        });
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.questionIv:
                showGpsSettingsDialog();
                break;
            case R.id.scanButton:
                // Users who are not logged in go to the login screen, and unusable location stops
                // the action; only after both checks does the scan or unlock path run.
                if (!ResourceUtils.isLogin()) {
                    ActivityNavigator.openLoginNew(this);
                    return;
                }
                //检查定位
                if (!checkLocationAvailable()) {
                    return;
                }
                if (intentType == 3) {
                    presenter.requestUnlockBike();
                } else {
                    // If a scan screen is already active, the activities above it are finished so
                    // the user returns to it; otherwise a new scan screen opens with argument 1.
                    if (ResourceUtils.isScanActive()) {
                        ActivityManager2.getInstance().finishAboveActivity(ScanActivity.class.getSimpleName());
                    } else {
                        ActivityNavigator.openScan(this, 1);
                    }
                }
                break;
            case R.id.searchTitleTv:
                ActivityNavigator.openSearchParks(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observers are matched by the singleton they came from; a bike status change asks for
        // error codes and an area change asks for status, both for cityId.
        if (o == BikeStatusNotifier.getInstance()) {
            presenter.showErrorCode(cityId);
        } else if (o == OperateAreaNotifier.getInstance()) {
            // Updates from this notifier are ignored
        } else if (o == AreaChangeObservable.getInstance()) {
            presenter.setStatus(cityId);
        }
    }

    @Override
    public void hideLoading() {
        // Sets fadeAnimator to null after ending it, so the next showLoading builds a new fade and
        // the pending bounce listener will not start the old one.
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.end();
        }
        fadeAnimator = null;
    }

    private void initContentLayout(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mapView);
        // mapView.onCreate must come before the controller takes the map view; the presenter calls
        // that follow rely on the presenter made in onCreateContent.
        mapView.onCreate(savedInstanceState);
        areaMapPresenter = new RidingAreaMapController(mapView, getSupportFragmentManager(), cityId);
        areaMapPresenter.setLocationChangeListener(this);
        areaMapPresenter.setReturnAreaListener(this);
        // Centres the map on the target that initToolbar chose.
        areaMapPresenter.moveToLocation(latitude, longitude);
        presenter.showErrorCode(cityId);
        presenter.setStatus(cityId);
        presenter.showOrderStatus(cityId);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle(ResourceUtils.getString(R.string.service_area));
        // Views are bound first because showPermissionDeniedDialog writes to bottomCardTextTv and
        // the intentType 3 branch changes the scan label and icon.
        this.centerImageView = findViewById(R.id.centerImageView);
        this.centerLayout = findViewById(R.id.centerLayout);
        this.backButton2 = findViewById(R.id.backButton);
        this.questionButton = findViewById(R.id.questionIv);
        this.scanButton = findViewById(R.id.scanButton);
        this.scanIconImageView = findViewById(R.id.scanIconImageView);
        this.scanIntroduceTextView = findViewById(R.id.scanIntroduceTextView);
        this.searchTitleTv = findViewById(R.id.searchTitleTv);
        this.bottomCardTextTv = findViewById(R.id.bottomCardTextTv);
        setClickThrottle(backButton2, 1);
        setClickThrottle(questionButton, 1);
        setClickThrottle(scanButton, 1);
        setClickThrottle(searchTitleTv, 1);
        // Created before initContentLayout, which calls the presenter straight away.
        this.presenter = new RidingAreaPresenterImpl(this, this);
        showPermissionDeniedDialog();
        initToolbar();
        // In unlock mode the scan button gets a text label in place of its icon.
        if (intentType == 3) {
            this.scanIntroduceTextView.setText("开锁启动");
            this.scanIconImageView.setVisibility(View.GONE);
        }
        initContentLayout(savedInstanceState);
        presenter.loadAreas();
        presenter.loadRegions();
        setClickThrottle(scanButton, 1);
        showGpsSettingsDialog();
    }

    @Override
    public void onCenterChanged(LatLng latLng, boolean fromLocation) {
        // Centre changes that do not come from a location fix are ignored, so panning by hand
        // neither moves the target nor reloads areas.
        if (!fromLocation) {
            return;
        }
        //更新GPS点并获取位置
        centerLocation = mapView.getCenterLocationConfig();
        // The target is taken from the map view's centre configuration, not from the latLng
        // argument.
        longitude = centerLocation.getLatLng().longitude;
        latitude = centerLocation.getLatLng().latitude;

        presenter.loadAreas();
        presenter.loadRegions();
    }

    @Override
    public int getBizType() {
        // Returns the value copied from BikeState.batteryLevel in initToolbar.
        return areaType;
    }


    /**
     * 绑定presenter和view
     */
    @Override
    public void setPresenter(RidingAreaPresenter presenter) {
        // Replaces the presenter built in onCreateContent, so later calls go to whichever
        // presenter was set last.
        this.presenter = presenter;
        super.setPresenter(presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_area;
    }
}
