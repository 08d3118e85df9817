/*
 * Holds one coupon record for a list: DataBean combines coupon values with two booleans, checked
 * and isExpend. It also has two string lists, info and infoShow. The outer class extends
 * BaseResponse and only wraps DataBean through getData and setData. Getters return stored values
 * unchanged, with no derived or validated state. The difference between the two lists is that
 * infoShow begins as an empty list, while info begins as null.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class UserCouponListBean extends BaseResponse {

    /**
     * Null until setData is called, so getData needs a null check before coupon fields are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * checked starts false and isExpend starts true at construction. Each changes only through
         * its own setter.
         */
        private boolean checked;
        private boolean isExpend = true;

        private int id;
        private int userId;
        private int couponType;
        private String couponName;
        private String startTime;
        private String endTime;
        private double amount;
        /**
         * dscountedNum keeps this spelling in getDscountedNum and setDscountedNum. It is a double
         * separate from amount, and neither is derived from the other.
         */
        private double dscountedNum;
        /**
         * Null until setInfo runs, unlike infoShow. Iterating getInfo on a fresh object throws
         * NullPointerException.
         */
        private ArrayList<String> info;
        private String imgUrl;
        private String hrefUrl;
        private String title;
        private String couponDetails;
        /**
         * isAvailable, isExpireSoon and isExpired are three independent ints defaulting to 0. No
         * code here stops conflicting combinations such as isAvailable and isExpired both set to
         * 1.
         */
        private int isAvailable;
        private int isExpireSoon;
        private int isExpired;
        /**
         * Stored separately from amount, so setting amount to 5.0 does not refresh this text.
         */
        private String amountStr;
        private String backgroundInfo;
        private ArrayList<String> infoShow = new ArrayList<>();

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isExpend() {
            return isExpend;
        }

        /**
         * The parameter is named expend, so the bare isExpend here already names the field. No
         * this. prefix is needed because nothing is shadowed.
         */
        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getAmount() {
            return amount;
        }

        public double getDscountedNum() {
            return dscountedNum;
        }

        public ArrayList<String> getInfo() {
            return info;
        }

        /**
         * Returns the live list, not a copy. A caller can add entries to it directly, and those
         * entries stay with this object.
         */
        public ArrayList<String> getInfoShow() {
            return infoShow;
        }
        public String getImgUrl() {
            return imgUrl;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCouponDetails() {
            return couponDetails;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public int getIsExpireSoon() {
            return isExpireSoon;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getBackgroundInfo() {
            return backgroundInfo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setDscountedNum(double dscountedNum) {
            this.dscountedNum = dscountedNum;
        }

        public void setInfo(ArrayList<String> info) {
            this.info = info;
        }

        /**
         * Replaces the starting empty list. Passing null here makes getInfoShow return null from
         * then on.
         */
        public void setInfoShow(ArrayList<String> infoShow) {
            this.infoShow = infoShow;
        }
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCouponDetails(String couponDetails) {
            this.couponDetails = couponDetails;
        }

        public void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setIsExpireSoon(int isExpireSoon) {
            this.isExpireSoon = isExpireSoon;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setBackgroundInfo(String backgroundInfo) {
            this.backgroundInfo = backgroundInfo;
        }
    }
}
