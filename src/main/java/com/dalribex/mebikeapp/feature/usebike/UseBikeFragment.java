/*
 * Drives the in-ride screen. It reads the order number and bike id from its arguments and builds a
 * presenter, a map controller and a ride panel; the presenter then pushes results back through the
 * UseBikeView callbacks, which draw areas, show dialogs and update the panel. Returning or locking
 * the bike tries the Bluetooth controller first and falls back to presenter.sendBoxInstruct,
 * uploading the Bluetooth log before each fallback. Between onResume and onPause it listens to
 * four status and area notifiers and an "adCodeSucceed" broadcast. Fields isBluetoothLock,
 * errorCode and errorMessage carry state from a return error to the later result of the Bluetooth
 * operation.
 */
package com.dalribex.mebikeapp.feature.usebike;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.area.cache.BikeStatusNotifier;
import com.dalribex.mebikeapp.area.loader.AreaChangeObservable;
import com.dalribex.mebikeapp.area.notify.AdAreaNotifier;
import com.dalribex.mebikeapp.area.notify.SearchAreaObservable;
import com.dalribex.mebikeapp.area.observer.AreaNotifier;
import com.dalribex.mebikeapp.area.observer.OperateAreaNotifier;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.callback.DialogActionListener;
import com.dalribex.mebikeapp.callback.SimpleCallback;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.dialog.ServiceDialog;
import com.dalribex.mebikeapp.feature.main.AreaImp;
import com.dalribex.mebikeapp.feature.usebike.dialog.BackCarDialog;
import com.dalribex.mebikeapp.feature.usebike.dialog.CannotReturnBikeDialog;
import com.dalribex.mebikeapp.feature.usebike.dialog.FaultFeedbackDialog;
import com.dalribex.mebikeapp.feature.usebike.dialog.LockRemindDialog;
import com.dalribex.mebikeapp.feature.usebike.dialog.NeedDispatchDialog;
import com.dalribex.mebikeapp.feature.usebike.dialog.OpenLockDialog;
import com.dalribex.mebikeapp.feature.usebike.dialog.PrepareReturnBikeDialog;
import com.dalribex.mebikeapp.feature.usebike.ridepanel.RidePanelPresenter;
import com.dalribex.mebikeapp.feature.usebike.ridepanel.RidePanelView;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.AnimationUtils2;
import com.dalribex.mebikeapp.util.BleUnlockController;
import com.dalribex.mebikeapp.util.BluetoothUtils;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.clj.fastble.BleManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class UseBikeFragment extends BaseFragment implements UseBikeView, Observer, DialogActionListener,
        UseBikeMapController.LocationCallback, BleUnlockController.BleOperateListener {

    /**
     * Created in initData and replaceable through attachView; every user action and every notifier
     * event ends in a call on this object.
     */
    private UseBikePresenter presenter;

    private GDMapView mapView;
    /**
     * Owns all overlays on the map (forbidden, operate, area and operation layers); the has*
     * queries below are answered from its state.
     */
    private UseBikeMapController mapHelper;

    private ConstraintLayout orderInfoLayout;

    private Button unlockBtn;// 还车按钮
    private FrameLayout refreshButton;
    private ImageView refreshImageView;
    private ImageView refreshAutoImageView;
    /**
     * Spins refreshAutoImageView while return areas load; kept in a field so showReturnAreaLoading
     * can avoid starting a second animation over a running one.
     */
    private ObjectAnimator refreshAnimator;

    /**
     * Stays 0 when the arguments lack "bikeId", and the return and unlock fallbacks then do
     * nothing.
     */
    private int bikeId;
    private String orderNo;
    /**
     * Set to "B" by onNegative and "A" by onPositive, then passed unchanged to
     * presenter.sendBoxInstruct on the fallback paths.
     */
    private String operationType;

    private LinearLayout openBluetoothHintLayout;
    private OpenLockDialog openLockDialog;

    private BleUnlockController bleController;

    /**
     * Lets onResume skip its reload on the first call, because initData has already loaded
     * everything through updateOrder.
     */
    private boolean firstResume = true;

    private ImageView customerServiceButton, repairButton;

    /**
     * True only between a showReturnError(true, ...) and the next onNotInArea; it decides whether
     * a successful "B" operation reports the stored error to the presenter and which instruction
     * requestLock sends.
     */
    private boolean isBluetoothLock = false;

    private BackCarDialog backCarDialog;

    private AdCodeReceiver adCodeReceiver;

    private IntentFilter receiverFilter;

    /**
     * Saved by showReturnError and passed back to presenter.handleReturnError once the Bluetooth
     * lock succeeds.
     */
    private int errorCode;
    private String errorMessage;

    private ImageView bikeAreaStateIcon;
    private TextView bikeAreaStateInfoTextView;

    private RidePanelView ridePanel;
    private RidePanelPresenter rideCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_bike;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments orderNo stays null and bikeId 0.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
            bikeId = getArguments().getInt("bikeId");
        }

        // The presenter has to exist before updateOrder and the ride panel callbacks below use it.
        presenter = new UseBikePresenter2(getActivity(), this);

        mapView = (GDMapView) findView(R.id.useBikeMapView);
        // The map view has to receive onCreate with the saved state before the controller wraps
        // it.
        mapView.onCreate(savedInstanceState);

        mapHelper = new UseBikeMapController(mapView);
        mapHelper.setLocationCallback(this);

        unlockBtn = (Button) findView(R.id.backCarButton);
        refreshButton = (FrameLayout) findView(R.id.useBikeRefreshButton);
        refreshImageView = (ImageView) findView(R.id.useBikeRefreshImageView);
        refreshAutoImageView = (ImageView) findView(R.id.useBikeRefreshAutoImageView);
        openBluetoothHintLayout = (LinearLayout) findView(R.id.openBluetoothHintLayout);
        bikeAreaStateIcon = (ImageView) findView(R.id.bikeAreaStateIcon);
        bikeAreaStateInfoTextView = (TextView) findView(R.id.bikeAreaStateInfoTextView);
        customerServiceButton = (ImageView) findView(R.id.customerServiceButton);
        repairButton = (ImageView) findView(R.id.repairButton);

        setThrottledClickListener(unlockBtn, 1);
        setThrottledClickListener(refreshButton, 1);
        setThrottledClickListener(openBluetoothHintLayout, 1);
        setThrottledClickListener(repairButton, 1);
        setThrottledClickListener(customerServiceButton, 1);

        orderInfoLayout = (ConstraintLayout) findView(R.id.orderInfoLayout);
        rideCallback = new RidePanelPresenter(getActivity(), this);
        // The ride panel renders into orderInfoLayout, which layoutOrderInfo positions afterwards.
        ridePanel = new RidePanelView(orderInfoLayout, rideCallback);
        ridePanel.setBikeId(bikeId);

        // Loads the first order data here, which is why the first onResume returns early.
        updateOrder(orderNo, bikeId);
        // Starts the refresh spinner at once, before the first return-area result arrives.
        lazyLoadIfReady().start();
        initReceiver();
        // Needs mapHelper, so it runs after the controller is built.
        layoutOrderInfo();
        new AreaImp(mapView, this, false);
    }

    /**
     * Creates the rotation once, lazily (1000 ms per turn, repeat count -1, the same value as
     * ValueAnimator.INFINITE), and returns that same animator on later calls.
     */
    public ObjectAnimator lazyLoadIfReady() {
        if (refreshAnimator == null) {
            refreshAnimator = AnimationUtils2.rotateAnimation(refreshAutoImageView, 1000, -1);
        }
        return refreshAnimator;
    }

    /**
     * Switches the screen to an order, then starts polling and requests order details with a map
     * refresh, a fault search and the box info.
     */
    public void updateOrder(String orderNo, int bikeId) {
        this.orderNo = orderNo;
        this.bikeId = bikeId;
        presenter.startPolling();
        presenter.loadOrderDetails(true);
        presenter.searchFault(false);
        presenter.loadBoxInfo();
    }

    /**
     * Overwrites the presenter built in initData with the one passed in and registers it for
     * lifecycle callbacks.
     */
    @Override
    public void attachView(UseBikePresenter presenter) {
        this.presenter = presenter;
        setLifecycleListener(presenter);
    }

    @Override
    public int getBikeCode() {
        return bikeId;
    }

    @Override
    public String getOrderId() {
        return orderNo;
    }

    public static UseBikeFragment newInstance() {
        UseBikeFragment fragment = new UseBikeFragment();
        return fragment;
    }

    /**
     * Listens only for the "adCodeSucceed" action; onResume calls this again if the receiver or
     * filter is missing, so registration always has both.
     */
    private void initReceiver() {
        adCodeReceiver = new AdCodeReceiver();
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("adCodeSucceed");
    }

    /**
     * Pins the order card to the top under the status bar and pads the map so its content is not
     * hidden by the card or the return button.
     */
    private void layoutOrderInfo() {
        // Width 0 with both sides constrained to the parent makes the card stretch between its 10
        // dp margins.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftMargin = DensityUtils.dp2px(getActivity(), 10.0F);
        params.rightMargin = DensityUtils.dp2px(getActivity(), 10.0F);
        // For example, a 72 px status bar plus 7 dp at density 3 (21 px) gives a top margin of 93
        // px.
        params.topMargin = DensityUtils.getStatusBarHeight(getActivity()) + DensityUtils.dp2px(getActivity(), 7.0F);
        orderInfoLayout.setLayoutParams(params);

        // Top padding is the card height plus that margin; bottom padding is the return button
        // height plus 20 dp.
        mapHelper.setPaddingTop(DensityUtils.getViewHeight(orderInfoLayout) + params.topMargin);
        mapHelper.setPaddingBottom(DensityUtils.getViewHeight(unlockBtn) + DensityUtils.dp2px(getActivity(), 20.0F));
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapHelper != null) {
            mapHelper.resume();
        }
        // Registration here is paired with unregisterReceiver in onPause, so the receiver is only
        // active while the fragment is resumed.
        if (null != receiverFilter && null != adCodeReceiver) {
            getActivity().registerReceiver(adCodeReceiver, receiverFilter);
        } else {
            initReceiver();
            getActivity().registerReceiver(adCodeReceiver, receiverFilter);
        }

        // Each observer added here is removed in onPause; events arrive in update.
        BikeStatusNotifier.getInstance().addObserver(this);
        OperateAreaNotifier.getInstance().addObserver(this);
        AreaChangeObservable.getInstance().addObserver(this);
        SearchAreaObservable.getInstance().addObserver(this);
        if (firstResume) {
            firstResume = false;
            return;
        }

        // Reached only on resumes after the first, so data is refreshed after returning from other
        // screens, including the Bluetooth settings screen opened with request code 291.
        presenter.loadOrderDetails(true);
        presenter.searchReturnAreas();
        presenter.searchReturnRegion();
        presenter.startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapHelper != null) {
            mapHelper.pause();
        }

        if (adCodeReceiver != null) {
            getActivity().unregisterReceiver(adCodeReceiver);
        }


        BikeStatusNotifier.getInstance().deleteObserver(this);
        OperateAreaNotifier.getInstance().deleteObserver(this);
        AreaChangeObservable.getInstance().deleteObserver(this);
        SearchAreaObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view gets the state bundle so initData can restore it through mapView.onCreate.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    /**
     * Reacts to the "adCodeSucceed" broadcast, so the area overlays can be redrawn once that data
     * is ready.
     */
    private class AdCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "adCodeSucceed")) {
                //adcode初始化完成
                if (ResourceUtils.isAdCodeReady()) {
                    // When ResourceUtils reports the data ready, two overlay groups are cleared
                    // and the presenter reloads everything through refresh.
                    mapHelper.clearAreaOverlays();
                    mapHelper.clearOperationAreas();

                    presenter.refresh();
                    presenter.dismissDialog();
                } else {
                    // Otherwise the cached area is redrawn, but only for a positive area id; with
                    // 0 or less nothing happens.
                    if (presenter.getAreaId() > 0) {
                        mapHelper.clearForbiddenAreas();
                        mapHelper.clearOperateOverlays();
                        mapHelper.clearAreaOverlays();
                        mapHelper.clearOperationAreas();

                        presenter.showErrorCode(presenter.getAreaId());
                        presenter.showOrderStatus(presenter.getAreaId());
                        presenter.setStatus(presenter.getAreaId());
                        // Progress is shown only after the presenter's first pass.
                        if (!presenter.isFirstTime()) {
                            presenter.showProgress(presenter.getAreaId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onDestroyView: it destroys the map, drops the unlock dialog, tears down the BLE
     * manager and stops any vibration.
     */
    private void releaseResources() {
        if (mapHelper != null) {
            mapHelper.destroy2();
        }

        if (openLockDialog != null) {
            openLockDialog.dismiss();
            openLockDialog = null;
        }

        dismissBoxConnecting();

        BleManager.getInstance().destroy();

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }


    /**
     * onActivityResult 前于 onResume
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 291 is the request code used when opening the Bluetooth settings from
        // openBluetoothHintLayout; if Bluetooth is still off, the hint stays visible.
        if (requestCode == 291) {
            if (BluetoothUtils.isBluetoothEnabled()) {
                openBluetoothHintLayout.setVisibility(View.GONE);
                ToastUtils.showLibToast(getActivity(), this.getString(R.string.use_bike_bluetooth_open));
            }
        }
    }

    /**
     * Tries a Bluetooth lock first; only when there is no controller or startLock returns false
     * does it upload the log and ask the presenter to send the instruction.
     */
    private void requestReturnBike(boolean isBluetooth) {
        if (bleController == null || !bleController.startLock(isBluetooth)) {
            // With no bike id there is nothing to send, so the fallback stops here.
            if (bikeId == 0) {
                return;
            }

            presenter.uploadBluetoothLog();
            presenter.sendBoxInstruct(isBluetooth, operationType, null);
        }
    }

    /**
     * Fallback after a failed Bluetooth operation: after a return error on a Bluetooth lock it
     * sends a "B" instruction with the flag set to true, otherwise the stored operationType with
     * the flag set to false.
     */
    private void requestLock() {
        if (isBluetoothLock) {
            presenter.sendBoxInstruct(true, "B", null);
        } else {
            presenter.sendBoxInstruct(false, operationType, null);
        }
    }

    private Vibrator vibrator;

    /**
     * Fetches the Vibrator lazily and pulses for 100 ms if the device has one; releaseResources
     * cancels it and clears the field.
     */
    private void vibrateOnce() {
        if (vibrator == null) {
            vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(100l);
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.backCarButton:
                // Returning starts with the presenter's pre-return check; the return dialogs
                // follow from its callbacks.
                presenter.preReturnBike();
                break;

            case R.id.useBikeRefreshButton:
                presenter.loadOrderDetails(true);
                break;

            case R.id.openBluetoothHintLayout:
                // The result comes back in onActivityResult under code 291.
                startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 291);
                break;

            case R.id.repairButton:
                ActivityNavigator.openTroubleRepair(getActivity(), orderNo, "" + bikeId);
                break;

            case R.id.customerServiceButton:
                ServiceDialog.Companion.show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Stores the lock flag and error so onOperateSuccess can hand them to
     * presenter.handleReturnError, then starts the lock path.
     */
    @Override
    public void showReturnError(boolean isLock, int errorCode, String errorMessage) {
        this.isBluetoothLock = isLock;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;

        requestReturnBike(isLock);
    }

    /**
     * Works out which notifier fired by comparing instances; the first four branches act only when
     * the presenter has a positive area id.
     */
    @Override
    public void update(Observable more, Object data) {
        if (more == BikeStatusNotifier.getInstance()) {
            if (presenter.getAreaId() > 0) {
                presenter.showErrorCode(presenter.getAreaId());
            }
        } else if (more == OperateAreaNotifier.getInstance()) {
            if (presenter.getAreaId() > 0) {
                presenter.showProgress(presenter.getAreaId());
            }
        } else if (more == AreaChangeObservable.getInstance()) {
            if (presenter.getAreaId() > 0) {
                presenter.setStatus(presenter.getAreaId());
            }
        } else if (more == SearchAreaObservable.getInstance()) {
            if (presenter.getAreaId() > 0) {
                presenter.showOrderStatus(presenter.getAreaId());
            }
        } else if (more == AreaNotifier.getInstance()) {
            presenter.refresh();
        } else if (more == AdAreaNotifier.getInstance()) {
            presenter.dismissDialog();
        }
    }

    @Override
    public boolean hasRidingArea() {
        return mapHelper.hasForbiddenAreas();
    }

    /**
     * Negative dialog action: operationType "B" and the lock path through
     * requestReturnBike(false).
     */
    @Override
    public void onNegative() {
        if (BluetoothUtils.isBluetoothEnabled()) {
            openBluetoothHintLayout.setVisibility(View.GONE);
        }
        operationType = "B";
        requestReturnBike(false);
    }

    /**
     * Positive dialog action: operationType "A" and the unlock path through onNotInArea.
     */
    @Override
    public void onPositive() {
        if (BluetoothUtils.isBluetoothEnabled()) {
            openBluetoothHintLayout.setVisibility(View.GONE);
        }
        operationType = "A";
        onNotInArea();
    }

    @Override
    public void showBoxLocation(double latitude, double longitude, boolean clearMarkers) {
        if (mapHelper != null) {
            mapHelper.moveCameraTo(latitude, longitude, clearMarkers);
        }

        // When markers are cleared, return areas and the region are searched again for the new
        // position.
        if (clearMarkers) {
            presenter.searchReturnAreas();
            presenter.searchReturnRegion();
        }
    }

    /**
     * Unlock path: the flag is cleared first, so a later Bluetooth result is not treated as a lock
     * after a return error; the presenter is used only if the BLE unlock does not start.
     */
    private void onNotInArea() {
        isBluetoothLock = false;

        if (bleController != null && bleController.startUnlock()) {
            return;
        }

        if (bikeId == 0) {
            return;
        }

        presenter.uploadBluetoothLog();
        presenter.sendBoxInstruct(isBluetoothLock, operationType, null);
    }

    @Override
    public void showBleDisconnected() {
        openBluetoothHintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        // The dialog is also nulled so showLoading builds a fresh one next time.
        if (backCarDialog != null && backCarDialog.isShowing()) {
            backCarDialog.dismiss();
            backCarDialog = null;
        }
    }

    @Override
    public void hideReturnAreaLoading() {
        refreshAutoImageView.setVisibility(View.GONE);
        refreshImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReturnAreaLoading() {
        // A new infinite rotation is made only when none is running, so repeated calls do not
        // stack animations.
        if (refreshAnimator == null || !refreshAnimator.isRunning()) {
            refreshAnimator = AnimationUtils2.rotateAnimation(refreshAutoImageView, 1000, ValueAnimator.INFINITE);
            refreshAnimator.start();
        }
        refreshAutoImageView.setVisibility(View.VISIBLE);
        refreshImageView.setVisibility(View.GONE);
    }

    @Override
    public void dismissBoxConnecting() {
        // The dialog instance is kept so showBoxConnecting can show it again.
        if (openLockDialog != null && openLockDialog.isShowing()) {
            openLockDialog.dismiss();
        }
    }

    @Override
    public void onOperateSuccess(String type) {
        presenter.uploadBluetoothLog();
        if (TextUtils.equals(type, "B")) {
            // After a return error the presenter receives the saved code and message with success
            // true; otherwise the lock reminder shows if the preference allows it.
            if (isBluetoothLock) {
                presenter.handleReturnError(errorCode, errorMessage, true);
            } else {
                if (AppPrefs.shouldRemindLock()) {
                    new LockRemindDialog().show(getChildFragmentManager(), "LockRemindDialog");
                    vibrateOnce();
                }
            }
        }
    }

    /**
     * Any failed Bluetooth operation falls back to a server instruction through requestLock.
     */
    @Override
    public void onOperateFailed(String type) {
        presenter.uploadBluetoothLog();
        requestLock();
    }

    @Override
    public void onDisconnected(String type) {

    }

    /**
     * A null location is ignored; otherwise the presenter gets the new target before the area and
     * region searches run.
     */
    @Override
    public void onLocationSettled(LocationConfig lastLocation, boolean moved) {
        if (lastLocation != null) {
            presenter.setTargetLocation(
                    lastLocation.getLatLng().latitude,
                    lastLocation.getLatLng().longitude
            );

            presenter.searchReturnAreas();
            presenter.searchReturnRegion();
        }
    }

    @Override
    public void setFirstTimeFlag(boolean isMoveToCycling) {

    }

    /**
     * Builds a new controller from the presenter's MAC and box type each time, replacing any
     * earlier one; initBleManager runs before the listener is attached.
     */
    @Override
    public void showBoxConnectedState() {
        bleController = new BleUnlockController(getActivity(), presenter.getBtMac2(), presenter.getBoxType2(), bikeId);
        bleController.initBleManager();
        bleController.setListener(this);
    }

    @Override
    public void showForbidAreaId(int areaId) {
        mapHelper.zoomToForbiddenAreaById(areaId);
    }

    @Override
    public void showLoading() {
        // Guards against a second loading dialog while one is showing.
        if (backCarDialog != null && backCarDialog.isShowing()) {
            return;
        }

        // Any Throwable from creating or showing the dialog is swallowed, so the call then shows
        // nothing.
        try {
            backCarDialog = new BackCarDialog(getActivity());
            backCarDialog.show();
            backCarDialog.setCallback(new SimpleCallback() {
                @Override
                public void onDone() {
                    presenter.onDestroy2();
                    presenter.loadOrderDetails(true);
                    presenter.startPolling();
                }
            });
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> areaVos) {
        mapHelper.drawForbiddenAreas(areaVos);
    }

    @Override
    public void showOperationAreaList(List<OperationAreaResponse.DataBean.AreaVosBean> areaVos) {
        mapHelper.showOperationAreas(areaVos);
    }

    @Override
    public void showAllAreas(List<AreaResponse.DataBean.AreaVosBean> areaVos) {
        // -1 is passed as the area id when every area is drawn; showAreasByType passes a real id.
        mapHelper.drawOperatePolygons(areaVos, -1);
        mapHelper.drawOperatePolylines(areaVos, -1);
    }

    @Override
    public void showAreasByType(List<AreaResponse.DataBean.AreaVosBean> areaVos, int areaId) {
        mapHelper.drawOperatePolygons(areaVos, areaId);
        mapHelper.drawOperatePolylines(areaVos, areaId);
    }

    @Override
    public void showAreas(List<AreaResponse.DataBean.AreaVosBean> areaVos, int areaId) {
        mapHelper.drawAreaPolygons(areaVos, areaId);
        mapHelper.drawAreaPolylines(areaVos, areaId);
    }


    @Override
    public void showCarLocation(int status, String desc) {
        // Status 3 selects the "true" icon and any other value the error icon; the text is set in
        // both cases.
        if (status == 3) {
            bikeAreaStateIcon.setImageResource(R.mipmap.bike_area_state_true_icon);
        } else {
            bikeAreaStateIcon.setImageResource(R.mipmap.bike_area_state_error_icon);
        }
        bikeAreaStateInfoTextView.setText(desc);
    }

    @Override
    public void showBoxRetryDialog() {
        if (AppPrefs.shouldRemindLock()) {
            new LockRemindDialog().show(getChildFragmentManager(), "LockRemindDialog");
            vibrateOnce();
        }
    }

    @Override
    public BluetoothLogNewResponse getBluetoothLog() {
        // Without a Bluetooth controller the presenter still gets a log object, carrying only the
        // bike id.
        if (bleController == null) {
            BluetoothLogNewResponse response = new BluetoothLogNewResponse();
            response.setBikeId(bikeId);
            return response;
        }

        return bleController.getBluetoothLog();
    }

    @Override
    public void showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> areaVos, int id) {
        // Polylines are removed only after the presenter's first pass.
        if (!presenter.isFirstTime()) {
            mapHelper.removeOperatePolylines(areaVos);
        }
    }

    @Override
    public void showPreReturnData(PreReturnBikeResponse.DataBean dataBean, int settlementMinutes) {
        PrepareReturnBikeDialog returnDialog = new PrepareReturnBikeDialog();
        Bundle bundle = new Bundle();
        // A null dataBean is left out of the bundle; "code" carries settlementMinutes, which is -1
        // when it comes from the dispatch dialog.
        if (dataBean != null) {
            bundle.putSerializable("dataBean", dataBean);
        }
        bundle.putInt("code", settlementMinutes);
        returnDialog.setArguments(bundle);

        returnDialog.show(getChildFragmentManager(), "preDialog");
        returnDialog.setListener(new PrepareReturnBikeDialog.PrepareReturnBikeListener() {
            @Override
            public void onConfirm() {
                // Confirming closes the dialog and asks the presenter to return the bike.
                returnDialog.dismiss();
                presenter.returnBike();
            }

            @Override
            public void onDismiss() {
                // Closing restores the light status bar and reloads the order.
                StatusBarUtils.setStatusBarLight(getActivity(), true);
                presenter.loadOrderDetails(true);
            }
        });
    }

    @Override
    public void showPreReturnDetail(PreReturnBikeResponse.DataBean dataBean) {
        NeedDispatchDialog dispatchDialog = new NeedDispatchDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        bundle.putString("orderNo", orderNo);
        dispatchDialog.setArguments(bundle);
        dispatchDialog.show(getChildFragmentManager(), "needDispatchDialog");
        vibrateOnce();
        dispatchDialog.setListener(new NeedDispatchDialog.NeedDispatchListener() {
            @Override
            public void onDispatched(PreReturnBikeResponse.DataBean dataBean) {
                showPreReturnData(dataBean, -1);
            }

            @Override
            public void onCancel() {
                presenter.loadOrderDetails(true);
            }
        });
    }

    @Override
    public void onFaultSearched() {
        FaultFeedbackDialog faultFeedbackDialog = new FaultFeedbackDialog(getActivity());
        faultFeedbackDialog.show();

        // Dismissing the fault dialog, by any path, opens the home screen; button clicks only
        // submit the code.
        faultFeedbackDialog.setOnDismissListener(dialog -> {
            ActivityNavigator.openHomeActivity(getActivity());
        });

        faultFeedbackDialog.setOnButtonClickListener(code -> {
            presenter.submitFeedback(code);
        });
    }

    @Override
    public void showOrderTimeAndMileage(int orderTime, double mileage) {
        if (ridePanel != null) {
            ridePanel.updateRideCost(orderTime, mileage);
        }
    }

    @Override
    public void showBatteryInfo(String plateNo, int batteryLevel, int extensionMileage) {
        if (ridePanel != null) {
            ridePanel.updateRidePanel(plateNo, batteryLevel, extensionMileage);
        }
    }

    @Override
    public boolean hasOperateArea() {
        return mapHelper.isOperatePolylineHidden();
    }

    @Override
    public boolean hasRegionArea() {
        return mapHelper.hasOperationArea();
    }

    @Override
    public boolean hasParkingArea() {
        return mapHelper.hasVisibleAreaPolylines();
    }

    @Override
    public int getCityCode() {
        int zoomLevel = (int) mapView.getMap().getCameraPosition().zoom;
        return zoomLevel;
    }

    private CannotReturnBikeDialog cannotReturnBikeDialog;

    /**
     * At most one such dialog at a time: the field is cleared by its listener or by
     * hideForbidDialog, and calls made in between are ignored.
     */
    @Override
    public void setReturnStatus(int type) {
        if (cannotReturnBikeDialog != null) {
            return;
        }

        cannotReturnBikeDialog = new CannotReturnBikeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("cannotReturnBikeCase", type);
        cannotReturnBikeDialog.setArguments(bundle);
        cannotReturnBikeDialog.show(getChildFragmentManager(), "CannotReturnBikeDialog");
        cannotReturnBikeDialog.setListener(() -> {
            cannotReturnBikeDialog = null;

            // After the dialog closes, type 3 turns off camera idle, zooms to the operation area
            // and searches again; type 1 zooms to the forbidden area; type 2 only searches; other
            // values do nothing more.
            if (type == 3) {
                mapHelper.setCameraIdle(false);
                mapHelper.zoomToOperationArea();
                presenter.searchReturnAreas();
                presenter.searchReturnRegion();
            } else if (type == 1) {
                mapHelper.zoomToForbiddenArea();
            } else if (type == 2) {
                presenter.searchReturnRegion();
                presenter.searchReturnAreas();
            }
        });
    }

    @Override
    public void hideForbidDialog() {
        if (cannotReturnBikeDialog != null) {
            cannotReturnBikeDialog.dismiss();
            cannotReturnBikeDialog = null;
        }

        mapHelper.clearOperationAreas();
        // Sets camera idle back to true after setReturnStatus(3) set it to false.
        mapHelper.setCameraIdle(true);
    }

    @Override
    public void showRegionLocations(List<OrderDetailsResponse.DataBean.RegionLocation> regionLocations) {
        if (mapHelper != null) {
            mapHelper.removeAreaPolylines(regionLocations);
        }
    }

    @Override
    public void showBoxConnecting() {
        // The dialog is created once and reused; showing it again is skipped while it is visible.
        if (openLockDialog == null) {
            openLockDialog = new OpenLockDialog(getActivity());
        }
        if (!openLockDialog.isShowing()) {
            openLockDialog.show();
        }
    }

    @Override
    public void showReturnAreas(List<SearchReturnAreaListResponse> areas) {
        if (mapHelper != null) {
            mapHelper.showSearchAreas(areas);
        }
    }

    @Override
    public void showReturnRegion(List<SearchReturnAreaListResponse> regions) {
        if (mapHelper != null) {
            mapHelper.drawFenceShapes(regions);
        }
    }

}
