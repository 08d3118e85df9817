/*
 * Holds a parsed ride history response grouped by date. It is a list of DataBean days, each with a
 * date string, a week label and that day's list of RideOrderListBean rides. Each ride holds
 * average velocity, mileage, time, pickup and return addresses, and its own copy of the date
 * fields. No code here groups, sorts or totals rides; the structure is kept exactly as stored, and
 * any list left unset is null.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class HistoryRouteResponse extends BaseResponse {

    /**
     * Returned by reference, so changes made through getData alter this response.
     */
    private ArrayList<DataBean> data;
    private int error;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {

        /**
         * Set separately from the same-named fields of each ride; nothing keeps a day's date and
         * its rides' dates in agreement.
         */
        private String orderDate;
        private String orderDateWeek;
        /**
         * Null when a day was stored without rides, which is distinct from an empty list, so
         * iterate only after a null check.
         */
        private ArrayList<RideOrderListBean> rideOrderList;

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderDateWeek() {
            return orderDateWeek;
        }

        public ArrayList<RideOrderListBean> getRideOrderList() {
            return rideOrderList;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderDateWeek(String orderDateWeek) {
            this.orderDateWeek = orderDateWeek;
        }

        public void setRideOrderList(ArrayList<RideOrderListBean> rideOrderList) {
            this.rideOrderList = rideOrderList;
        }

        public static class RideOrderListBean {

            /**
             * Stored as given; nothing here derives it from orderMileage and orderTime, so the
             * three values can disagree.
             */
            private double averageVelocity;
            private String orderDate;
            private String orderDateWeek;
            private double orderMileage;
            /**
             * A double, so fractional durations are kept; an unset value reads 0.0.
             */
            private double orderTime;
            private String returnAddress;
            private String takeAddress;

            public double getAverageVelocity() {
                return averageVelocity;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getOrderDateWeek() {
                return orderDateWeek;
            }

            public double getOrderMileage() {
                return orderMileage;
            }

            public double getOrderTime() {
                return orderTime;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public String getTakeAddress() {
                return takeAddress;
            }

            public void setAverageVelocity(double averageVelocity) {
                this.averageVelocity = averageVelocity;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public void setOrderDateWeek(String orderDateWeek) {
                this.orderDateWeek = orderDateWeek;
            }

            public void setOrderMileage(double orderMileage) {
                this.orderMileage = orderMileage;
            }

            public void setOrderTime(double orderTime) {
                this.orderTime = orderTime;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public void setTakeAddress(String takeAddress) {
                this.takeAddress = takeAddress;
            }
        }
    }
}
