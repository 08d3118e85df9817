/*
 * Describes one bike product and its configurations. DataBean pairs a PmallProductBoBean summary,
 * whose name, speed, power and image are all strings, with a list of PmallGoodsBoListBean entries.
 * Each configuration carries goods, type and product ids, a name, a display price string, a
 * discount marker and a list of DescBean lines. Readers go from data to the summary, and from data
 * to the configuration list to the description lines. data, the list and each desc list stay null
 * when never set.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class BikeConfigBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps the summary and the configuration list in separate fields, so either one can be
     * missing while the other is present.
     */
    public static class DataBean {

        private PmallProductBoBean pmallProductBo;
        private List<PmallGoodsBoListBean> pmallGoodsBoList;

        public PmallProductBoBean getPmallProductBo() {
            return pmallProductBo;
        }

        public List<PmallGoodsBoListBean> getPmallGoodsBoList() {
            return pmallGoodsBoList;
        }

        public void setPmallProductBo(PmallProductBoBean pmallProductBo) {
            this.pmallProductBo = pmallProductBo;
        }

        public void setPmallGoodsBoList(List<PmallGoodsBoListBean> pmallGoodsBoList) {
            this.pmallGoodsBoList = pmallGoodsBoList;
        }

        public static class PmallProductBoBean {

            private String name;
            /**
             * maxSpeed and maxPower are strings, so any units arrive already in the text and no
             * arithmetic is done on them here.
             */
            private String maxSpeed;
            private String maxPower;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getMaxSpeed() {
                return maxSpeed;
            }

            public String getMaxPower() {
                return maxPower;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMaxSpeed(String maxSpeed) {
                this.maxSpeed = maxSpeed;
            }

            public void setMaxPower(String maxPower) {
                this.maxPower = maxPower;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * One configuration on sale; discountType 1 marks a sale price.
         */
        public static class PmallGoodsBoListBean {

            /**
             * The four int fields (goodsId, goodsType, productId, discountType) read 0 when unset,
             * so a missing value can't be told apart from a real 0.
             */
            private int goodsId;
            private int goodsType;
            private int productId;
            private String goodsName;
            /**
             * A display string, not a number, so it is shown as given; sorting or comparing prices
             * would first need parsing.
             */
            private String showPrice;
            /**
             * An unset discountType reads 0, not 1.
             */
            private int discountType;
            /**
             * This field shares its name with DescBean's own desc field but holds a list of
             * DescBean, read in list order.
             */
            private List<DescBean> desc;

            public int getGoodsId() {
                return goodsId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public int getProductId() {
                return productId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public int getDiscountType() {
                return discountType;
            }

            public List<DescBean> getDesc() {
                return desc;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
            }

            public void setDesc(List<DescBean> desc) {
                this.desc = desc;
            }

            /**
             * One line of the configuration's description; color 1 highlights it.
             */
            public static class DescBean {

                private String desc;
                /**
                 * An unset color reads 0, not 1; a null desc string leaves the line with no text.
                 */
                private int color;

                public String getDesc() {
                    return desc;
                }

                public int getColor() {
                    return color;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setColor(int color) {
                    this.color = color;
                }
            }
        }
    }
}
