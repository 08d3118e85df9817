/*
 * Holds a list of balance records; each DataBean gives a title, a signed amount, the running
 * balance, a time string, an audit status and a withdrawal application id. getData() returns the
 * stored ArrayList itself and is null until set. The amounts are doubles, so they are formatted
 * before being shown rather than compared for exact equality.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class JoinRecordResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One income or withdrawal record: amountStr is signed, currentAmount the balance after it;
     * auditingStatus 1 marks a failed withdrawal.
     */
    public static class DataBean {

        private String title;
        /**
         * Worked example: a balance of 100 and an amountStr of -20.5 would give a currentAmount of
         * 79.5 on the same record.
         */
        private double amountStr;
        private double currentAmount;
        private String time;
        /**
         * An unset auditingStatus reads 0, not 1.
         */
        private int auditingStatus;
        /**
         * Kept as a String, so it is passed on as text and not as a number; it is null on records
         * that carry no application.
         */
        private String withdrawApplicationId;

        public String getTitle() {
            return title;
        }

        public double getAmountStr() {
            return amountStr;
        }

        public double getCurrentAmount() {
            return currentAmount;
        }

        public String getTime() {
            return time;
        }

        public int getAuditingStatus() {
            return auditingStatus;
        }

        public String getWithdrawApplicationId() {
            return withdrawApplicationId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAmountStr(double amountStr) {
            this.amountStr = amountStr;
        }

        public void setCurrentAmount(double currentAmount) {
            this.currentAmount = currentAmount;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setAuditingStatus(int auditingStatus) {
            this.auditingStatus = auditingStatus;
        }

        public void setWithdrawApplicationId(String withdrawApplicationId) {
            this.withdrawApplicationId = withdrawApplicationId;
        }
    }
}
