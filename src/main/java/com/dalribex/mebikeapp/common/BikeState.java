/*
 * Keeps the vehicle, pricing, timing and order values of the current ride in public static fields
 * that are shared across the app. The instance setters assign through this, but every field is
 * static. A value set through any BikeState object is therefore the value every reader sees.
 * AppState.resetState clears only isRiding.
 */
package com.dalribex.mebikeapp.common;

import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;

/**
 * 车辆相关状态管理
 * 统一管理用车过程中的各种状态
 */
public class BikeState {

    // ==================== 车辆信息 ====================
    public static String bikeNo;
    public static int lockStatus;
    public static BikeDetailsResponse.DataBean bikeDetails;
    public static int batteryLevel;
    public static int bikeType;

    // ==================== 计费相关 ====================
    public static int pricePerHour;
    public static int reserveTime;
    public static double rideCost;
    public static double rideDistance;
    public static int rideTime;

    // ==================== 时间相关 ====================
    public static int seconds;
    public static String startTime;
    public static String endTime;

    // ==================== 订单状态 ====================
    public static int orderStatus;
    /**
     * Separate from orderStatus. None of the setters here write it, and setOrderStatus fills
     * orderStatus only.
     */
    public static int status;
    public static boolean isRiding;
    public static String priceRuleUrl;

    /**
     * Static accessor pair for isRiding, so callers need no instance. By contrast, each of the
     * other setters needs one.
     */
    public static boolean isRiding() {
        return isRiding;
    }

    public static void setRiding(boolean riding) {
        isRiding = riding;
    }

    public void clearCache(String bikeNo) {
        // 不做任何处理
    }

    /**
     * this.batteryLevel resolves to the static field. Each setter below works the same way and
     * changes the shared value, not per-object state.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBikeDetails(BikeDetailsResponse.DataBean bikeDetails) {
        this.bikeDetails = bikeDetails;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setRideCost(double rideCost) {
        this.rideCost = rideCost;
    }

    public void setRideDistance(double rideDistance) {
        this.rideDistance = rideDistance;
    }

    public void setRideTime(int rideTime) {
        this.rideTime = rideTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReserveTime(int reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setPricePerHour(int pricePerHour) {
        this.pricePerHour = pricePerHour;
    }

    public void setBikeType(int bikeType) {
        this.bikeType = bikeType;
    }

    public void setBikeNo(String bikeNo) {
        this.bikeNo = bikeNo;
    }

    /**
     * The parameter is named status, but the value goes into orderStatus, not the status field.
     */
    public void setOrderStatus(int status) {
        this.orderStatus = status;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setPriceRuleUrl(String priceRuleUrl) {
        this.priceRuleUrl = priceRuleUrl;
    }
}
