/*
 * Holds a list of repair records. Each record has a creation time, a damaged part, a status as
 * both an int code and a display text, and an id. The response also declares its own int error
 * field, and every method only reads or assigns one field.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class RepairListResponse extends BaseResponse {

    private int error;
    /**
     * Null until setData is called. getData returns the stored list itself, so callers need a null
     * check before iterating it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {

        /**
         * createTime is a String, so sorting by it compares the text rather than the point in time
         * unless it is parsed first.
         */
        private String createTime;
        private String damagedPart;
        /**
         * maintainStatus and maintainStatusText are set separately, and neither is derived from
         * the other here, so they can disagree.
         */
        private int maintainStatus;
        private String maintainStatusText;
        private int pmallMaintainId;

        public String getCreateTime() {
            return createTime;
        }

        public String getDamagedPart() {
            return damagedPart;
        }

        public int getMaintainStatus() {
            return maintainStatus;
        }

        public String getMaintainStatusText() {
            return maintainStatusText;
        }

        public int getPmallMaintainId() {
            return pmallMaintainId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDamagedPart(String damagedPart) {
            this.damagedPart = damagedPart;
        }

        public void setMaintainStatus(int maintainStatus) {
            this.maintainStatus = maintainStatus;
        }

        public void setMaintainStatusText(String maintainStatusText) {
            this.maintainStatusText = maintainStatusText;
        }

        public void setPmallMaintainId(int pmallMaintainId) {
            this.pmallMaintainId = pmallMaintainId;
        }
    }
}
