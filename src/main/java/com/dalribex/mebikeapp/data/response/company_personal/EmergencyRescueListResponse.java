/*
 * Holds a parsed response whose data is a list of rescue records. Each record has content text, an
 * operator phone string, a record id, and a numeric status with its text. The list is held
 * directly in the outer class rather than inside a wrapper bean, and an error code sits alongside
 * it.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class EmergencyRescueListResponse extends BaseResponse{

    /**
     * Typed as ArrayList, so a setter call needs that concrete class. The getter returns the
     * stored reference, and null means the list was never set.
     */
    private ArrayList<DataBean> data;
    private int error;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {

        private String contentText;
        private String operatorMobile;
        private int pmallEmergencyId;
        /**
         * status and statusText are set separately; nothing ties the text to the number.
         */
        private int status;
        private String statusText;

        public String getContentText() {
            return contentText;
        }

        public String getOperatorMobile() {
            return operatorMobile;
        }

        public int getPmallEmergencyId() {
            return pmallEmergencyId;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public void setOperatorMobile(String operatorMobile) {
            this.operatorMobile = operatorMobile;
        }

        public void setPmallEmergencyId(int pmallEmergencyId) {
            this.pmallEmergencyId = pmallEmergencyId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }
}
