/*
 * Holds the result of committing a purchase configuration. The outer response wraps one DataBeanX
 * carrying the order amount, order number, payment and take types, a take address, a title and a
 * list of line entries, each a DataBean with an amount, a description and a title. Every method is
 * a plain getter or setter, so the values are exactly those last stored.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class BuyConfigCommitResponse extends BaseResponse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Both levels use the name data: the response's data is one DataBeanX, and DataBeanX's data is
     * a List of DataBean, so getData().getData() reaches the line entries.
     */
    public static class DataBeanX {

        /**
         * orderAmount is stored on its own; nothing here sums the amounts in data or checks that
         * they add up to it.
         */
        private double orderAmount;
        private String orderNo;
        private int paymentType;
        /**
         * takeType here is a single int, while BuyBikeConfigResponse keeps a list of TakeTypeBean
         * objects under a field of the same name.
         */
        private int takeType;
        private String takeaddr;
        private String title;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public int getTakeType() {
            return takeType;
        }

        public String getTakeaddr() {
            return takeaddr;
        }

        public String getTitle() {
            return title;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setTakeType(int takeType) {
            this.takeType = takeType;
        }

        public void setTakeaddr(String takeaddr) {
            this.takeaddr = takeaddr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class DataBean {

            private double amount;
            private String desc;
            private String title;

            public double getAmount() {
                return amount;
            }

            public String getDesc() {
                return desc;
            }

            public String getTitle() {
                return title;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
