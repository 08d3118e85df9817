/*
 * Holds a response whose payload is one DataBean: a coupon count, a default coupon typed as
 * UserCouponListBean.DataBean, a mark title and content, and a List of MiCoinRuleBean rules. Each
 * rule carries fields such as payCount, giveCount, payDesc and isShow, plus three members that
 * start with values of their own: isClicked and isBack start false and otherNum starts as a fixed
 * label text. Those three change only through their setters; every other member is a plain
 * accessor with no logic.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;

import java.util.List;

public class RechargeCobinResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int couponCount;
        /**
         * Typed as the nested DataBean of UserCouponListBean, the same type
         * RechargeOtherCobinResponse uses for rechargeCoupon; null until set.
         */
        private UserCouponListBean.DataBean defaultRechargeCoupon;
        private String markContent;
        private String markTitle;
        private List<MiCoinRuleBean> miCoinRule;

        public int getCouponCount() {
            return couponCount;
        }

        public UserCouponListBean.DataBean getDefaultRechargeCoupon() {
            return defaultRechargeCoupon;
        }

        public String getMarkContent() {
            return markContent;
        }

        public String getMarkTitle() {
            return markTitle;
        }

        public List<MiCoinRuleBean> getMiCoinRule() {
            return miCoinRule;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public void setDefaultRechargeCoupon(UserCouponListBean.DataBean defaultRechargeCoupon) {
            this.defaultRechargeCoupon = defaultRechargeCoupon;
        }

        public void setMarkContent(String markContent) {
            this.markContent = markContent;
        }

        public void setMarkTitle(String markTitle) {
            this.markTitle = markTitle;
        }

        public void setMiCoinRule(List<MiCoinRuleBean> miCoinRule) {
            this.miCoinRule = miCoinRule;
        }

        public static class MiCoinRuleBean {
            private String createTime;
            /**
             * payCount is kept as text and giveCount as a double; no member converts between them
             * or adds them.
             */
            private double giveCount;
            private int id;
            /**
             * isOdds is a String, not a boolean, and isShow is an int code; both are returned
             * exactly as stored.
             */
            private String isOdds;
            private int isShow;
            private String modifyTime;
            private String payCount;
            private String payDesc;
            private String payDescSecond;
            /**
             * isClicked and isBack start false on each new rule and change only through setClicked
             * and setBack.
             */
            private boolean isClicked = false;
            private boolean isBack = false;
            /**
             * otherNum starts non-null with this Chinese label meaning other amount and keeps it
             * until setOtherNum replaces it, so getOtherNum on a fresh rule returns the label, not
             * null.
             */
            private String otherNum = "其它金额";

            public String getCreateTime() {
                return createTime;
            }

            public double getGiveCount() {
                return giveCount;
            }

            public int getId() {
                return id;
            }

            public String getIsOdds() {
                return isOdds;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getOtherNum() {
                return otherNum;
            }

            public String getPayCount() {
                return payCount;
            }

            public String getPayDesc() {
                return payDesc;
            }

            public String getPayDescSecond() {
                return payDescSecond;
            }

            /**
             * Returns isBack; the boolean getters here use the is prefix while the setters drop
             * it, as setBack and setClicked show.
             */
            public boolean isBack() {
                return isBack;
            }

            public boolean isClicked() {
                return isClicked;
            }

            public void setBack(boolean back) {
                isBack = back;
            }

            public void setClicked(boolean clicked) {
                isClicked = clicked;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGiveCount(double giveCount) {
                this.giveCount = giveCount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsOdds(String isOdds) {
                this.isOdds = isOdds;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setOtherNum(String otherNum) {
                this.otherNum = otherNum;
            }

            public void setPayCount(String payCount) {
                this.payCount = payCount;
            }

            public void setPayDesc(String payDesc) {
                this.payDesc = payDesc;
            }

            public void setPayDescSecond(String payDescSecond) {
                this.payDescSecond = payDescSecond;
            }
        }
    }
}
