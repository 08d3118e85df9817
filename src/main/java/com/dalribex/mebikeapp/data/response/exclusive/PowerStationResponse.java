/*
 * Lists battery swap stations as an ArrayList nested inside data, each with only an id and a
 * position, so stations are placed by their coordinates alone. Both data and the list are null
 * until set, so a reader checks each before iterating.
 */
package com.dalribex.mebikeapp.data.response.exclusive;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class PowerStationResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; an empty list and a null list both leave no stations to place.
         */
        private ArrayList<BatteryReplaceSiteVoListBean> batteryReplaceSiteVoList;

        public ArrayList<BatteryReplaceSiteVoListBean> getBatteryReplaceSiteVoList() {
            return batteryReplaceSiteVoList;
        }

        public void setBatteryReplaceSiteVoList(ArrayList<BatteryReplaceSiteVoListBean> batteryReplaceSiteVoList) {
            this.batteryReplaceSiteVoList = batteryReplaceSiteVoList;
        }

        /**
         * A battery swap station.
         */
        public static class BatteryReplaceSiteVoListBean {

            /**
             * Defaults to 0 when never set, so an id of 0 cannot be told apart from a missing one.
             */
            private int id;
            /**
             * Coordinates are doubles that read 0.0 when never set, and no range check is made on
             * them.
             */
            private double latitude;
            private double longitude;

            public int getId() {
                return id;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }
    }
}
