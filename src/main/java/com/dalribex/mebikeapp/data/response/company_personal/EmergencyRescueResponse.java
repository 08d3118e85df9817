/*
 * Holds a parsed rescue quote response with an error code and one DataBean. The DataBean carries
 * bike and order identifiers, a bike image URL, and the rescue distance and fee, each as a raw
 * value plus display text. It also holds two nested title and description pairs, one for the
 * charge rule and one for the rescue project. Nothing is computed: the fee and distance texts are
 * stored apart from their raw values, and the nested beans stay null unless set.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class EmergencyRescueResponse extends BaseResponse {

    private DataBean data;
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

    public static class DataBean {

        private int bikeId;
        private String bikeImageUrl;
        /**
         * Null until setChargeRule is called, so reading its title or desc needs a null check
         * first.
         */
        private ChargeRuleBean chargeRule;
        /**
         * Has the same shape as ChargeRuleBean but is a distinct type, so one cannot be assigned
         * to the other.
         */
        private RescueProjectBean rescueProject;
        private int pmallOrderMainId;
        private String pmallSubOrderNo;
        /**
         * An int, so a fractional distance cannot be held; rescueDistanceText is separate and is
         * not derived from it.
         */
        private int rescueDistance;
        private String rescueDistanceText;
        /**
         * Kept as a String, not a number, so any arithmetic needs explicit parsing by the caller,
         * and that parsing fails on text that is not numeric.
         */
        private String rescueFee;
        private String rescueFeeText;
        /**
         * Defaults to 0 when the value is absent.
         */
        private int userId;



        public int getBikeId() {
            return bikeId;
        }

        public String getBikeImageUrl() {
            return bikeImageUrl;
        }

        public ChargeRuleBean getChargeRule() {
            return chargeRule;
        }

        public int getPmallOrderMainId() {
            return pmallOrderMainId;
        }

        public String getPmallSubOrderNo() {
            return pmallSubOrderNo;
        }

        public int getRescueDistance() {
            return rescueDistance;
        }

        public String getRescueDistanceText() {
            return rescueDistanceText;
        }

        public String getRescueFee() {
            return rescueFee;
        }

        public String getRescueFeeText() {
            return rescueFeeText;
        }

        public RescueProjectBean getRescueProject() {
            return rescueProject;
        }

        public int getUserId() {
            return userId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setBikeImageUrl(String bikeImageUrl) {
            this.bikeImageUrl = bikeImageUrl;
        }

        public void setChargeRule(ChargeRuleBean chargeRule) {
            this.chargeRule = chargeRule;
        }

        public void setPmallOrderMainId(int pmallOrderMainId) {
            this.pmallOrderMainId = pmallOrderMainId;
        }

        public void setPmallSubOrderNo(String pmallSubOrderNo) {
            this.pmallSubOrderNo = pmallSubOrderNo;
        }

        public void setRescueDistance(int rescueDistance) {
            this.rescueDistance = rescueDistance;
        }

        public void setRescueDistanceText(String rescueDistanceText) {
            this.rescueDistanceText = rescueDistanceText;
        }

        public void setRescueFee(String rescueFee) {
            this.rescueFee = rescueFee;
        }

        public void setRescueFeeText(String rescueFeeText) {
            this.rescueFeeText = rescueFeeText;
        }

        public void setRescueProject(RescueProjectBean rescueProject) {
            this.rescueProject = rescueProject;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Two plain strings; either may be null independently of the other.
         */
        public static class ChargeRuleBean {

            private String desc;
            private String title;

            public String getDesc() {
                return desc;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Fields identical to ChargeRuleBean, kept as its own class, so changes to one do not
         * carry over to the other.
         */
        public static class RescueProjectBean {

            private String desc;
            private String title;

            public String getDesc() {
                return desc;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
