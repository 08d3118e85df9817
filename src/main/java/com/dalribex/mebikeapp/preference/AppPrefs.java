/*
 * Wraps typed getters and setters around PrefsHelper keys and splits the values between two
 * stores. The permanent store keeps its values through logout. The temp store is wiped by logout
 * through clearTemp. Login values such as the token, user id, verify status, user types and
 * company logo live in the temp store. Mobile, area data, guide flags and timestamps live in the
 * permanent one. syncToAppState copies the stored user values into AppState and SessionState, and
 * logout clears the temp store and the in-memory state. Some one-time flags are also cached in
 * private static ints, so a check that has seen the flag set skips reading storage afterwards.
 */
package com.dalribex.mebikeapp.preference;

import android.content.Context;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.AppInitializer;
import com.dalribex.mebikeapp.util.AppUtils;
import com.velnono.common.session.SessionState;

public class AppPrefs {
    /**
     * These markers start at -1, meaning not yet read. Once a marker holds its done value (1, or
     * the current version code for lockRemindVersion), its check returns false without reading
     * storage.
     */
    private static int currentVersionFinish = -1;
    private static int firstUseBike = -1;
    private static int firstReturnMarker = -1;
    private static int lockRemindVersion = -1;

    /**
     * Only the temp store and the in-memory state are wiped. Permanent values remain for the next
     * login, such as mobile, the agreement status, the guide flags and the area data.
     */
    public static void logout() {
        AppState.logoutFlag = true;
        PrefsHelper.clearTemp();
        AppState.resetState();
        SessionState.INSTANCE.reset();
        AppInitializer.INSTANCE.logout();
    }

    public static void incrementAreaDialogTimes() {
        // Reads the stored count, using 0 when absent, and writes it back plus one. For example, a
        // stored 2 becomes 3.
        PrefsHelper.putInt("AREA_DIALOG_OPEN_TIMES_420",
                PrefsHelper.getInt2("AREA_DIALOG_OPEN_TIMES_420", 0) + 1);
    }

    public static int getAreaDialogOpenTimes() {
        return PrefsHelper.getInt2("AREA_DIALOG_OPEN_TIMES_420", 0);
    }

    public static String getServiceArea() {
        // Returns an empty string when the key was never written.
        return PrefsHelper.getString2("SERVICE_AREA");
    }

    public static void setServiceArea(String serviceArea) {
        PrefsHelper.putString("SERVICE_AREA", serviceArea);
    }

    public static String getServiceAreaKey() {
        return PrefsHelper.getString2("SERVICE_AREA_KEY");
    }

    public static void setServiceAreaKey(String serviceAreaKey) {
        PrefsHelper.putString("SERVICE_AREA_KEY", serviceAreaKey);
    }

    public static boolean isFirstGuideShown() {
        return PrefsHelper.getBoolean2("FIRST_GUIDE");
    }

    public static void setGuideShown() {
        PrefsHelper.putBoolean("FIRST_GUIDE", true);
    }

    public static String getForbiddenAreaKey() {
        return PrefsHelper.getString2("FORBIDDEN_AREA_KEY");
    }

    public static void setForbiddenAreaKey(String forbiddenAreaKey) {
        PrefsHelper.putString("FORBIDDEN_AREA_KEY", forbiddenAreaKey);
    }

    public static String getForbiddenArea() {
        return PrefsHelper.getString2("FORBIDDEN_AREA");
    }

    public static void setForbiddenArea(String forbiddenArea) {
        PrefsHelper.putString("FORBIDDEN_AREA", forbiddenArea);
    }

    public static String getBigReturnArea() {
        return PrefsHelper.getString2("BIG_RETURN_AREA");
    }

    public static void setBigReturnArea(String bigReturnArea) {
        PrefsHelper.putString("BIG_RETURN_AREA", bigReturnArea);
    }

    public static String getBigReturnAreaKey() {
        return PrefsHelper.getString2("BIG_RETURN_AREA_KEY");
    }

