/*
 * Holds a parsed response with an error code and a single DataBean of display values: a bought
 * flag, button text, package type, placeholder and title. All fields are plain storage, with ints
 * defaulting to 0 and strings to null.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class AfterSaleResponse extends BaseResponse {

    private DataBean data;
    /**
     * Declared on this subclass; its int default is 0 when never set.
     */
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

        /**
         * Kept as an int rather than a boolean, so any value can be stored; nothing here maps it
         * to true or false.
         */
        private int bought;
        private String buttonText;
        private int packageType;
        private String placeholder;
        private String title;

        public int getBought() {
            return bought;
        }

        public String getButtonText() {
            return buttonText;
        }

        public int getPackageType() {
            return packageType;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getTitle() {
            return title;
        }

        public void setBought(int bought) {
            this.bought = bought;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
