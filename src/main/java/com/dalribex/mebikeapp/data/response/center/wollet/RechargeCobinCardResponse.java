/*
 * Holds the result of a recharge, the amount paid and the payment time, nested in data.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class RechargeCobinCardResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A double, so an amount such as 0.1 is not stored exactly; round it before display or
         * comparison.
         */
        private double payAmount;
        /**
         * Kept as text as sent; parse it before any date arithmetic.
         */
        private String payTime;

        public double getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
