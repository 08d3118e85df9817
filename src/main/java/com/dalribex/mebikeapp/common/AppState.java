/*
 * Holds process-wide user, location, fault-report, screen and UI flag values as public static
 * fields that other classes read and assign directly. User fields are loaded from stored
 * preferences by AppPrefs.syncToAppState, and resetState returns them to defaults when
 * AppPrefs.logout runs. The screen size is computed on first request and then reused.
 */
package com.dalribex.mebikeapp.common;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.DensityUtils;

import java.util.List;

/**
 * 应用级别的状态管理
 * 统一管理用户状态、位置信息等全局状态
 */
public class AppState {

    // ==================== 用户相关 ====================
    public static int userId = -1;
    /**
     * Starts as an empty string rather than null, and resetState sets it back to an empty string.
     */
    public static String h5Token = "";
    public static String mobile;
    public static int currentUserType = 1;
    public static String loginStatus = "";
    public static boolean loginChecked;
    public static int verifyStatus;
    public static int userType = 1;
    public static String companyLogo;

    // ==================== 位置相关 ====================
    public static double latitude;
    public static double longitude;
    public static String adcode = "";
    public static String operationArea = "";
    public static String depositLabel = "押金";

    // ==================== 车辆订单相关 ====================
    public static String bikeOrderId;
    /**
     * The push client id the push service reported for this install.
     */
    public static String clientId;

    // ==================== 故障上报 ====================
    public static List<SearchFaultResponse.DataBean> faultList;
    public static List<SearchFaultResponse.DataBean> faultHistoryList;

    // ==================== 应用状态 ====================
    public static boolean isPaused = false;
    public static boolean isFirstLaunch = false;
    public static boolean logoutFlag;
    public static boolean sessionFlag;

    // ==================== 位置配置 ====================
    public static LocationConfig locationConfig;
    /**
     * Created eagerly, so it is non-null from class load, unlike locationConfig and
     * curLocationConfig, which stay null until something assigns them.
     */
    public static LocationConfig defaultLocationConfig = new LocationConfig();
    /**
     * The map centre the home map last moved to.
     */
    public static LocationConfig curLocationConfig;

    // ==================== 屏幕尺寸 ====================
    public static int[] screenSize;

    public static int pendingCount;
    public static int retryCount = 0;

    public static boolean enableSound = true;
    public static boolean enableVibrate = true;

    /**
     * 重置用户状态（登出时调用）
     */
    public static void resetState() {
        // Restores the user fields to their start values (userId -1, both user types 1) and clears
        // isRiding in BikeState. It differs in a few places: verifyStatus becomes 0, and
        // companyLogo and mobile become empty strings instead of null. It does not touch the
        // location, fault, flag or screen fields.
        userId = -1;
        loginStatus = "";
        h5Token = "";
        verifyStatus = 0;
        userType = 1;
        companyLogo = "";
        mobile = "";
        currentUserType = 1;
        retryCount = 0;
        BikeState.isRiding = false;
    }

    public static LocationConfig getLocationConfig() {
        // Returns null until some caller assigns locationConfig.
        return locationConfig;
    }

    public static List<SearchFaultResponse.DataBean> getFaultList() {
        return faultList;
    }

    /**
     * 获取屏幕尺寸
     */
    public static int[] getScreenSize() {
        // The first call measures the screen through the App instance and caches the array. Later
        // calls return that same array without measuring again.
        if (screenSize == null) {
            screenSize = DensityUtils.getScreenSize(App.getInstance());
        }
        return screenSize;
    }
}
