/*
 * Holds a response whose payload is a list of titled sections, each carrying two lists of
 * InvoiceDetailListBean rows: invoiceDetailList and moreDetailList. The nesting runs response,
 * then one DataBean per section, then row beans, and all members are plain accessors with no
 * logic. Each row also carries an isMore flag that starts false and changes only through setMore.
 */
package com.dalribex.mebikeapp.data.response.center.invoice;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class InvoiceHistoryDetailsResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists share the InvoiceDetailListBean row type; either stays null until its setter
         * runs, and the getters hand back the stored list itself.
         */
        private ArrayList<InvoiceDetailListBean> invoiceDetailList;
        private ArrayList<InvoiceDetailListBean> moreDetailList;
        private String title;

        public ArrayList<InvoiceDetailListBean> getInvoiceDetailList() {
            return invoiceDetailList;
        }

        public ArrayList<InvoiceDetailListBean> getMoreDetailList() {
            return moreDetailList;
        }

        public String getTitle() {
            return title;
        }

        public void setInvoiceDetailList(ArrayList<InvoiceDetailListBean> invoiceDetailList) {
            this.invoiceDetailList = invoiceDetailList;
        }

        public void setMoreDetailList(ArrayList<InvoiceDetailListBean> moreDetailList) {
            this.moreDetailList = moreDetailList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class InvoiceDetailListBean {
            private String color;
            private String detailData;
            private int font;
            private String head;

            /**
             * Reads the flag declared below its accessors; Java initialises fields before any
             * method can run, so a fresh row returns false here.
             */
            public boolean isMore() {
                return isMore;
            }

            public void setMore(boolean more) {
                isMore = more;
            }

            /**
             * Only setMore changes this flag; unlike the other row fields it has an explicit
             * default, while font, an int, reads as 0 when unset.
             */
            private boolean isMore = false;//是否显示更多，默认false不显示更多

            public String getColor() {
                return color;
            }

            public String getDetailData() {
                return detailData;
            }

            public int getFont() {
                return font;
            }

            public String getHead() {
                return head;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setDetailData(String detailData) {
                this.detailData = detailData;
            }

            public void setFont(int font) {
                this.font = font;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }
}
