/*
 * Holds a response whose payload is a List of coupon DataBean entries, each with an amount, a
 * name, an id, a userId, an isExpired int code, and expiry and receive times kept as strings.
 * Unlike the ArrayList-typed responses nearby, data is declared as the List interface, so any List
 * implementation can be stored. Members are plain accessors with no logic.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class CouponResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private double amount;
        private String couponName;
        /**
         * expiryTime and receiveTime are plain strings; nothing here parses them or checks them
         * against isExpired.
         */
        private String expiryTime;
        private int id;
        /**
         * isExpired is an int, not a boolean, so getIsExpired returns the raw code, 0 when unset.
         */
        private int isExpired;
        private String receiveTime;
        private int userId;

        public double getAmount() {
            return amount;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getExpiryTime() {
            return expiryTime;
        }

        public int getId() {
            return id;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setExpiryTime(String expiryTime) {
            this.expiryTime = expiryTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