    public static void setBigReturnAreaKey(String bigReturnAreaKey) {
        PrefsHelper.putString("BIG_RETURN_AREA_KEY", bigReturnAreaKey);
    }

    public static void setOperationArea(String operationArea) {
        PrefsHelper.putString("OPERATION_AREA", operationArea);
    }

    public static void setOperationAreaKey(String operationAreaKey) {
        PrefsHelper.putString("OPERATION_AREA_KEY", operationAreaKey);
    }

    /**
     * The knight area values go into the temp store, so logout removes them. The plain service and
     * operation area values above persist.
     */
    public static void setKnightOperationArea(String operationArea) {
        PrefsHelper.putTempString("KNIGHT_OPERATION_AREA", operationArea);
    }

    public static void setKnightOperationAreaKey(String operationAreaKey) {
        PrefsHelper.putTempString("KNIGHT_OPERATION_AREA_KEY", operationAreaKey);
    }

    public static void setKnightServiceArea(String serviceArea) {
        PrefsHelper.putTempString("KNIGHT_SERVICE_AREA", serviceArea);
    }

    public static void setKnightServiceKey(String serviceKey) {
        PrefsHelper.putTempString("KNIGHT_SERVICE_KEY", serviceKey);
    }

    public static void setPersonOperationArea(String operationArea) {
        // The area text is stored permanently, but its key goes to the temp store. After logout,
        // getPersonOperationArea still returns the text while getPersonOperationAreaKey returns an
        // empty string.
        PrefsHelper.putString("PERSON_OPERATION_AREA", operationArea);
    }

    public static void setPersonOperationAreaKey(String operationAreaKey) {
        PrefsHelper.putTempString("PERSON_OPERATION_AREA_KEY", operationAreaKey);
    }

    public static void setNoticeId(int noticeId) {
        PrefsHelper.putInt("NOTICE_ID", noticeId);
    }

    public static int getNoticeId() {
        // Returns -1 when no notice id has been stored.
        return PrefsHelper.getInt2("NOTICE_ID", -1);
    }

    public static boolean isFirstUseBike() {
        // Trace: the cache starts at -1, so storage is read. If storage holds 1, the cache becomes
        // 1, the method returns false, and later calls skip storage. Otherwise the read value (-1)
        // is cached and the method returns true, so the next call reads storage again.
        int firstUseBike1 = firstUseBike;
        if (firstUseBike1 == 1) return false;
        return (firstUseBike = PrefsHelper.getInt2("FIRST_USE_BIKE", -1)) != 1;
    }

    public static void setFirstUseBikeShown() {
        // Updates the cache and storage together, so the next isFirstUseBike call returns false
        // without reading storage.
        firstUseBike = 1;
        PrefsHelper.putInt("FIRST_USE_BIKE", 1);
    }

    public static String getKnightOperationAreaKey() {
        return PrefsHelper.getTempString("KNIGHT_OPERATION_AREA_KEY");
    }

    public static String getKnightOperationArea() {
        return PrefsHelper.getTempString("KNIGHT_OPERATION_AREA");
    }

    public static String getKnightServiceKey() {
        return PrefsHelper.getTempString("KNIGHT_SERVICE_KEY");
    }

    public static String getKnightServiceArea() {
        return PrefsHelper.getTempString("KNIGHT_SERVICE_AREA");
    }

    public static String getPersonOperationArea() {
        return PrefsHelper.getString2("PERSON_OPERATION_AREA");
    }

    public static String getPersonOperationAreaKey() {
        return PrefsHelper.getTempString("PERSON_OPERATION_AREA_KEY");
    }

    public static String getOperationAreaKey() {
        return PrefsHelper.getString2("OPERATION_AREA_KEY");
    }

    public static String getOperationArea() {
        return PrefsHelper.getString2("OPERATION_AREA");
    }

    public static void setWithdrawTime(long withdrawTime) {
        // The key is the stored mobile followed by a fixed suffix. Each mobile number therefore
        // gets its own withdraw time, and changing setMobile changes which value getWithdrawTime
        // reads.
        PrefsHelper.putLong(getMobile() + "tixian", withdrawTime);
    }

