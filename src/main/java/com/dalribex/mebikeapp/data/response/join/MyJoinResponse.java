/*
 * Wraps one DataBean whose only content is a list of OrderBean entries. Each entry holds the
 * amount as a string, an image string, a join time, an order number, an integer status with its
 * display text, and a user id. There is no logic: each getter returns exactly the value its setter
 * last stored.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class MyJoinResponse extends BaseResponse {

    /**
     * Null until setData runs, and DataBean.order is null until setOrder runs, so reading
     * getData().getOrder() needs both levels present.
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
         * The getter returns the stored List reference itself, so adding to or removing from it
         * changes this bean's orders.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {
            private String amount;
            private String img;
            private String joinTime;
            private String orderNo;
            /**
             * orderStatus is an int and statusText a separate string, and setting one never
             * updates the other. orderStatus, like userId, reads 0 when never set.
             */
            private int orderStatus;
            private String statusText;
            private int userId;

            public String getAmount() {
                return amount;
            }

            public String getImg() {
                return img;
            }

            public String getJoinTime() {
                return joinTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getStatusText() {
                return statusText;
            }

            public int getUserId() {
                return userId;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setJoinTime(String joinTime) {
                this.joinTime = joinTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
