/*
 * Holds the content of a product listing in one DataBean. It has a list of BannerData banners and
 * a list of product summaries. It also has a help entry given as problemTitle and problemUrl, and
 * an invitation entry given as inviteFriendsUrl with inviteFriendsAdvert text. Each summary
 * carries an int productId, a bikeType string, display strings for name, speed, power,
 * introduction and button text, and imgUrl with hrefUrl. Lists and strings are null until set, so
 * each section is checked separately. The getters return the stored lists themselves.
 */
package com.dalribex.mebikeapp.data.response.shopping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class ListProductBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reuses BannerData, which carries no BaseResponse part, so each banner is only an imgUrl
         * and a hrefUrl.
         */
        private List<BannerData> pmallBannerList;
        private List<PmallProductBoListBean> pmallProductBoList;
        /**
         * problemTitle and problemUrl belong together; if either one is null, the help entry has
         * either no text or no target.
         */
        private String problemTitle;
        private String problemUrl;
        /**
         * The invitation link and its advert text are set independently, so either one can be
         * present without the other.
         */
        private String inviteFriendsUrl;
        private String inviteFriendsAdvert;

        public List<BannerData> getPmallBannerList() {
            return pmallBannerList;
        }

        public List<PmallProductBoListBean> getPmallProductBoList() {
            return pmallProductBoList;
        }

        public String getProblemTitle() {
            return problemTitle;
        }

        public String getProblemUrl() {
            return problemUrl;
        }

        public String getInviteFriendsUrl() {
            return inviteFriendsUrl;
        }

        public String getInviteFriendsAdvert() {
            return inviteFriendsAdvert;
        }

        public void setPmallBannerList(List<BannerData> pmallBannerList) {
            this.pmallBannerList = pmallBannerList;
        }

        public void setPmallProductBoList(List<PmallProductBoListBean> pmallProductBoList) {
            this.pmallProductBoList = pmallProductBoList;
        }

        public void setProblemTitle(String problemTitle) {
            this.problemTitle = problemTitle;
        }

        public void setProblemUrl(String problemUrl) {
            this.problemUrl = problemUrl;
        }

        public void setInviteFriendsUrl(String inviteFriendsUrl) {
            this.inviteFriendsUrl = inviteFriendsUrl;
        }

        public void setInviteFriendsAdvert(String inviteFriendsAdvert) {
            this.inviteFriendsAdvert = inviteFriendsAdvert;
        }

        public static class PmallProductBoListBean {

            /**
             * productId is the only numeric field. When unset it reads 0, so a real id of 0 can't
             * be told apart from a missing one.
             */
            private int productId;
            private String bikeType;
            private String name;
            /**
             * maxSpeedText and maxPowerText are display strings. BikeConfigBean carries the same
             * kind of values under the names maxSpeed and maxPower.
             */
            private String maxSpeedText;
            private String maxPowerText;
            private String prodIntroduce;
            private String buttonText;
            private String imgUrl;
            /**
             * hrefUrl is this product's link target and is kept apart from imgUrl, which is its
             * picture.
             */
            private String hrefUrl;

            public int getProductId() {
                return productId;
            }

            public String getBikeType() {
                return bikeType;
            }

            public String getName() {
                return name;
            }

            public String getMaxSpeedText() {
                return maxSpeedText;
            }

            public String getMaxPowerText() {
                return maxPowerText;
            }

            public String getProdIntroduce() {
                return prodIntroduce;
            }

            public String getButtonText() {
                return buttonText;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setBikeType(String bikeType) {
                this.bikeType = bikeType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMaxSpeedText(String maxSpeedText) {
                this.maxSpeedText = maxSpeedText;
            }

            public void setMaxPowerText(String maxPowerText) {
                this.maxPowerText = maxPowerText;
            }

            public void setProdIntroduce(String prodIntroduce) {
                this.prodIntroduce = prodIntroduce;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }
        }
    }
}
