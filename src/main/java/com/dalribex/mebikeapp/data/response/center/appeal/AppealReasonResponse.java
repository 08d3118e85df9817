/*
 * Lists the reasons a user may pick for an appeal, each a numeric id with its text.
 */
package com.dalribex.mebikeapp.data.response.center.appeal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class AppealReasonResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 if never set, so a 0 does not prove that a reason came from the reply.
         */
        private int reasonId;
        private String reason;

        public int getReasonId() {
            return reasonId;
        }

        public String getReason() {
            return reason;
        }

        public void setReasonId(int reasonId) {
            this.reasonId = reasonId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
