/*
 * Carries the balance log as BaseResponse, then a DataBean, then a list of BalanceLogListBean
 * entries, one per change. Each entry holds the kind of change as both an int and a text, the
 * amount as a string, the balance after it as a double, a time string and a withdrawal id. There
 * is no logic, so the caller branches on getChangeType() and reads the rest.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class EarningDetailRespinse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. The getter returns the list itself, in the order received, without
         * copying.
         */
        private List<BalanceLogListBean> balanceLogList;

        public List<BalanceLogListBean> getBalanceLogList() {
            return balanceLogList;
        }

        public void setBalanceLogList(List<BalanceLogListBean> balanceLogList) {
            this.balanceLogList = balanceLogList;
        }

        /**
         * changeType 3 is a withdrawal, whose progress opens by withdrawApplicationId;
         * currentAmount is the balance after the change.
         */
        public static class BalanceLogListBean {

            /**
             * An int, so a switch can branch on it directly. It stays 0 if the entry never had it
             * set.
             */
            private int changeType;
            private String changeTypeText;
            /**
             * A string, while currentAmount is a double, so the two cannot be combined without
             * parsing this one first.
             */
            private String changeAmount;
            private double currentAmount;
            /**
             * A ready-made time string that is kept as received, since nothing here turns it into
             * a date type.
             */
            private String changeTime;
            /**
             * Kept as a string, so the id is passed on unchanged, never as a number.
             */
            private String withdrawApplicationId;

            public int getChangeType() {
                return changeType;
            }

            public String getChangeTypeText() {
                return changeTypeText;
            }

            public String getChangeAmount() {
                return changeAmount;
            }

            public double getCurrentAmount() {
                return currentAmount;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getWithdrawApplicationId() {
                return withdrawApplicationId;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public void setChangeTypeText(String changeTypeText) {
                this.changeTypeText = changeTypeText;
            }

            public void setChangeAmount(String changeAmount) {
                this.changeAmount = changeAmount;
            }

            public void setCurrentAmount(double currentAmount) {
                this.currentAmount = currentAmount;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setWithdrawApplicationId(String withdrawApplicationId) {
                this.withdrawApplicationId = withdrawApplicationId;
            }
        }
    }
}
