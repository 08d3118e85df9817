/*
 * Holds one DataBean with a title string, a link string and a list of ProductBean entries. Each
 * entry carries ints, two strings and a boolean selection field. All of these classes only store
 * values through setters and return them through getters.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class JoinPlantListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These field names start with an upper-case letter, while the accessors follow
         * getH5Title/setH5Title. The setter's parameter h5Title differs in case from the field, so
         * the plain assignment H5Title = h5Title writes the field without needing this.
         */
        private String H5Title;
        private String H5Url;
        private List<ProductBean> product;

        public String getH5Title() {
            return H5Title;
        }

        public String getH5Url() {
            return H5Url;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setH5Title(String h5Title) {
            H5Title = h5Title;
        }

        public void setH5Url(String h5Url) {
            H5Url = h5Url;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public static class ProductBean {
            private int carNumbuer;
            private int id;
            private int internetPay;
            private String joinDays;
            /**
             * joinMoney is an int, so it holds whole numbers only. joinDays and porfit are strings
             * kept as given.
             */
            private int joinMoney;
            private String porfit;
            /**
             * Starts false. The accessors are isClick() and setClick(boolean), so under JavaBeans
             * naming the property is called click, not isClick. Changing it on one ProductBean
             * leaves every other product unchanged.
             */
            private boolean isClick = false;

            public int getCarNumbuer() {
                return carNumbuer;
            }

            public int getId() {
                return id;
            }

            public int getInternetPay() {
                return internetPay;
            }

            public String getJoinDays() {
                return joinDays;
            }

            public int getJoinMoney() {
                return joinMoney;
            }

            public String getPorfit() {
                return porfit;
            }

            public boolean isClick() {
                return isClick;
            }

            public void setCarNumbuer(int carNumbuer) {
                this.carNumbuer = carNumbuer;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInternetPay(int internetPay) {
                this.internetPay = internetPay;
            }

            public void setJoinDays(String joinDays) {
                this.joinDays = joinDays;
            }

            public void setJoinMoney(int joinMoney) {
                this.joinMoney = joinMoney;
            }

            public void setPorfit(String porfit) {
                this.porfit = porfit;
            }
        }
    }
}
