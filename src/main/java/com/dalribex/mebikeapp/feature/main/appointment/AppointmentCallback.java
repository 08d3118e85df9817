/*
 * Events that the appointment panel sends back to its host: reserve or cancel, find-bike whistle,
 * remaining-time notices and countdown end.
 */
package com.dalribex.mebikeapp.feature.main.appointment;

public interface AppointmentCallback {
    // 预约动作
    void onAppointmentAction(boolean isAppointment, int bikeId, boolean needShowTips);

    // 寻车鸣笛
    void onFindBike(int bikeId);

    // 预约剩余时间提醒
    void onTimeLeft(String message);

    // 倒计时结束
    void onCountDownFinish();
}
