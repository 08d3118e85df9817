/*
 * Actions the ride screen asks of its presenter, through BikeView as well: polling and loading
 * order, box and fault data, searching return areas and regions, the pre-return and return steps,
 * box instructions and Bluetooth log upload.
 */
package com.dalribex.mebikeapp.feature.usebike;

import com.dalribex.mebikeapp.base.bike.BikeView;

public interface UseBikePresenter extends BikeView {

    void uploadBluetoothLog();

    void startPolling();

    void setTargetLocation(double latitude, double longitude);

    void loadBoxInfo();

    void loadOrderDetails(boolean refreshMap);

    int getBoxType2();

    int getAreaId();

    void preReturnBike();

    void handleReturnError(int errorCode, String message, boolean success);

    void sendBoxInstruct(boolean success, String type, String message);

    void returnBike();

    String getBtMac2();

    void submitFeedback(int code);

    void searchFault(boolean minPrice);

    void searchReturnAreas();

    void searchReturnRegion();

    boolean isFirstTime();
}
