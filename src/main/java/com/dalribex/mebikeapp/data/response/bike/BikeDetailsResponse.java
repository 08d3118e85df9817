/*
 * Holds the bike-details reply: the base response fields plus one DataBean listing a single bike's
 * identifiers, position, battery, pricing text and links, discount and exclusive-billing details,
 * and payment display flags. Both classes implement Serializable so an instance can go through
 * Java serialization whole. The bean converts and checks nothing: strings such as times and links
 * are kept as text, flags are plain ints, and each getter returns the stored field, so unset
 * primitives read 0 and unset references read null.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Fields inherited from BaseResponse are written by Java serialization only if that class is
 * Serializable too; otherwise its no-argument constructor runs on reading and they come back as
 * that constructor leaves them. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding or removing a field stops older serialized copies from being read.
 */
public class BikeDetailsResponse extends BaseResponse implements Serializable {

    /**
     * A null here serializes as null; a set value serializes because DataBean is itself
     * Serializable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also declares no serialVersionUID, so the same rule applies: a field change makes earlier
     * serialized forms unreadable. Every field is a primitive, a String, a Double or a List, so
     * serialization succeeds as long as the stored lists are Serializable implementations.
     */
    public static class DataBean implements Serializable {

        /**
         * An int of the payload itself, separate from anything the base response carries; the bean
         * gives it no meaning.
         */
        private int code;
        private int delFlag;
        private int bikeId;
        private int operateAreaId;
        /**
         * isOut, bikeStatus, is0RMB, order0RMBCar and exclusiveFlag are plain ints; the bean
         * accepts any value, defines no constants, and each reads 0 when never set.
         */
        private int isOut;
        private int bikeStatus;
        private int is0RMB;
        private int order0RMBCar;
        private String imei;
        /**
         * imei and plateNo are plain strings with no format check.
         */
        private String plateNo;
        private int brandsId;
        private String adCode;
        /**
         * An int with no range check; whatever value was set is returned as is.
         */
        private int batteryLevel;
        private int exclusiveFlag;
        /**
         * gpsTime and modifyTime are kept as unparsed strings, so no date format is enforced here.
         */
        private String gpsTime;
        private String modifyTime;
        private String address;
        private String bikeName;
        /**
         * mobileLatitude and mobileLongitude are primitive doubles that default to 0.0, so an
         * unset position is indistinguishable from a real point at 0, 0.
         */
        private double mobileLatitude;
        private double mobileLongitude;
        /**
         * A double here, while ProcessingOrderResponse.DataBean holds a field of the same name as
         * an int.
         */
        private double extensionMileage;//剩余续航里程
        /**
         * Price rule text and link are stored verbatim; nothing here builds or validates the link.
         */
        private String priceRuleStr;
        private String priceRuleUrl;
        /**
         * alertType and timer are ints with no unit or range fixed by the bean.
         */
        private int alertType;
        private int timer;
        /**
         * Kept as a double with no unit conversion or bounds.
         */
        private double voltage;
        private int showDiscounts;
        /**
         * Boxed Double elements: a null entry throws NullPointerException when unboxed, and the
         * list must be a Serializable implementation for the bean to serialize.
         */
        private List<Double> centerLocation;
        private String discountUrl;
        private String discountTitle;
        private String h5Title;
        private String h5Url;
        /**
         * Boxed Double rather than double, so it stays null when unset, unlike the primitive
         * discount and extensionMileage, which read 0.0.
         */
        private Double deductMileage;//不计费里程
        private String deductTime;//不计费描述
        private String exclusiveUrl;//h5url
        private double discount;//优惠金额
        private String zeroInfo;
        /**
         * returnMode, halfPriceType and discountType are ints whose values the bean does not
         * restrict.
         */
        private int returnMode;
        private int halfPriceType;//骑行半价类型
        private int discountType;//优惠券类型
        /**
         * h5_title and h5_url are separate fields from h5Title and h5Url, each with its own getter
         * and setter; setting one pair leaves the other unchanged.
         */
        private String h5_title;
        private String h5_url;
        private int isDeductInsurance;
        /**
         * url, discountUrl, h5Url, exclusiveUrl and imageUrl are independent strings; none is
         * derived from another, so each must be set on its own.
         */
        private String url;
        private String exclusiveBilling;//专属计费
        private String exclusiveImg1;//专属图片1
        private String exclusiveImg2;//专属图片2
        private String exclusiveImg3;//专属图片3
        private String exclusiveBillingDetail;//专属计费说明
        private String imageUrl;//车辆图片
        /**
         * Both flags are ints rather than booleans, so callers compare against specific values;
         * the bean itself holds any int.
         */
        private int wxPayScoreUserOpenFlag;//是否开启微信免密扣款
        private int wxPayScoreWithOutPasswordShowFlag;//是否显示微信免密扣款功能
        private String wxPayScoreWithOutPasswordText;
        private int pmallProductId;