    public static void setBikeIconUrl(String url) {
        PrefsHelper.putString("BIKE_ICON_URL", url);
    }

    public static void setBikeIconSelectUrl(String url) {
        PrefsHelper.putString("BIKE_ICON_SELECT_URL", url);
    }

    public static long getLong(String key) {
        // Generic permanent-store long read that returns 0 when the key is absent.
        return PrefsHelper.getLongValue(key, 0);
    }

    public static void putLong(String key, long value) {
        PrefsHelper.putLong(key, value);
    }

    public static long getWithdrawTime() {
        return PrefsHelper.getLongValue(getMobile() + "tixian", 0);
    }

    public static void clearBikeIcons() {
        // Writes empty strings instead of removing the keys, so the getters return the same empty
        // string as when nothing was ever stored.
        setBikeIconUrl("");
        setBikeIconSelectUrl("");
    }

    public static String getBikeIconUrl() {
        return PrefsHelper.getString2("BIKE_ICON_URL");
    }

    public static String getBikeIconSelectUrl() {
        return PrefsHelper.getString2("BIKE_ICON_SELECT_URL");
    }

    public static boolean isFirstReturnBikeGuide() {
        // Same read-and-cache pattern as isFirstUseBike, applied to the return-bike marker guide
        // flag.
        int m = firstReturnMarker;
        if (m == 1) return false;
        return (firstReturnMarker = PrefsHelper.getInt2("FIRST_CLICK_RETURN_BIKE_MARKER", -1)) != 1;
    }

    public static void setReturnBikeGuideShown() {
        firstReturnMarker = 1;
        PrefsHelper.putInt("FIRST_CLICK_RETURN_BIKE_MARKER", 1);
    }

    public static String getLoginStatus() {
        return PrefsHelper.getTempString("isLogin");
    }

    public static void setLoginStatus(String loginStatus) {
        PrefsHelper.putTempString("isLogin", loginStatus);
    }

    public static String getH5Token() {
        return PrefsHelper.getTempString("TOKENH5");
    }

    public static void setH5Token(String h5Token) {
        PrefsHelper.putTempString("TOKENH5", h5Token);
    }

    public static void setUserId(int uid) {
        PrefsHelper.putTempInt("uid", uid);
    }

    public static int getUserId() {
        // Returns -1 when absent, which matches AppState's initial userId. If the read throws,
        // PrefsHelper returns 0 instead.
        return PrefsHelper.getTempInt("uid", -1);
    }

    public static int getVerifyStatus() {
        return PrefsHelper.getTempInt("VERIFY_STATUS", -1);
    }

    public static void setVerifyStatus(int verifyStatus) {
        PrefsHelper.putTempInt("VERIFY_STATUS", verifyStatus);
    }

    public static int getAgreementStatus() {
        // Stored permanently, so acceptance survives logout. It reads 0 until setAgreementAccepted
        // stores 1.
        return PrefsHelper.getInt2("AGREEMENT_STATUS", 0);
    }

    public static void setAgreementAccepted() {
        PrefsHelper.putInt("AGREEMENT_STATUS", 1);
    }

    public static int getUserType() {
        return PrefsHelper.getTempInt("userType", 1);
    }

    public static void setUserType(int userType) {
        PrefsHelper.putTempInt("userType", userType);
    }

    public static int getCurrentUserType() {
        return PrefsHelper.getTempInt("currentUserType", 1);
    }

    public static void setCurrentUserType(int currentUserType) {
        PrefsHelper.putTempInt("currentUserType", currentUserType);
    }

    public static String getCompanyLogo() {
        return PrefsHelper.getTempString("companyLogo");
    }

    public static void setCompanyLogo(String companyLogo) {
        PrefsHelper.putTempString("companyLogo", companyLogo);
    }

    public static String getMobile() {
        // Kept in the permanent store, so it survives logout even though resetState blanks
        // AppState.mobile.
        return PrefsHelper.getString2("MOBILE");
    }

