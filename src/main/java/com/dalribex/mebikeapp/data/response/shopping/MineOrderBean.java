/*
 * Lists the user's orders. Each DataBean gives an order number, an int status, a goods type with
 * its describing strings, a double amount, a creation time string and a nested PmallProductBean
 * that holds only an image. The list, each nested product and every string stay null until set.
 * The ints and the double start at 0, so an unset orderStatus reads the same as an explicit 0.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class MineOrderBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A mall order of the user; orderStatus 0 unpaid, 1 paid, 3 not yet received, 5 received, 6
     * earning.
     */
    public static class DataBean {

        private String orderNo;
        /**
         * The listed codes skip 2 and 4, and no meaning is given here for those or for any other
         * unlisted value.
         */
        private int orderStatus;
        private int goodsType;
        /**
         * A double, so for example 0.1 + 0.2 sums to 0.30000000000000004; round to cents before
         * showing or comparing.
         */
        private double orderAmount;
        private String goodsTypeDesc;
        private String goodsTypeMessage;
        private String createTime;
        private PmallProductBean pmallProduct;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getGoodsTypeDesc() {
            return goodsTypeDesc;
        }

        public String getGoodsTypeMessage() {
            return goodsTypeMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public PmallProductBean getPmallProduct() {
            return pmallProduct;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setGoodsTypeDesc(String goodsTypeDesc) {
            this.goodsTypeDesc = goodsTypeDesc;
        }

        public void setGoodsTypeMessage(String goodsTypeMessage) {
            this.goodsTypeMessage = goodsTypeMessage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPmallProduct(PmallProductBean pmallProduct) {
            this.pmallProduct = pmallProduct;
        }

        /**
         * Only the product image is kept. Read it as getPmallProduct().getImgUrl() after checking
         * that getPmallProduct() is not null.
         */
        public static class PmallProductBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
