/*
 * Holds one trip's detail: a DataBean of scalar order values plus an ordered list of TrailsBean
 * points. Each point can turn its filtered latitude and longitude into either of the two AMap
 * coordinate types. The outer class extends BaseResponse and adds only the DataBean slot, reached
 * through getData and setData. Apart from the two conversion methods, every member stores or
 * returns a value unchanged, with no validation or derived state.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class StrokeDetailResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so every caller of getData must be ready for a null
     * result before reading trails or amounts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive fields start at 0 or 0.0 and object fields start at null when constructed. Each
     * keeps that value until its setter runs, so an unset mileage reads as 0.0 rather than
     * failing.
     */
    public static class DataBean {

        private String carNo;
        private double mileage;
        private double orderAmount;
        private String orderTime;
        private int payStatus;
        private int operateAreaId;
        private double deductibleAmount;
        private double useTime;
        private double mCont;
        /**
         * Stores the list reference given to setTrails, not a copy. getTrails returns that same
         * list, so changes through either path are visible to both, and it stays null until set.
         */
        private List<TrailsBean> trails;

        public String getCarNo() {
            return carNo;
        }

        public double getMileage() {
            return mileage;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public double getUseTime() {
            return useTime;
        }

        public List<TrailsBean> getTrails() {
            return trails;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public double getDeductibleAmount() {
            return deductibleAmount;
        }

        /**
         * The getter and setter keep the field name mCont exactly, lowercase m included, giving
         * getmCont and setmCont rather than getMCont.
         */
        public double getmCont() {
            return mCont;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public void setDeductibleAmount(double deductibleAmount) {
            this.deductibleAmount = deductibleAmount;
        }

        public void setmCont(double mCont) {
            this.mCont = mCont;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setUseTime(double useTime) {
            this.useTime = useTime;
        }

        public void setTrails(List<TrailsBean> trails) {
            this.trails = trails;
        }

        /**
         * A single trail point. Its coordinates default to 0.0, so a point whose setters never ran
         * converts to latitude 0, longitude 0 instead of failing.
         */
        public static class TrailsBean {

            private String hourMinSecStr;
            private String gpsTimestamp;
            private double filterLatitude;
            private double filterLongitude;


            public String getHourMinSecStr() {
                return hourMinSecStr;
            }

            public void setHourMinSecStr(String hourMinSecStr) {
                this.hourMinSecStr = hourMinSecStr;
            }

            public String getGpsTimestamp() {
                return gpsTimestamp;
            }

            public double getFilterLatitude() {
                return filterLatitude;
            }

            public double getFilterLongitude() {
                return filterLongitude;
            }


            public void setGpsTimestamp(String gpsTimestamp) {
                this.gpsTimestamp = gpsTimestamp;
            }

            public void setFilterLatitude(double filterLatitude) {
                this.filterLatitude = filterLatitude;
            }

            public void setFilterLongitude(double filterLongitude) {
                this.filterLongitude = filterLongitude;
            }


            /**
             * Builds a new LatLng on every call, passing latitude first and longitude second.
             * Swapping the two arguments would move the point, for example from (30, 120) to (120,
             * 30).
             */
            public LatLng listBeanToLatLng() {
                return new LatLng(filterLatitude, filterLongitude);
            }

            /**
             * Uses the same latitude-then-longitude order as listBeanToLatLng but yields the
             * com.amap.api.services LatLonPoint type, for APIs that take that type instead of
             * LatLng.
             */
            public LatLonPoint listBeanToLatLonPoint() {
                return new LatLonPoint(filterLatitude, filterLongitude);
            }
        }
    }
}
