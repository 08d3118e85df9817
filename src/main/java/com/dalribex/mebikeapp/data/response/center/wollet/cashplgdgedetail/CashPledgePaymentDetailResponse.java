/*
 * Models the reply to a refund request: data carries amount, type, title and depositDetail, a list
 * of text items. amount and type arrive as JSON strings, as in the sample's "200" and "1", so they
 * must be parsed before any arithmetic or numeric comparison.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class CashPledgePaymentDetailResponse extends BaseResponse {

    /**
     * data : {"amount":"200","type":"1","depositDetail":[{"detail":"退款申请已提交，将于1~3个工作日退至原账户。"},{"detail":"审核通过后，客服将在3个工作日内拨打您的电话，核验芝麻信用（回访时请主动联系客服出示芝麻分），审核芝麻信用不通过，会影响退款。"},{"detail":"如芝麻信用不通过，预计将于7\u201414个工作日退至支付宝账户。"},{"detail":"芝麻分\u2265600，核验通过；芝麻分<600，核验不通过。"}],"title":"退款申请已提交"}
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
         * amount : 200
         * type : 1
         * depositDetail : [{"detail":"退款申请已提交，将于1~3个工作日退至原账户。"},{"detail":"审核通过后，客服将在3个工作日内拨打您的电话，核验芝麻信用（回访时请主动联系客服出示芝麻分），审核芝麻信用不通过，会影响退款。"},{"detail":"如芝麻信用不通过，预计将于7\u201414个工作日退至支付宝账户。"},{"detail":"芝麻分\u2265600，核验通过；芝麻分<600，核验不通过。"}]
         * title : 退款申请已提交
         */

        private String amount;
        /**
         * Because this is a String, a code such as "1" must be compared with equals; == compares
         * object identity.
         */
        private String type;
        private String title;
        /**
         * Items keep the server's order; in the sample each one is a single paragraph of notice
         * text.
         */
        private List<DepositDetailBean> depositDetail;

        /**
         * Returns the amount text unchanged, for example "200"; Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DepositDetailBean> getDepositDetail() {
            return depositDetail;
        }

        public void setDepositDetail(List<DepositDetailBean> depositDetail) {
            this.depositDetail = depositDetail;
        }

        public static class DepositDetailBean {
            /**
             * detail : 退款申请已提交，将于1~3个工作日退至原账户。
             */

            private String detail;
            /**
             * Absent from every sample item, since those send only detail, so heading stays null
             * for such items.
             */
            private String heading;

            /**
             * Returns detail as sent, or null if the item lacks it.
             */
            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }
        }
    }
}
