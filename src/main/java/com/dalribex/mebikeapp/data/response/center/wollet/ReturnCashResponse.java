/*
 * Holds a response whose payload is one DataBean of three strings, refundStatus, title and
 * content, each stored and returned unchanged.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class ReturnCashResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String refundStatus;
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The is prefix sits on a String getter; it returns refundStatus as stored, null until
         * setRefundStatus runs, and any meaning of the text is left to callers.
         */
        public String isRefundStatus() {
            return refundStatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
