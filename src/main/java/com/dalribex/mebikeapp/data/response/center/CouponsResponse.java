/*
 * Holds the coupon page payload: a DataBean with a list of tabs, each giving a coupon type, name
 * and count, and a list of the user's coupons. Tabs and coupons both carry an int couponType, but
 * nothing in these classes links them or checks couponCount against the coupon list.
 * UserCouponListBean mixes received values with view state: checked, isExpend and infoShow are set
 * or replaced by callers and have defaults of their own. TipsBean pairs a tips string with its own
 * expend flag.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class CouponsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists stay null until set, so a reader must check for null before iterating. An
         * empty list and a missing one are different states.
         */
        private ArrayList<CouponTabsBean> couponTabs;
        private ArrayList<UserCouponListBean> userCouponList;

        public ArrayList<CouponTabsBean> getCouponTabs() {
            return couponTabs;
        }

        public ArrayList<UserCouponListBean> getUserCouponList() {
            return userCouponList;
        }

        public void setCouponTabs(ArrayList<CouponTabsBean> couponTabs) {
            this.couponTabs = couponTabs;
        }

        public void setUserCouponList(ArrayList<UserCouponListBean> userCouponList) {
            this.userCouponList = userCouponList;
        }

        public static class CouponTabsBean {

            /**
             * couponCount is a stored number and is not computed from userCouponList.
             */
            private int couponCount;
            private String couponTabName;
            private int couponType;

            public int getCouponCount() {
                return couponCount;
            }

            public String getCouponTabName() {
                return couponTabName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponCount(int couponCount) {
                this.couponCount = couponCount;
            }

            public void setCouponTabName(String couponTabName) {
                this.couponTabName = couponTabName;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }
        }


        /**
         * One coupon. Apart from the declared defaults below, every field starts at its Java
         * default, so int flags such as isAvailable, isExpired and isExpireSoon read 0 when never
         * set.
         */
        public static class UserCouponListBean {
            private int couponType;
            private String backgroundInfo;
            /**
             * amount and amountStr are stored separately and can disagree, as in
             * CouponListResponse.
             */
            private double amount;
            private String amountStr;
            private String couponDetails;
            private String endTime;
            private int id;
            private String imgUrl;
            private int isAvailable;
            private int isExpired;
            private String startTime;
            private String title;
            private int userId;
            private boolean checked;//是否选中
            private String hrefUrl;
            private String couponName;
            private int isExpireSoon;//是否即将过期
            /**
             * info and infoShow are two separate lists. Setting info leaves infoShow untouched,
             * and any copying between them is left to the caller.
             */
            private ArrayList<String> info;
            /**
             * infoShow starts as an empty ArrayList instead of null, so getInfoShow can be
             * iterated or appended to right after construction. Calling setInfoShow(null) removes
             * that guarantee.
             */
            private ArrayList<String> infoShow = new ArrayList<>();
            /**
             * isExpend starts true. Its accessors are isExpend and setExpend, so its bean property
             * name is expend, not isExpend.
             */
            private boolean isExpend = true;

            public int getIsExpireSoon() {
                return isExpireSoon;
            }

            public void setIsExpireSoon(int isExpireSoon) {
                this.isExpireSoon = isExpireSoon;
            }

            public String getBackgroundInfo() {
                return backgroundInfo;
            }

            public void setBackgroundInfo(String backgroundInfo) {
                this.backgroundInfo = backgroundInfo;
            }

            public ArrayList<String> getInfo() {
                return info;
            }

            public void setInfo(ArrayList<String> info) {
                this.info = info;
            }

            /**
             * Returns the stored list itself, so adding to the result changes this coupon's
             * infoShow.
             */
            public ArrayList<String> getInfoShow() {
                return infoShow;
            }

            public void setInfoShow(ArrayList<String> infoShow) {
                this.infoShow = infoShow;
            }

            public double getAmount() {
                return amount;
            }

            public String getAmountStr() {
                return amountStr;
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


            public String getHrefUrl() {
                return hrefUrl;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            /**
             * dscountedNum is declared at the end of the class. Java field scope covers the whole
             * class body, so these accessors compile regardless of declaration order.
             */
            public double getDscountedNum() {
                return dscountedNum;
            }

            public void setDscountedNum(double dscountedNum) {
                this.dscountedNum = dscountedNum;
            }

            public boolean isExpend() {
                return isExpend;
            }

            /**
             * Assigns the parameter to the field isExpend. The parameter name differs from the
             * field, so no this qualifier is needed.
             */
            public void setExpend(boolean expend) {
                isExpend = expend;
            }

            private double dscountedNum;
        }


        /**
         * TipsBean is a separate holder whose expend flag starts false, the opposite default from
         * UserCouponListBean.isExpend; tips stays null until set.
         */
        public static class TipsBean {
            private boolean expend = false;
            private String tips;

            public String getTips() {
                return tips;
            }

            public boolean isExpend() {
                return expend;
            }

            public void setExpend(boolean expend) {
                this.expend = expend;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }
    }
}
