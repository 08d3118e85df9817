/*
 * Holds a response whose payload is one DataBean: summary fields (count, countAmount with its text
 * form countAmountStr, and int maxAmount and minAmount) plus a list of InvoiceListBean entries.
 * Each entry carries an order's amount, date, info, number and userId, and an isSelect flag that
 * starts false and is changed only through setSelect. The numeric amounts and their Str forms are
 * separate fields that nothing here keeps in step, so setting one leaves the other as it was.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class InvoiceSelectResponse extends BaseResponse {
    /**
     * Null until setData runs; getData then returns this same object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The total appears twice, countAmount as a double and countAmountStr as text;
         * setCountAmount(12.5) does not touch countAmountStr, which keeps its earlier value or
         * null.
         */
        private int count;
        private double countAmount;
        private String countAmountStr;
        /**
         * maxAmount and minAmount are ints while countAmount is a double, so these two hold whole
         * numbers only.
         */
        private int maxAmount;
        private int minAmount;
        private ArrayList<InvoiceListBean> invoiceList;

        public int getCount() {
            return count;
        }

        public double getCountAmount() {
            return countAmount;
        }

        public String getCountAmountStr() {
            return countAmountStr;
        }

        public ArrayList<InvoiceListBean> getInvoiceList() {
            return invoiceList;
        }

        public int getMaxAmount() {
            return maxAmount;
        }

        public int getMinAmount() {
            return minAmount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCountAmount(double countAmount) {
            this.countAmount = countAmount;
        }

        public void setCountAmountStr(String countAmountStr) {
            this.countAmountStr = countAmountStr;
        }

        public void setInvoiceList(ArrayList<InvoiceListBean> invoiceList) {
            this.invoiceList = invoiceList;
        }

        public void setMaxAmount(int maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setMinAmount(int minAmount) {
            this.minAmount = minAmount;
        }

        public static class InvoiceListBean {
            /**
             * invoiceAmount and invoiceAmountStr are independent fields; neither setter updates
             * the other.
             */
            private double invoiceAmount;
            private String invoiceAmountStr;
            private String orderDate;
            private String orderInfo;
            private String orderNo;
            private int userId;
            /**
             * Starts false on every new entry; setSelect is the only member that changes it.
             */
            private boolean isSelect = false;//默认未选中

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public double getInvoiceAmount() {
                return invoiceAmount;
            }

            public String getInvoiceAmountStr() {
                return invoiceAmountStr;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getOrderInfo() {
                return orderInfo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getUserId() {
                return userId;
            }

            public void setInvoiceAmount(double invoiceAmount) {
                this.invoiceAmount = invoiceAmount;
            }

            public void setInvoiceAmountStr(String invoiceAmountStr) {
                this.invoiceAmountStr = invoiceAmountStr;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public void setOrderInfo(String orderInfo) {
                this.orderInfo = orderInfo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
