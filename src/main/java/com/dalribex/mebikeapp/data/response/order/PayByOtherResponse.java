/*
 * Wraps one DataBean under the shared base response. The DataBean bundles values named after the
 * fields of a WeChat app payment request (app and partner ids, prepay id, nonce, timestamp,
 * signature, package string) with the order number, an order info string and link fields. All of
 * them are kept as received through plain accessors.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.dalribex.mebikeapp.data.response.BaseResponse;

/**
 * description:判断调度费，燃油费支付成功后响应数据
 */

public class PayByOtherResponse extends BaseResponse {

    /**
     * Null until setData runs or the reply is parsed, so check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the beans in the other order replies, this one does not implement Serializable, so it
     * cannot go through Java serialization as it stands.
     */
    public static class DataBean {
        private String appid;
        /**
         * The only long field here, so it holds ids beyond the int range that payChannelId could
         * not.
         */
        private long changeBatteryId;
        private String herUrl;
        private int herfType;
        private String noncestr;
        private String partnerid;
        private String orderInfo;
        private String orderNo;
        private String prepayid;
        private String sign;
        /**
         * Kept as a String rather than a number, so it passes through exactly as the reply wrote
         * it.
         */
        private String timestamp;
        /**
         * Starts with a fixed package string. A reply that omits the field leaves this default in
         * place, while a value from the reply or a setter call replaces it.
         */
        private String wxpackage = "Sign=WXPay";

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }
        /**
         * Declared between accessors, but it is an ordinary int field like those above and stays 0
         * when unset.
         */
        private int payChannelId;

        public long getChangeBatteryId() {
            return changeBatteryId;
        }

        public void setChangeBatteryId(long changeBatteryId) {
            this.changeBatteryId = changeBatteryId;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }



        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getPayChannelId() {
            return payChannelId;
        }

        public void setPayChannelId(int payChannelId) {
            this.payChannelId = payChannelId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getWxpackage() {
            return wxpackage;
        }

        public void setWxpackage(String wxpackage) {
            this.wxpackage = wxpackage;
        }
    }
}
