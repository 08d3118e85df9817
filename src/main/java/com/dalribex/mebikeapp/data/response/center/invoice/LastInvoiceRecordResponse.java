/*
 * Returns the title, number and email of the user's previous invoice inside data, for filling in
 * the next one. Data and each field may be null until set, so each prefilled value needs its own
 * check.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class LastInvoiceRecordResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The last invoice's entries, offered again on the next one.
     */
    public static class DataBean {

        private String invoiceTitle;
        /**
         * A String, so any letters or leading zeros are kept exactly as sent.
         */
        private String invoiceNumber;
        /**
         * Stored as received; nothing here checks its format.
         */
        private String email;

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getEmail() {
            return email;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
