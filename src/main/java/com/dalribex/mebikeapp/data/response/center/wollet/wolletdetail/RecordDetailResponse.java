/*
 * Holds a parsed response carrying a list of balance change log entries. The outer class wraps one
 * DataBean, which wraps the logs list, and each LogsBean is one entry made of an amount, times, a
 * title, a type and an id. Nothing is computed, checked or copied between these levels.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class RecordDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned by reference from getLogs and null until set, so an absent list must be handled
         * separately from an empty one.
         */
        private List<LogsBean> logs;

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public static class LogsBean {

            /**
             * Stored as a double with no rounding; an entry that never had it set reads 0.0.
             */
            private double changeAmount;
            private String changeTime;
            /**
             * Set independently of changeTime; the code keeps no link between the two strings.
             */
            private String  changeTimeStr;
            private String changeTitle;
            /**
             * Any int is accepted and 0 is the unset value; no constants for valid types are
             * defined here.
             */
            private int changeType;
            private int withdrawApplicationId;

            public double getChangeAmount() {
                return changeAmount;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getChangeTimeStr() {
                return changeTimeStr;
            }

            public String getChangeTitle() {
                return changeTitle;
            }

            public int getChangeType() {
                return changeType;
            }

            public int getWithdrawApplicationId() {
                return withdrawApplicationId;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setChangeTimeStr(String changeTimeStr) {
                this.changeTimeStr = changeTimeStr;
            }

            public void setChangeTitle(String changeTitle) {
                this.changeTitle = changeTitle;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public void setWithdrawApplicationId(int withdrawApplicationId) {
                this.withdrawApplicationId = withdrawApplicationId;
            }
        }
    }
}
