/*
 * Models the deposit history response: data holds depositList, an ArrayList of entries, each with
 * a time, title, remarks, an amount change, int color and type codes and an order number, all as
 * sent. Entries keep the order in which the list arrives; nothing here sorts them, and the
 * sample's times are not in chronological order.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class CashPledgeDetailResponse extends BaseResponse {

    /**
     * data : {"depositList":[{"depositTime":"2017-09-04 12:20:20","remarks":"充值退款完成","color":1,"title":"返还充值账户","depositAmountChange":320,"type":0,"orderNo":""},{"depositTime":"2017-09-13 19:27:12","remarks":"充值押金","color":0,"title":"微信支付押金","depositAmountChange":0.5,"type":0,"orderNo":""},{"depositTime":"2017-09-11 15:11:15","remarks":"微信支付押金","color":0,"title":"微信支付押金","depositAmountChange":0.5,"type":0,"orderNo":""},{"depositTime":"2017-09-11 00:41:26","remarks":"微信支付押金","color":0,"title":"微信支付押金","depositAmountChange":0.5,"type":0,"orderNo":""}]}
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
         * Declared as ArrayList rather than List, so setDepositList takes only an ArrayList; the
         * field is null when the key is absent.
         */
        private ArrayList<DepositListBean> depositList;

        public ArrayList<DepositListBean> getDepositList() {
            return depositList;
        }

        public void setDepositList(ArrayList<DepositListBean> depositList) {
            this.depositList = depositList;
        }

        public static class DepositListBean {
            /**
             * depositTime : 2017-09-04 12:20:20
             * remarks : 充值退款完成
             * color : 1
             * title : 返还充值账户
             * depositAmountChange : 320.0
             * type : 0
             * orderNo :
             */

            private String depositTime;
            private String remarks;
            /**
             * In the sample the refund entry has color 1 and the three payment entries have color
             * 0, while every depositAmountChange is positive, so the sign of the amount does not
             * separate refunds from payments there.
             */
            private int color;
            private String title;
            private double depositAmountChange;
            /**
             * type is 0 on every sample entry, refund and payment alike.
             */
            private int type;
            private String orderNo;

            /**
             * Kept as text in the sample's year-month-day hour:minute:second layout; no parsing
             * happens here, so sorting by this string follows time order only while that
             * fixed-width, zero-padded layout holds.
             */
            public String getDepositTime() {
                return depositTime;
            }

            public void setDepositTime(String depositTime) {
                this.depositTime = depositTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getDepositAmountChange() {
                return depositAmountChange;
            }

            public void setDepositAmountChange(double depositAmountChange) {
                this.depositAmountChange = depositAmountChange;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
