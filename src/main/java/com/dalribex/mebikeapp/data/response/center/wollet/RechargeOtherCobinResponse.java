/*
 * Holds a response whose payload is one DataBean with amount and gift as strings, giveCount as a
 * double and rechargeCoupon typed as UserCouponListBean.DataBean. All members are plain accessors,
 * so amount and giveCount stay in their own types and nothing converts between them.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;

public class RechargeOtherCobinResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String amount;
        private String gift;
        private double giveCount;
        /**
         * The same coupon type RechargeCobinResponse uses for defaultRechargeCoupon; null until
         * setRechargeCoupon runs.
         */
        private UserCouponListBean.DataBean rechargeCoupon;

        public String getAmount() {
            return amount;
        }

        public String getGift() {
            return gift;
        }

        public double getGiveCount() {
            return giveCount;
        }

        public UserCouponListBean.DataBean getRechargeCoupon() {
            return rechargeCoupon;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public void setGiveCount(double giveCount) {
            this.giveCount = giveCount;
        }

        public void setRechargeCoupon(UserCouponListBean.DataBean rechargeCoupon) {
            this.rechargeCoupon = rechargeCoupon;
        }
    }
}
