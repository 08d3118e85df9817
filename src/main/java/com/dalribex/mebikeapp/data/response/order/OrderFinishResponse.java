/*
 * Models the summary payload shown after an order finishes. A DataBean holds display strings for
 * the current and total titles, discounts and carbon emission figures, plus the numeric order
 * amount, the pay method and a list of colour/value text pieces. It is attached on top of
 * BaseResponse through getData and setData. Each accessor only stores or returns its field.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class OrderFinishResponse extends BaseResponse {
    /**
     * Null until setData runs, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String carbonEmissionPrompt;
        /**
         * The emission and discount figures are Strings, not numbers. They are shown as given, and
         * any arithmetic on them needs parsing first.
         */
        private String currentCarbonEmission;
        private String currentDiscount;
        private String currentTitle;
        /**
         * The only numeric money field here. It reads 0.0 when unset, which cannot be told apart
         * from a real zero amount.
         */
        private double orderAmount;
        /**
         * An int code, with payMethodStr as its text form. The two are set independently, so
         * nothing here keeps them in step.
         */
        private int payMethod;
        private String payMethodStr;
        private String showType;
        private String totalCarbonEmission;
        private String totalDiscount;
        private String totalTitle;
        private List<ListBean> list;

        public String getCarbonEmissionPrompt() {
            return carbonEmissionPrompt;
        }

        public String getCurrentCarbonEmission() {
            return currentCarbonEmission;
        }

        public String getCurrentDiscount() {
            return currentDiscount;
        }

        public String getCurrentTitle() {
            return currentTitle;
        }

        public List<ListBean> getList() {
            return list;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public String getPayMethodStr() {
            return payMethodStr;
        }

        public String getShowType() {
            return showType;
        }

        public String getTotalCarbonEmission() {
            return totalCarbonEmission;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public String getTotalTitle() {
            return totalTitle;
        }

        public void setCarbonEmissionPrompt(String carbonEmissionPrompt) {
            this.carbonEmissionPrompt = carbonEmissionPrompt;
        }

        public void setCurrentCarbonEmission(String currentCarbonEmission) {
            this.currentCarbonEmission = currentCarbonEmission;
        }

        public void setCurrentDiscount(String currentDiscount) {
            this.currentDiscount = currentDiscount;
        }

        public void setCurrentTitle(String currentTitle) {
            this.currentTitle = currentTitle;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public void setPayMethodStr(String payMethodStr) {
            this.payMethodStr = payMethodStr;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setTotalCarbonEmission(String totalCarbonEmission) {
            this.totalCarbonEmission = totalCarbonEmission;
        }

        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setTotalTitle(String totalTitle) {
            this.totalTitle = totalTitle;
        }

        /**
         * One text value with its colour string. DataBean's getList returns the stored list, which
         * is null if never set.
         */
        public static class ListBean {

            private String color;
            private String value;

            public String getColor() {
                return color;
            }

            public String getValue() {
                return value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
