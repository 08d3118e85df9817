/*
 * Holds a response whose payload is a list of appeal records. AppealListResponse extends
 * BaseResponse and adds only a data list, and each DataBean is a flat record of strings and ints
 * reached through plain getters and setters. No method computes, checks or converts anything, so
 * every value reads back exactly as last set, with null for unset strings and 0 for unset ints.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class AppealListResponse extends BaseResponse {

    /**
     * Null until setData is called; getData returns this same list, so changes made through it are
     * seen by every holder of the response.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One appeal entry; appealStatus, recordId and userId are ints, so a value that was never set
     * reads as 0 rather than null.
     */
    public static class DataBean {
        private String appealContent;
        private int appealStatus;
        private String color;
        private String createTimeStr;
        private String explain;
        private String orderNo;
        private String reason;
        private int recordId;
        private int userId;

        public String getAppealContent() {
            return appealContent;
        }

        public int getAppealStatus() {
            return appealStatus;
        }

        public String getColor() {
            return color;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getExplain() {
            return explain;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getReason() {
            return reason;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getUserId() {
            return userId;
        }

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
        }

        public void setAppealStatus(int appealStatus) {
            this.appealStatus = appealStatus;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
