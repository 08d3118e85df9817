/*
 * Lists wallet records, each with a title, an amount already formatted as text, an optional colour
 * and a creation time string.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class WolletDetailResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One wallet record; amountColor is a colour string for the amount, or null for the default.
     */
    public static class DataBean {

        private String title;
        /**
         * A formatted string, so any sign or currency comes from the reply, and amounts cannot be
         * summed without parsing.
         */
        private String amountStr;
        /**
         * Check for null before parsing it as a colour, since null means the default is used.
         */
        private String amountColor;
        /**
         * Kept as text; the records keep the order in which they were received.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getAmountColor() {
            return amountColor;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setAmountColor(String amountColor) {
            this.amountColor = amountColor;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
