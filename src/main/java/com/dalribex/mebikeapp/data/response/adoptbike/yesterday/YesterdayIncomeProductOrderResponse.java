/*
 * Carries the adoption orders behind yesterday's income as BaseResponse, then a DataBean, then a
 * list of AdoptOrderEntityListBean orders, each with a number, a status, an amount and an end
 * time. Only the order type implements Serializable. A single order can therefore be written with
 * Java serialization on its own, while the response and DataBean cannot.
 */
package com.dalribex.mebikeapp.data.response.adoptbike.yesterday;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class YesterdayIncomeProductOrderResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. The getter returns the list itself rather than a copy.
         */
        private List<AdoptOrderEntityListBean> adoptOrderEntityList;

        public List<AdoptOrderEntityListBean> getAdoptOrderEntityList() {
            return adoptOrderEntityList;
        }

        public void setAdoptOrderEntityList(List<AdoptOrderEntityListBean> adoptOrderEntityList) {
            this.adoptOrderEntityList = adoptOrderEntityList;
        }

        /**
         * Declares no serialVersionUID, so Java computes one from the class's shape. Adding or
         * renaming a field then breaks reading an order that was serialized before the change.
         */
        public static class AdoptOrderEntityListBean implements Serializable {

            private String orderNo;
            /**
             * An int code that nothing here maps to text. It stays 0 if unset.
             */
            private int orderStatus;
            /**
             * Held as a string, like endTimeStr, so neither is parsed by this class.
             */
            private String orderAmount;
            private String endTimeStr;

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }
        }
    }
}
