/*
 * Carries the steps of a refund as BaseResponse plus a list of DataBean, one per step, each with
 * an int status and three strings. The list keeps the order in which the entries were set, since
 * nothing here sorts them.
 */
package com.dalribex.mebikeapp.data.response.adoptbike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class AdoptRefundProgressResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One step of a refund: status 0 not reached, 1 succeeded, 2 failed.
     */
    public static class DataBean {

        /**
         * Holds 0 when never set, which reads the same as a step not yet reached.
         */
        private int status;
        private String detail;
        /**
         * Kept as a string exactly as received, since this class parses no dates.
         */
        private String time;
        private String remark;

        public int getStatus() {
            return status;
        }

        public String getDetail() {
            return detail;
        }

        public String getTime() {
            return time;
        }

        public String getRemark() {
            return remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
