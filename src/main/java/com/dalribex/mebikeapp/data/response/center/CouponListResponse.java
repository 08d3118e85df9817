/*
 * Holds a flat list of coupons. Each DataBean carries an amount both as a double and as
 * preformatted text, start and end times as strings, availability and expiry int flags, the owning
 * user id and image URLs. Each coupon also carries a checked boolean that callers can flip through
 * its setter, so one list can record which coupons are selected.
 * CouponsResponse.UserCouponListBean repeats most of these fields under the same names, but the
 * two types share no code.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class CouponListResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * amount and amountStr are independent fields. Setting one never updates the other, so
         * they can disagree.
         */
        private double amount;
        private String amountStr;
        private String couponDetails;
        private String endTime;
        private int id;
        private String imgUrl;
        /**
         * isAvailable and isExpired are ints, not booleans. Because their getters are
         * getIsAvailable and getIsExpired, their bean property names are isAvailable and
         * isExpired.
         */
        private int isAvailable;
        private int isExpired;
        private String startTime;
        private String title;
        private int userId;
        /**
         * checked starts false, and its getter is isChecked, so its bean property name is checked.
         */
        private boolean checked;
        private String blackCouponUrl;

        public double getAmount() {
            return amount;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getBlackCouponUrl() {
            return blackCouponUrl;
        }

        public String getCouponDetails() {
            return couponDetails;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setBlackCouponUrl(String blackCouponUrl) {
            this.blackCouponUrl = blackCouponUrl;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCouponDetails(String couponDetails) {
            this.couponDetails = couponDetails;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