        public int getCode() {
            return code;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public int getBikeId() {
            return bikeId;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public int getIsOut() {
            return isOut;
        }

        public int getBikeStatus() {
            return bikeStatus;
        }

        public int getIs0RMB() {
            return is0RMB;
        }
        public int getOrder0RMBCar() {
            return order0RMBCar;
        }
        public String getImei() {
            return imei;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public int getBrandsId() {
            return brandsId;
        }

        public String getAdCode() {
            return adCode;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public int getExclusiveFlag() {
            return exclusiveFlag;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getAddress() {
            return address;
        }

        public String getBikeName() {
            return bikeName;
        }

        public double getMobileLatitude() {
            return mobileLatitude;
        }

        public double getMobileLongitude() {
            return mobileLongitude;
        }

        public double getExtensionMileage() {
            return extensionMileage;
        }

        public String getPriceRuleStr() {
            return priceRuleStr;
        }

        public String getPriceRuleUrl() {
            return priceRuleUrl;
        }

        public int getAlertType() {
            return alertType;
        }

        public int getTimer() {
            return timer;
        }

        public double getVoltage() {
            return voltage;
        }

        public int getShowDiscounts() {
            return showDiscounts;
        }

        /**
         * Returns the stored list object itself, so changes a caller makes to it alter this bean's
         * state too.
         */
        public List<Double> getCenterLocation() {
            return centerLocation;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }

        public void setBikeStatus(int bikeStatus) {
            this.bikeStatus = bikeStatus;
        }

        public void setIs0RMB(int is0RMB) {
            this.is0RMB = is0RMB;
        }

        public void setOrder0RMBCar(int order0RMBCar) {
            this.order0RMBCar = order0RMBCar;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setBrandsId(int brandsId) {
            this.brandsId = brandsId;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setExclusiveFlag(int exclusiveFlag) {
            this.exclusiveFlag = exclusiveFlag;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBikeName(String bikeName) {
            this.bikeName = bikeName;
        }

        public void setMobileLatitude(double mobileLatitude) {
            this.mobileLatitude = mobileLatitude;
        }

        public void setMobileLongitude(double mobileLongitude) {
            this.mobileLongitude = mobileLongitude;
        }

        public void setExtensionMileage(double extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public void setPriceRuleStr(String priceRuleStr) {
            this.priceRuleStr = priceRuleStr;
        }

        public void setPriceRuleUrl(String priceRuleUrl) {
            this.priceRuleUrl = priceRuleUrl;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public void setTimer(int timer) {
            this.timer = timer;
        }

        public void setVoltage(double voltage) {
            this.voltage = voltage;
        }

        public void setShowDiscounts(int showDiscounts) {
            this.showDiscounts = showDiscounts;
        }

        public void setCenterLocation(List<Double> centerLocation) {
            this.centerLocation = centerLocation;
        }

        public String getDiscountUrl() {
            return discountUrl;
        }

        public void setDiscountUrl(String discountUrl) {
            this.discountUrl = discountUrl;
        }

        public String getDiscountTitle() {
            return discountTitle;
        }

        public void setDiscountTitle(String discountTitle) {
            this.discountTitle = discountTitle;
        }

        public String getH5Title() {
            return h5Title;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getExclusiveUrl() {
            return exclusiveUrl;
        }

        /**
         * Returns 0.0 when never set, which reads the same as a zero amount.
         */
        public double getDiscount() {
            return discount;
        }

        public String getZeroInfo() {
            return zeroInfo;
        }

        public int getReturnMode() {
            return returnMode;
        }

        public int getHalfPriceType() {
            return halfPriceType;
        }

        public int getDiscountType() {
            return discountType;
        }

        /**
         * Reads the underscore field only; it does not fall back to h5Title when this one is null.
         */
        public String getH5_title() {
            return h5_title;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExclusiveBilling() {
            return exclusiveBilling;
        }

        public String getExclusiveImg1() {
            return exclusiveImg1;
        }

        public String getExclusiveImg2() {
            return exclusiveImg2;
        }

        public String getExclusiveImg3() {
            return exclusiveImg3;
        }

        public String getExclusiveBillingDetail() {
            return exclusiveBillingDetail;
        }

        public void setExclusiveBilling(String exclusiveBilling) {
            this.exclusiveBilling = exclusiveBilling;
        }

        public void setExclusiveImg1(String exclusiveImg1) {
            this.exclusiveImg1 = exclusiveImg1;
        }

        public void setExclusiveImg2(String exclusiveImg2) {
            this.exclusiveImg2 = exclusiveImg2;
        }

        public void setExclusiveImg3(String exclusiveImg3) {
            this.exclusiveImg3 = exclusiveImg3;
        }

        public void setExclusiveBillingDetail(String exclusiveBillingDetail) {
            this.exclusiveBillingDetail = exclusiveBillingDetail;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getWxPayScoreUserOpenFlag() {
            return wxPayScoreUserOpenFlag;
        }

        public int getWxPayScoreWithOutPasswordShowFlag() {
            return wxPayScoreWithOutPasswordShowFlag;
        }

        public String getWxPayScoreWithOutPasswordText() {
            return wxPayScoreWithOutPasswordText;
        }

        public void setWxPayScoreUserOpenFlag(int wxPayScoreUserOpenFlag) {
            this.wxPayScoreUserOpenFlag = wxPayScoreUserOpenFlag;
        }

        public void setWxPayScoreWithOutPasswordShowFlag(int wxPayScoreWithOutPasswordShowFlag) {
            this.wxPayScoreWithOutPasswordShowFlag = wxPayScoreWithOutPasswordShowFlag;
        }

        public void setWxPayScoreWithOutPasswordText(String wxPayScoreWithOutPasswordText) {
            this.wxPayScoreWithOutPasswordText = wxPayScoreWithOutPasswordText;
        }

        public int getPmallProductId() {
            return pmallProductId;
        }

        public void setPmallProductId(int pmallProductId) {
            this.pmallProductId = pmallProductId;
        }

        public void setZeroInfo(String zeroInfo) {
            this.zeroInfo = zeroInfo;
        }

        public void setReturnMode(int returnMode) {
            this.returnMode = returnMode;
        }

        public void setHalfPriceType(int halfPriceType) {
            this.halfPriceType = halfPriceType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setH5Title(String h5Title) {
            this.h5Title = h5Title;
        }

        public void setExclusiveUrl(String exclusiveUrl) {
            this.exclusiveUrl = exclusiveUrl;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setH5_title(String h5_title) {
            this.h5_title = h5_title;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
