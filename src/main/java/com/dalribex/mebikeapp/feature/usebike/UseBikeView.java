/*
 * Callbacks the presenter uses to drive the ride screen: loading and box-connection dialogs, map
 * overlays for return areas and regions, pre-return and dispatch dialogs, ride and battery panel
 * text, and Bluetooth state. The has* queries report what the map currently holds, so the
 * presenter can decide what to load next.
 */
package com.dalribex.mebikeapp.feature.usebike;

import com.dalribex.mebikeapp.base.bike.BaseMvpView;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;

import java.util.List;

/**
 * View side of the ride screen. Getters such as getBikeCode and getOrderId give the presenter the
 * current order.
 */
public interface UseBikeView extends BaseMvpView<UseBikePresenter> {

    void showBleDisconnected();

    void showBoxConnecting();

    void dismissLoading();

    void hideReturnAreaLoading();

    void showReturnAreaLoading();

    void dismissBoxConnecting();

    void showBoxRetryDialog();

    void showLoading();

    void showBoxLocation(double latitude, double longitude, boolean clearMarkers);

    void showOrderTimeAndMileage(int orderTime, double mileage);

    void showPreReturnData(PreReturnBikeResponse.DataBean dataBean, int settlementMinutes);

    void showPreReturnDetail(PreReturnBikeResponse.DataBean dataBean);

    void showBatteryInfo(String plateNo, int batteryLevel, int extensionMileage);

    /**
     * The lock flag and error are kept by the fragment until the Bluetooth lock result arrives.
     */
    void showReturnError(boolean isLock, int errorCode, String errorMessage);

    void showCarLocation(int status, String desc);

    void showForbidAreaId(int areaId);

    void showReturnRegion(List<SearchReturnAreaListResponse> regions);

    void onFaultSearched();

    void showReturnAreas(List<SearchReturnAreaListResponse> searchReturnAreaList);

    void showRegionLocations(List<OrderDetailsResponse.DataBean.RegionLocation> regionLocations);

    boolean hasOperateArea();

    boolean hasParkingArea();

    boolean hasRidingArea();

    boolean hasRegionArea();

    int getBikeCode();

    String getOrderId();

    void showBoxConnectedState();

    void setFirstTimeFlag(boolean isMoveToCycling);

    /**
     * The fragment returns a log holding only the bike id when it has no Bluetooth controller.
     */
    BluetoothLogNewResponse getBluetoothLog();

    void hideForbidDialog();

    int getCityCode();

    /**
     * The fragment reacts to type 1, 2 or 3 once its dialog closes.
     */
    void setReturnStatus(int type);
}
