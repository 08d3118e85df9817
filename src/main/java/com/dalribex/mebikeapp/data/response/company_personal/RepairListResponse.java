/*
 * Holds a list of repair entries and an integer error value behind plain getters and setters. Each
 * entry is a nested DataBean with an id, content text, operator mobile and status text. No field
 * is derived or checked, so every value comes back exactly as it was set.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class RepairListResponse extends BaseResponse {
    
    /**
     * Defaults to 0 until set. The class gives no meaning to any value, so callers decide how to
     * read it.
     */
    private int error;
    /**
     * Null until setData is called. getData hands back this same list, so changes made through it
     * show up in the response.
     */
    private ArrayList<DataBean> data;
    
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
    
    /**
     * One repair entry, with all four fields stored as given. The id defaults to 0 and the strings
     * to null when they are never set.
     */
    public static class DataBean {
        
        private int pmallEmergencyId;
        private String contentText;
        private String operatorMobile;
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
        
        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }
}
