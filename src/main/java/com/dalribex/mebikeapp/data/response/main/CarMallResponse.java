/*
 * Holds a list of DataBean records, each carrying descriptive strings, numeric codes and its own
 * list of UseListBean entries, which gives a two-level tree of plain accessor pairs. The outer
 * class and both nested classes implement Serializable, so the whole tree can go through Java
 * serialization as long as the lists hold these types. No method validates, copies or transforms
 * values, and each getter returns the stored reference itself.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class CarMallResponse extends BaseResponse implements Serializable{

    /**
     * This is null until setData is called. getData hands back this same list, so changes made
     * through it alter the response.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static nested, so it can be created and serialized without an outer
     * CarMallResponse instance.
     */
    public static class DataBean implements Serializable{

        private String bikeDetail;
        private String bikeImg;
        private String bikeName;
        /**
         * The int fields here read 0 when never set, which cannot be told apart from a stored 0.
         */
        private int bikeType;
        private int delFlag;
        private String endurance;
        private String energyConsumption;
        private int id;
        private String maxSpeed;
        private int productId;
        /**
         * getUseList returns this list itself rather than a copy, and it stays null until
         * setUseList runs.
         */
        private ArrayList<UseListBean> useList;

        public String getBikeDetail() {
            return bikeDetail;
        }

        public String getBikeImg() {
            return bikeImg;
        }

        public String getBikeName() {
            return bikeName;
        }

        public int getBikeType() {
            return bikeType;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public String getEndurance() {
            return endurance;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public int getId() {
            return id;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public int getProductId() {
            return productId;
        }

        public ArrayList<UseListBean> getUseList() {
            return useList;
        }

        public void setBikeDetail(String bikeDetail) {
            this.bikeDetail = bikeDetail;
        }

        public void setBikeImg(String bikeImg) {
            this.bikeImg = bikeImg;
        }

        public void setBikeName(String bikeName) {
            this.bikeName = bikeName;
        }

        public void setBikeType(int bikeType) {
            this.bikeType = bikeType;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setEndurance(String endurance) {
            this.endurance = endurance;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setUseList(ArrayList<UseListBean> useList) {
            this.useList = useList;
        }

        /**
         * Holds four string fields with matching accessors, nested one level deeper so that each
         * DataBean can carry any number of them.
         */
        public static class UseListBean implements Serializable{

            private String detail;
            private String herfTitle;
            private String herfUrl;
            private String title;

            public String getDetail() {
                return detail;
            }

            public String getHerfTitle() {
                return herfTitle;
            }

            public String getHerfUrl() {
                return herfUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setHerfTitle(String herfTitle) {
                this.herfTitle = herfTitle;
            }

            public void setHerfUrl(String herfUrl) {
                this.herfUrl = herfUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
