/*
 * Wraps a single DataBean plus an int error field. DataBean holds product text fields, an int id,
 * a list of color entries whose type is borrowed from BuyBikeConfigResponse, and a list of
 * LeaseDurationListBean items, each with a code, a description and a click flag. Every class here
 * implements Serializable, so the whole object can be written with Java serialization as long as
 * the borrowed color type is serializable too.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class CarMallSelectColorResponse extends BaseResponse implements Serializable {

    private DataBean data;
    /**
     * This is a plain int that stays 0 until setError is called, and nothing in this class reads
     * or acts on it.
     */
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean implements Serializable {

        /**
         * The element type comes from BuyBikeConfigResponse. Serializing a non-empty list throws
         * NotSerializableException unless that type implements Serializable.
         */
        private ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean> colors;
        private String energyConsumption;
        private String imgUrl;
        /**
         * The list is stored and returned by reference, so a caller who edits it edits this bean.
         */
        private ArrayList<LeaseDurationListBean> leaseDurationList;
        private String maxPower;
        private String maxSpeed;
        private String prodDesc;
        private int prodId;
        private String prodName;

        public ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean> getColors() {
            return colors;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public ArrayList<LeaseDurationListBean> getLeaseDurationList() {
            return leaseDurationList;
        }

        public String getMaxPower() {
            return maxPower;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public String getProdDesc() {
            return prodDesc;
        }

        public int getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public void setColors(ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean> colors) {
            this.colors = colors;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLeaseDurationList(ArrayList<LeaseDurationListBean> leaseDurationList) {
            this.leaseDurationList = leaseDurationList;
        }

        public void setMaxPower(String maxPower) {
            this.maxPower = maxPower;
        }

        public void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public void setProdDesc(String prodDesc) {
            this.prodDesc = prodDesc;
        }

        public void setProdId(int prodId) {
            this.prodId = prodId;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public static class LeaseDurationListBean implements Serializable {

            private String code;
            private String desc;
            /**
             * This is a public field with no accessor, read and written directly. It starts false
             * on each new instance and, because it is not transient, it is serialized together
             * with code and desc.
             */
            public boolean isClick = false;

            public String getCode() {
                return code;
            }


            public String getDesc() {
                return desc;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
