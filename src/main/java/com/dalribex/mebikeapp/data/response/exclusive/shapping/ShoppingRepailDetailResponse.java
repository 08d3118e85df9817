/*
 * Holds the detail of one maintenance record. It has an int error code and one DataBean with the
 * report's creation time, damaged part and description, a numeric id, a status code with its
 * display text, a list of image strings and a list of ResultBean progress entries. Each entry has
 * detail text, an int status and a time string. Every member only stores or returns a value:
 * nothing orders, validates or links the entries, and unset fields read as null or 0.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class ShoppingRepailDetailResponse extends BaseResponse {
    /**
     * Null until setData is called, so callers must check it before reading any field.
     */
    private DataBean data;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {
        private String createTime;
        private String damagedPart;
        private String description;
        /**
         * An int id. An unset id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int pmallMaintainId;
        /**
         * The numeric status and maintainStatusText are separate fields, so the text can go out of
         * step with the code.
         */
        private int maintainStatus;
        private String maintainStatusText;
        /**
         * The image strings in the order they were set. A null list and an empty list both mean no
         * images, but callers must handle each.
         */
        private ArrayList<String> imgages;
        /**
         * Progress entries are kept in the order they were received. Nothing here sorts them by
         * time.
         */
        private ArrayList<ResultBean> result;

        public String getCreateTime() {
            return createTime;
        }

        public String getDamagedPart() {
            return damagedPart;
        }

        public String getDescription() {
            return description;
        }

        public int getPmallMaintainId() {
            return pmallMaintainId;
        }

        public int getMaintainStatus() {
            return maintainStatus;
        }

        public String getMaintainStatusText() {
            return maintainStatusText;
        }

        public ArrayList<String> getImgages() {
            return imgages;
        }

        public ArrayList<ResultBean> getResult() {
            return result;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDamagedPart(String damagedPart) {
            this.damagedPart = damagedPart;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPmallMaintainId(int pmallMaintainId) {
            this.pmallMaintainId = pmallMaintainId;
        }

        public void setMaintainStatus(int maintainStatus) {
            this.maintainStatus = maintainStatus;
        }

        public void setMaintainStatusText(String maintainStatusText) {
            this.maintainStatusText = maintainStatusText;
        }

        public void setImgages(ArrayList<String> imgages) {
            this.imgages = imgages;
        }

        public void setResult(ArrayList<ResultBean> result) {
            this.result = result;
        }

        /**
         * One progress entry. Its status is per entry and separate from the record's
         * maintainStatus.
         */
        public static class ResultBean {
            private String detail;
            private int status;
            /**
             * Kept as a string without parsing, so sorting entries by time needs a parse step
             * first.
             */
            private String time;

            public String getDetail() {
                return detail;
            }

            public int getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
