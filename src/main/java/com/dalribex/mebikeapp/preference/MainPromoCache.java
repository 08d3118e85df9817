/*
 * Persists the id, update-timer string and open time of the main-screen notice and the main-screen
 * advert in the temp store, so logout's clearTemp also wipes them. Each clear method removes
 * exactly the three keys that its setters write. The int and long getters return -1 when a key is
 * absent, and the string getters return an empty string.
 */
package com.dalribex.mebikeapp.preference;

public class MainPromoCache {

    public static void setMainNoticeId(int noticeId) {
        PrefsHelper.putTempInt("MAIN_NOTICE_ID", noticeId);
    }

    public static int getMainNoticeId() {
        return PrefsHelper.getTempInt("MAIN_NOTICE_ID", -1);
    }

    /**
     * The update timer is stored as a string, while the open time below is stored as a long.
     */
    public static void setMainNoticeUpdateTimer(String timer) {
        PrefsHelper.putTempString("MAIN_NOTICE_UPDATE_TIMER", timer);
    }

    public static String getMainNoticeUpdateTimer() {
        return PrefsHelper.getTempString("MAIN_NOTICE_UPDATE_TIMER");
    }

    public static void setMainNoticeOpenTime(long openTime) {
        PrefsHelper.putTempLong("MAIN_NOTICE_OPEN_TIME", openTime);
    }

    public static long getMainNoticeOpenTime() {
        return PrefsHelper.getTempLong("MAIN_NOTICE_OPEN_TIME", -1);
    }

    public static void setMainAdvertId(int advertId) {
        PrefsHelper.putTempInt("MAIN_ADVERT_ID", advertId);
    }

    public static int getMainAdvertId() {
        return PrefsHelper.getTempInt("MAIN_ADVERT_ID", -1);
    }

    public static void setMainAdvertUpdateTimer(String timer) {
        PrefsHelper.putTempString("MAIN_ADVERT_UPDATE_TIMER", timer);
    }

    public static String getMainAdvertUpdateTimer() {
        return PrefsHelper.getTempString("MAIN_ADVERT_UPDATE_TIMER");
    }

    public static void setMainAdvertOpenTime(long openTimer) {
        PrefsHelper.putTempLong("MAIN_ADVERT_OPEN_TIME", openTimer);
    }

    public static long getMainAdvertOpenTime() {
        return PrefsHelper.getTempLong("MAIN_ADVERT_OPEN_TIME", -1);
    }

    public static void clearMainNotice() {
        // Removes the keys rather than writing blanks, so the getters fall back to their defaults
        // (-1 or an empty string).
        PrefsHelper.removeTemp("MAIN_NOTICE_ID");
        PrefsHelper.removeTemp("MAIN_NOTICE_UPDATE_TIMER");
        PrefsHelper.removeTemp("MAIN_NOTICE_OPEN_TIME");
    }

    public static void clearMainAdvert() {
        PrefsHelper.removeTemp("MAIN_ADVERT_ID");
        PrefsHelper.removeTemp("MAIN_ADVERT_UPDATE_TIMER");
        PrefsHelper.removeTemp("MAIN_ADVERT_OPEN_TIME");
    }
}
