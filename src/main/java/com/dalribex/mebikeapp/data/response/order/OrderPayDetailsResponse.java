/*
 * Holds the parsed payment-details reply for an order: one DataBean under the shared base
 * response. The DataBean carries trip figures, the total and pay status, three groups of colored
 * left/right text rows (ListBean), and a list of PayListBean groups, each listing PayDataBean pay
 * options. Every value moves through plain getters and setters. Nothing here computes or
 * validates, so units, ranges and null lists are whatever the reply supplies.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderPayDetailsResponse extends BaseResponse {

    /**
     * Null until setData is called or the reply is parsed into this object, so callers must check
     * it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * It and its nested beans implement Serializable so the whole details tree can go through Java
     * serialization, provided the List instances placed in it are serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * Trip time is an int while mileage and carbon figures are doubles; no unit is recorded
         * for any of them here.
         */
        private int orderTime;
        private double travelMileage;
        private double carbonEmissions;

        /**
         * Stored as a raw int code; no constants for its values are defined here, so compare
         * against the codes the reply uses.
         */
        private int orderPayStatus;
        /**
         * The order total as a number, unlike the per-row amounts in the ListBean groups, which
         * arrive as display strings.
         */
        private double orderTotalAmount;

        private String url;
        /**
         * The same herfType/herUrl pair appears in the other order replies; here neither is
         * documented, so both are kept exactly as received.
         */
        private int herfType;
        private String herUrl;
        private String unit;


        /**
         * Each PayListBean is a titled group of pay options; the list may be empty or null, and
         * nothing here guards either case.
         */
        private List<PayListBean> payList;
        /**
         * first, second and third are row groups of the same ListBean shape, kept as three
         * separate lists; their order on screen follows the field names, not the row content.
         */
        private List<ListBean> first;
        /* 费用,显示一般为：调度费 燃油费 */
        private List<ListBean> second;
        /* 优惠,显示一般为：优惠券 */
        private List<ListBean> third;
        /*
        miCoinPayFlag - 是否支持米币支付 0:不支持 1:支持
        mCoinCount - 米币支付 抵扣前米币数量，米币*0.1 = 人民币
        */

        private int miCoinPayFlag;
        /**
         * Backs three accessor pairs (getMCoinCount/setMCoinCount, getCoinCount/setCoinCount,
         * getmCoinCount/setmCoinCount), so a write through any one is seen by all the others. At
         * the rate noted above, a count of 30 is worth 3 yuan.
         */
        private double mCoinCount;
        private int businessPayFlag;

        private String payScoreToast;

        private int wxPayScoreUserOpenFlag;//微信免密支付申请开通标志 0:不支持 1:支持
        private int wxPayScoreWithOutPasswordShowFlag;//可使用微信免密申请开通入口标志 0:不支持 1:支持
        private String wxPayScoreWithOutPasswordText;//可使用微信免密申请开通入口提示语文案

        /**
         * Order-level pay method code, with payMethodStr as its text; each PayDataBean option has
         * its own payMethod field, and setting one never changes the other.
         */
        private int payMethod;

        private String payMethodStr;

        public int getBusinessPayFlag() {
            return businessPayFlag;
        }

        public void setBusinessPayFlag(int businessPayFlag) {
            this.businessPayFlag = businessPayFlag;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }

        public double getTravelMileage() {
            return travelMileage;
        }

        public void setTravelMileage(double travelMileage) {
            this.travelMileage = travelMileage;
        }

        public double getCarbonEmissions() {
            return carbonEmissions;
        }

        public void setCarbonEmissions(double carbonEmissions) {
            this.carbonEmissions = carbonEmissions;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setOrderPayStatus(int orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public double getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(double orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public List<ListBean> getFirst() {
            return first;
        }

        public void setFirst(List<ListBean> first) {
            this.first = first;
        }

        public int getMiCoinPayFlag() {
            return miCoinPayFlag;
        }

        public void setMiCoinPayFlag(int miCoinPayFlag) {
            this.miCoinPayFlag = miCoinPayFlag;
        }

        public double getMCoinCount() {
            return mCoinCount;
        }

        public void setMCoinCount(double mCoinCount) {
            this.mCoinCount = mCoinCount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ListBean> getSecond() {
            return second;
        }

        public void setSecond(List<ListBean> second) {
            this.second = second;
        }

        public List<ListBean> getThird() {
            return third;
        }

        public void setThird(List<ListBean> third) {
            this.third = third;
        }


        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public String getPayScoreToast() {
            return payScoreToast;
        }

        public void setPayScoreToast(String payScoreToast) {
            this.payScoreToast = payScoreToast;
        }

        /**
         * Reads the same mCoinCount field as getMCoinCount and getmCoinCount, so the three getters
         * always return the same value.
         */
        public double getCoinCount() {
            return mCoinCount;
        }

        /**
         * Overwrites the shared mCoinCount, replacing whatever setMCoinCount or setmCoinCount
         * stored before.
         */
        public void setCoinCount(double mCoinCount) {
            this.mCoinCount = mCoinCount;
        }

        public int getWxPayScoreUserOpenFlag() {
            return wxPayScoreUserOpenFlag;
        }

        public void setWxPayScoreUserOpenFlag(int wxPayScoreUserOpenFlag) {
            this.wxPayScoreUserOpenFlag = wxPayScoreUserOpenFlag;
        }

        public int getWxPayScoreWithOutPasswordShowFlag() {
            return wxPayScoreWithOutPasswordShowFlag;
        }

        public void setWxPayScoreWithOutPasswordShowFlag(int wxPayScoreWithOutPasswordShowFlag) {
            this.wxPayScoreWithOutPasswordShowFlag = wxPayScoreWithOutPasswordShowFlag;
        }

        public String getWxPayScoreWithOutPasswordText() {
            return wxPayScoreWithOutPasswordText;
        }

        public void setWxPayScoreWithOutPasswordText(String wxPayScoreWithOutPasswordText) {
            this.wxPayScoreWithOutPasswordText = wxPayScoreWithOutPasswordText;
        }

        /**
         * A third name for the same field, differing from getMCoinCount only in the case of the m.
         */
        public double getmCoinCount() {
            return mCoinCount;
        }

        public void setmCoinCount(double mCoinCount) {
            this.mCoinCount = mCoinCount;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayMethodStr() {
            return payMethodStr;
        }

        public void setPayMethodStr(String payMethodStr) {
            this.payMethodStr = payMethodStr;
        }

        /**
         * One display row of left and right text plus a color value, used for every entry of
         * first, second and third. color is a plain String with no check on its format.
         */
        public static class ListBean implements Serializable {

            private String color;
            private String left;
            private String right;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }

        /**
         * A titled group of pay options: payType tells which pay kinds the group covers, and
         * payData holds the options in the order received.
         */
        public static class PayListBean implements Serializable {

            private String payTitle;
            private int payType;//1仅微信，2仅米币，3微信和米币
            private List<PayDataBean> payData;

            public String getPayTitle() {
                return payTitle;
            }

            public void setPayTitle(String payTitle) {
                this.payTitle = payTitle;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public List<PayDataBean> getPayData() {
                return payData;
            }

            public void setPayData(List<PayDataBean> payData) {
                this.payData = payData;
            }

            /**
             * One selectable pay option. The text, icon and color fields are display strings,
             * while payMethod and realPaymentId are numeric codes kept with the option.
             */
            public static class PayDataBean implements Serializable {
                //标题：如微信支付、米币支付、联合支付
                private String title;
                //配图：
                private String icon;
                //副标题：
                private String desc;
                //副标题颜色：
                private String descColor;
                //数值（副标题等同）：
                private String descColorNum;
                //标签
                private String mark;
                //标签背景色：
                private String markColor;
                private int payMethod;
                //第三方提供登记号：
                private int realPaymentId;

                /**
                 * isEnough and selectStatus start at 1 and 0 for any instance built through the
                 * implicit constructor. They keep those values unless a setter or the parsed reply
                 * replaces them.
                 */
                private int isEnough = 1;//默认支付是足够的  0不足

                /**
                 * An option whose setSelectStatus is never called stays at 0. Nothing here clears
                 * the flag on the other options when one is selected, so the caller must keep the
                 * selection exclusive.
                 */
                private int selectStatus = 0;//默认未选中

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getDescColor() {
                    return descColor;
                }

                public void setDescColor(String descColor) {
                    this.descColor = descColor;
                }

                public String getDescColorNum() {
                    return descColorNum;
                }

                public void setDescColorNum(String descColorNum) {
                    this.descColorNum = descColorNum;
                }

                public int getIsEnough() {
                    return isEnough;
                }

                /**
                 * No range check: any int is stored, although the field's comment names only 1 and
                 * 0.
                 */
                public void setIsEnough(int isEnough) {
                    this.isEnough = isEnough;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public String getMarkColor() {
                    return markColor;
                }

                public void setMarkColor(String markColor) {
                    this.markColor = markColor;
                }

                public int getPayMethod() {
                    return payMethod;
                }

                public void setPayMethod(int payMethod) {
                    this.payMethod = payMethod;
                }

                public int getRealPaymentId() {
                    return realPaymentId;
                }

                public void setRealPaymentId(int realPaymentId) {
                    this.realPaymentId = realPaymentId;
                }

                public int getSelectStatus() {
                    return selectStatus;
                }

                public void setSelectStatus(int selectStatus) {
                    this.selectStatus = selectStatus;
                }
            }
        }
    }
}
