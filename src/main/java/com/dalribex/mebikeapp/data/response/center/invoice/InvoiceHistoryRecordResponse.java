/*
 * Holds a response whose payload is one DataBean that wraps a single list of InvoiceRecordBean
 * entries, so readers go getData, then getInvoiceRecord, then each record. Each record pairs
 * display strings (amountStr, makeTime, invoiceTypeStr, paperTypeStr, invoiceColor,
 * invoiceContent) with two int fields, invoiceId and invoiceStatus. No member computes or
 * validates anything; values read back exactly as set.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class InvoiceHistoryRecordResponse extends BaseResponse {

    /**
     * A single object rather than a list; it is null until setData runs, so chaining
     * getData().getInvoiceRecord() on an unset response throws a NullPointerException.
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
         * Null until set; getInvoiceRecord returns this same list, so edits made through it change
         * the bean's contents.
         */
        private ArrayList<InvoiceRecordBean> invoiceRecord;

        public ArrayList<InvoiceRecordBean> getInvoiceRecord() {
            return invoiceRecord;
        }

        public void setInvoiceRecord(ArrayList<InvoiceRecordBean> invoiceRecord) {
            this.invoiceRecord = invoiceRecord;
        }

        /**
         * amountStr is kept as text, so no arithmetic is done on it here; invoiceId and
         * invoiceStatus read as 0 when never set.
         */
        public static class InvoiceRecordBean {
            private String amountStr;
            private String invoiceColor;
            private String invoiceContent;
            private int invoiceId;
            private int invoiceStatus;
            private String invoiceTypeStr;
            private String makeTime;
            private String paperTypeStr;

            public String getAmountStr() {
                return amountStr;
            }

            public String getInvoiceColor() {
                return invoiceColor;
            }

            public String getInvoiceContent() {
                return invoiceContent;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getInvoiceTypeStr() {
                return invoiceTypeStr;
            }

            public String getMakeTime() {
                return makeTime;
            }

            public String getPaperTypeStr() {
                return paperTypeStr;
            }

            public void setAmountStr(String amountStr) {
                this.amountStr = amountStr;
            }

            public void setInvoiceColor(String invoiceColor) {
                this.invoiceColor = invoiceColor;
            }

            public void setInvoiceContent(String invoiceContent) {
                this.invoiceContent = invoiceContent;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public void setInvoiceStatus(int invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            public void setInvoiceTypeStr(String invoiceTypeStr) {
                this.invoiceTypeStr = invoiceTypeStr;
            }

            public void setMakeTime(String makeTime) {
                this.makeTime = makeTime;
            }

            public void setPaperTypeStr(String paperTypeStr) {
                this.paperTypeStr = paperTypeStr;
            }
        }
    }
}
