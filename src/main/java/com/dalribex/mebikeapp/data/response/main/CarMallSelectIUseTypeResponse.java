/*
 * Holds a list of DataBean items plus an int error. Each item carries text, image and link
 * strings, numeric ids and types, and one extra boolean selection flag, all read and written
 * through their accessors. The classes implement Serializable, so a whole list can be passed
 * through Java serialization.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class CarMallSelectIUseTypeResponse extends BaseResponse implements Serializable {

    private ArrayList<DataBean> data;
    /**
     * This defaults to 0 and is never read inside this class.
     */
    private int error;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean implements Serializable {

        private String clickImg;
        private int goodsType;
        private String herfUrl;
        private int id;
        private String prodDesc;
        /**
         * The price is kept as a String, so no numeric parsing or rounding happens here.
         */
        private String productPrice;
        private String productTitle;
        private int productType;
        private String unClickImg;
        /**
         * The flag starts false for every new item. Because the accessor pair is
         * isSelected()/setSelected(), the bean property is named selected rather than isSelected.
         * It is not transient, so it is serialized with the other fields.
         */
        private boolean isSelected = false;

        public String getClickImg() {
            return clickImg;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getHerfUrl() {
            return herfUrl;
        }

        public int getId() {
            return id;
        }

        public String getProdDesc() {
            return prodDesc;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public int getProductType() {
            return productType;
        }

        public String getUnClickImg() {
            return unClickImg;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setClickImg(String clickImg) {
            this.clickImg = clickImg;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setHerfUrl(String herfUrl) {
            this.herfUrl = herfUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProdDesc(String prodDesc) {
            this.prodDesc = prodDesc;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUnClickImg(String unClickImg) {
            this.unClickImg = unClickImg;
        }
    }
}
