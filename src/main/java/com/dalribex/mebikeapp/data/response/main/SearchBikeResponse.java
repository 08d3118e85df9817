/*
 * Models the result of a bike search. A DataBean holds two lists of areas, a list of bikes and a
 * maximum distance, and is attached on top of BaseResponse through getData and setData. Every
 * class here is a plain holder: each setter stores its argument as given and each getter returns
 * that same reference, with no checks or copying. Callers therefore read whatever was last set, or
 * the Java default (null, 0, 0.0) when nothing was.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;

import java.util.List;

public class SearchBikeResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so code reading getData must handle a missing payload
     * before touching any list inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the search results. The two area lists share the SearchReturnAreaListResponse element
     * type, so the field an area is stored in, not its type, is what separates general areas from
     * forbidden-return areas.
     */
    public static class DataBean {

        private List<SearchReturnAreaListResponse> areaVos;
        private List<BikeVosBean> bikeVos;
        private List<SearchReturnAreaListResponse> forbidReturnAreaVos;
        /**
         * A primitive double, so it reads 0.0 when never set, and a caller cannot tell an unset
         * distance from a real zero.
         */
        private double maxDistance;

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this bean.
         * Like the other two lists, it is null until its setter runs.
         */
        public List<SearchReturnAreaListResponse> getAreaVos() {
            return areaVos;
        }

        public List<BikeVosBean> getBikeVos() {
            return bikeVos;
        }

        public List<SearchReturnAreaListResponse> getForbidReturnAreaVos() {
            return forbidReturnAreaVos;
        }

        public double getMaxDistance() {
            return maxDistance;
        }

        public void setAreaVos(List<SearchReturnAreaListResponse> areaVos) {
            this.areaVos = areaVos;
        }

        public void setBikeVos(List<BikeVosBean> bikeVos) {
            this.bikeVos = bikeVos;
        }

        public void setForbidReturnAreaVos(List<SearchReturnAreaListResponse> forbidReturnAreaVos) {
            this.forbidReturnAreaVos = forbidReturnAreaVos;
        }

        public void setMaxDistance(double maxDistance) {
            this.maxDistance = maxDistance;
        }

        /**
         * One bike in the search result. Every int flag left unset reads as 0, and so does every
         * numeric field. Where an inline note gives a 0/1 scheme, that 0 falls into the scheme's
         * own meaning rather than meaning "unknown".
         */
        public static class BikeVosBean {

            private String adCode;
            private int batteryLevel;
            private int bikeId;
            private int bikeStatus;
            private int brandsId;
            /**
             * Kept as a plain list of Double values rather than a typed point. Its size and
             * element order are whatever the setter received, since nothing here builds or checks
             * it.
             */
            private List<Double> centerLocation;
            private int delFlag;
            private int dynamicActivity;//动态图标 0 无 1有
            private String gpsTime;
            /**
             * Worked example with the inline 1/0 scheme: a bike whose data never sets this field
             * keeps the default 0 and reads as not half price.
             */
            private int halfPriceType;//是否是半价 1 是 0 否
            private String iconUrl;
            private String imei;
            /**
             * The digit in the field name is carried into both accessor names, getIs0RMB and
             * setIs0RMB, so a rename has to change all three together.
             */
            private int is0RMB;
            /**
             * An int despite the boolean-sounding getter name getIsOnline, so compare it against 1
             * rather than treating it as true or false.
             */
            private int isOnline;//是否包含于区域内 0 不包含 1包含
            private int isOut;
            private String modifyTime;
            private int operateAreaId;
            private String plateNo;
            private int returnMode;
            private String systemFrom;
            private String touchIconUrl;
            private double voltage;
            /**
             * The explicit 0 matches Java's default for a double, so getDiscount returns 0.0 until
             * setDiscount is called. If the field were changed to a boxed Double, the unset value
             * would become null instead.
             */
            private double discount=0;
            /**
             * Like maxDistance on DataBean, this reads 0.0 when unset, which cannot be told apart
             * from a bike at zero distance.
             */
            private double distance;

            public String getAdCode() {
                return adCode;
            }

            public int getBatteryLevel() {
                return batteryLevel;
            }

            public int getBikeId() {
                return bikeId;
            }

            public int getBikeStatus() {
                return bikeStatus;
            }

            public int getBrandsId() {
                return brandsId;
            }

            public List<Double> getCenterLocation() {
                return centerLocation;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public double getDiscount() {
                return discount;
            }

            public double getDistance() {
                return distance;
            }

            public int getDynamicActivity() {
                return dynamicActivity;
            }

            public String getGpsTime() {
                return gpsTime;
            }

            public int getHalfPriceType() {
                return halfPriceType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getImei() {
                return imei;
            }

            public int getIs0RMB() {
                return is0RMB;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public int getIsOut() {
                return isOut;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public int getOperateAreaId() {
                return operateAreaId;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public int getReturnMode() {
                return returnMode;
            }

            public String getSystemFrom() {
                return systemFrom;
            }

            public String getTouchIconUrl() {
                return touchIconUrl;
            }

            public double getVoltage() {
                return voltage;
            }

            public void setAdCode(String adCode) {
                this.adCode = adCode;
            }

            public void setBatteryLevel(int batteryLevel) {
                this.batteryLevel = batteryLevel;
            }

            public void setBikeId(int bikeId) {
                this.bikeId = bikeId;
            }

            public void setBikeStatus(int bikeStatus) {
                this.bikeStatus = bikeStatus;
            }

            public void setBrandsId(int brandsId) {
                this.brandsId = brandsId;
            }

            public void setCenterLocation(List<Double> centerLocation) {
                this.centerLocation = centerLocation;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setDynamicActivity(int dynamicActivity) {
                this.dynamicActivity = dynamicActivity;
            }

            public void setGpsTime(String gpsTime) {
                this.gpsTime = gpsTime;
            }

            public void setHalfPriceType(int halfPriceType) {
                this.halfPriceType = halfPriceType;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setIs0RMB(int is0RMB) {
                this.is0RMB = is0RMB;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public void setIsOut(int isOut) {
                this.isOut = isOut;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setOperateAreaId(int operateAreaId) {
                this.operateAreaId = operateAreaId;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public void setReturnMode(int returnMode) {
                this.returnMode = returnMode;
            }

            public void setSystemFrom(String systemFrom) {
                this.systemFrom = systemFrom;
            }

            public void setTouchIconUrl(String touchIconUrl) {
                this.touchIconUrl = touchIconUrl;
            }

            public void setVoltage(double voltage) {
                this.voltage = voltage;
            }
        }
    }
}
