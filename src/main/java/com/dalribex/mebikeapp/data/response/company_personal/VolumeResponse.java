/*
 * Carries the box volume and a message for the rider inside data.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class VolumeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * audioRatio is the box's volume from 0 to 1; alert is shown to the rider.
     */
    public static class DataBean {

        /**
         * Example: 0.5 is half volume; a value outside 0 to 1 is not clamped here, so any
         * conversion to a device volume scale has to bound it first.
         */
        private double audioRatio;
        /**
         * Null until set, so check it before showing it.
         */
        private String alert;

        public double getAudioRatio() {
            return audioRatio;
        }

        public String getAlert() {
            return alert;
        }

        public void setAudioRatio(double audioRatio) {
            this.audioRatio = audioRatio;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }
    }
}