    public static void setMobile(String mobile) {
        PrefsHelper.putString("MOBILE", mobile);
    }

    public static String getAdcode() {
        return PrefsHelper.getString2("ADCODE");
    }

    public static void saveAdcode() {
        // Persists whatever AppState.adcode holds at call time, so AppState.adcode must be
        // assigned first.
        PrefsHelper.putString("ADCODE", AppState.adcode);
    }

    public static boolean shouldRemindLock() {
        // Compares the stored version with the running version code. For example, a stored 41 with
        // app version 42 returns true. Once saveLockRemindVersion stores 42, the check returns
        // false until the version code changes.
        int tmp = lockRemindVersion;
        if (tmp == AppUtils.getVersionCode(App.getInstance())) return false;
        return (lockRemindVersion = PrefsHelper.getInt2("LOCK_REMIND", -1)) != AppUtils.getVersionCode(App.getInstance());
    }

    public static void saveLockRemindVersion() {
        PrefsHelper.putInt("LOCK_REMIND", lockRemindVersion = AppUtils.getVersionCode(App.getInstance()));
    }

    public static long getRedPointActivityTime() {
        // Both red point timestamps read -1 when they were never stored.
        return PrefsHelper.getLongValue("RED_POINT_ACTIVITY", -1);
    }

    public static void setRedPointActivityTime(long time) {
        PrefsHelper.putLong("RED_POINT_ACTIVITY", time);
    }

    public static long getRedPointUserCenterTime() {
        return PrefsHelper.getLongValue("RED_POINT_USER_CENTER", -1);
    }

    public static void setRedPointUserCenterTime(long time) {
        PrefsHelper.putLong("RED_POINT_USER_CENTER", time);
    }


    /**
     * Call after the login setters have stored their values. Missing entries load as empty
     * strings, userId -1, verifyStatus -1 and user types 1.
     */
    public static void syncToAppState() {
        // Loads the stored user values into AppState and passes some of them on to the session
        AppState.loginStatus = getLoginStatus();
        AppState.userId = getUserId();
        AppState.verifyStatus = getVerifyStatus();
        AppState.userType = getUserType();
        AppState.currentUserType = getCurrentUserType();
        AppState.companyLogo = getCompanyLogo();
        AppState.mobile = getMobile();
        AppState.h5Token = getH5Token();
        SessionState.setUserId(AppState.userId);
        // The session token comes from the stored login status value, not from h5Token.
        SessionState.setToken(AppState.loginStatus);
        SessionState.setMobile(AppState.mobile);
    }

    public static void setSplashAdvertData(String value) {
        PrefsHelper.putTempString("SPLASH_ADVERT_DATA_CASH", value);
    }

    public static String getSplashAdvertData() {
        return PrefsHelper.getTempString("SPLASH_ADVERT_DATA_CASH");
    }

    public static void setSplashAdvertOpenTimer(long timer) {
        PrefsHelper.putTempLong("SPLASH_ADVERT_OPEN_TIMER", timer);
    }

    public static long getSplashAdvertOpenTimer() {
        // Temp-store value that reads -1 until a timer has been stored.
        return PrefsHelper.getTempLong("SPLASH_ADVERT_OPEN_TIMER", -1);
    }

    public static boolean isFinishOrderGuideNeeded(Context context) {
        // The storage key includes the version code, so each new app version reads a fresh key and
        // the guide shows again. The in-memory cache is one int for the whole process, and once it
        // is 1 the method returns false until restart.
        int tmp = currentVersionFinish;
        if (tmp == 1) return false;
        return (currentVersionFinish = PrefsHelper.getInt2(
                "CURRENT_VERSION_FINISH_ORDER" + AppUtils.getVersionCode(context), -1)) != 1;
    }

    public static void markFinishOrderGuideShown(Context context) {
        currentVersionFinish = 1;
        PrefsHelper.putInt("CURRENT_VERSION_FINISH_ORDER" + AppUtils.getVersionCode(context), 1);
    }
}
