/*
 * Holds a list of condition entries, each a set of text values plus an integer type, under a
 * response that extends BaseResponse. The outer class only wraps the list. DataBean instances
 * carry the values and have no logic, so each getter returns exactly what its setter last stored.
 */
package com.dalribex.mebikeapp.data.response.infinite.buycondition;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class BuyConditionResponse extends BaseResponse {

    /**
     * Null until setData is called. getData returns the same List reference, so changes made
     * through it show in this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String amount;
        private String amountDecr;
        private String currentMibi;
        private String overMibi;
        private String secondDecr;
        private String totalProfit;
        /**
         * Starts at -1 rather than Java's default 0, so a bean whose setType was never called
         * reports -1 and can be told apart from one given type 0.
         */
        private int type = -1;

        public String getAmount() {
            return amount;
        }

        public String getAmountDecr() {
            return amountDecr;
        }

        public String getCurrentMibi() {
            return currentMibi;
        }

        public String getOverMibi() {
            return overMibi;
        }

        public String getSecondDecr() {
            return secondDecr;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountDecr(String amountDecr) {
            this.amountDecr = amountDecr;
        }

        public void setCurrentMibi(String currentMibi) {
            this.currentMibi = currentMibi;
        }

        public void setOverMibi(String overMibi) {
            this.overMibi = overMibi;
        }

        public void setSecondDecr(String secondDecr) {
            this.secondDecr = secondDecr;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


}
