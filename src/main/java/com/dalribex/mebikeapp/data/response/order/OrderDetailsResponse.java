/*
 * Models an order's detail payload. A DataBean carries amount, bike, area and location fields,
 * button text and colours, return-related codes, and two nested lists: coloured text pieces and
 * ordered location points. It is attached on top of BaseResponse through getData and setData. No
 * class here has logic, since each setter stores its argument and each getter returns it
 * unchanged. Any rule about how the status and return codes combine therefore lives in the code
 * that reads them.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class OrderDetailsResponse extends BaseResponse {

    /**
     * Null until setData runs, so getData can hand back null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive fields read 0, 0.0 or false when never set. For example, a missing
     * carLocationStatus reads as 0, which lies outside the 1 to 7 range listed on that field and
     * so needs its own handling.
     */
    public static class DataBean {

        private double amount;
        private int areaId;
        private String areaName;
        private String areaTitle;
        private int areaType;
        private int batteryLevel;//电池
        private String bikeTitle;
        /**
         * The box position is kept as two separate doubles, while RegionLocation keeps a point as
         * a List<Double>, so code mixing the two has to convert between these shapes.
         */
        private double boxLatitude;
        private double boxLongitude;
        /**
         * Button colours and titles are plain strings stored as received; nothing here checks
         * their format.
         */
        private String buttonColor;
        private String buttonTitle;
        private String buttonTitleColor;
        private int carLocationStatus;//	当前车辆位置状态 1 车辆在区域内  2 车辆在推荐停车区域内 3 不合理停车提示 4 车辆不在区域内 5.没有gps信号 6 车辆不在限停区域内  7未配置区域
        private String carLocationString;
        /**
         * Each ColorFontBean carries a colour, an int type and a text value. The getter returns
         * the stored list, which is null if never set.
         */
        private List<ColorFontBean> colorList;
        private int extensionMileage;
        private String herUrl;
        private int herfType;
        private String imei;
        private double mileage;
        private int operateAreaId;
        private String orderNo;
        private int orderTime;
        private String plantNo;
        /**
         * Points of a region, each with its own sort value. The list keeps the order it was set in
         * and is never rearranged here, so callers who need sort order must sort it themselves.
         */
        private List<RegionLocation> regionLocations;

        /**
         * Worked example: an unset field stays 0, which by the scheme noted on this line means no
         * return is needed. A missing value and an explicit 0 therefore look the same.
         */
        private int returnCode;//用户是否收车 0：不用收车 1、收车不满足条件 2、收车满足条件


        private String returnCodeMsg;

        /**
         * Defaults to 0 when unset, which the inline scheme reads as cross-area return with a
         * warning rather than a forbidden return.
         */
        private int returnMode;//同城可跨区还车项 returnMode=0 跨区预警还车 returnMode=1 跨区禁止还车

        /**
         * A boolean despite its name; it is read through isReturnType.
         */
        private boolean returnType;
        /**
         * The field keeps the "is" prefix, while its accessors are isInForbidTravel and
         * setInForbidTravel. A search for the setter name will not find the field.
         */
        private boolean isInForbidTravel;//在禁行区内 true
        /**
         * The explicit 0 equals the int default. A bean where neither is set reports
         * isInForbidTravel false together with area id 0.
         */
        private int forbidTravelAreaId = 0;
        private boolean isInReturnCarArea;//在还车区内

        public double getAmount() {
            return amount;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaTitle() {
            return areaTitle;
        }

        public int getAreaType() {
            return areaType;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public String getBikeTitle() {
            return bikeTitle;
        }

        public double getBoxLatitude() {
            return boxLatitude;
        }

        public double getBoxLongitude() {
            return boxLongitude;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getButtonTitleColor() {
            return buttonTitleColor;
        }

        public int getCarLocationStatus() {
            return carLocationStatus;
        }

        public String getCarLocationString() {
            return carLocationString;
        }

        public List<ColorFontBean> getColorList() {
            return colorList;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public int getForbidTravelAreaId() {
            return forbidTravelAreaId;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public int getHerfType() {
            return herfType;
        }

        public String getImei() {
            return imei;
        }

        public double getMileage() {
            return mileage;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public String getPlantNo() {
            return plantNo;
        }

        public List<RegionLocation> getRegionLocations() {
            return regionLocations;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public String getReturnCodeMsg() {
            return returnCodeMsg;
        }

        public int getReturnMode() {
            return returnMode;
        }

        public boolean isInForbidTravel() {
            return isInForbidTravel;
        }

        public boolean isInReturnCarArea() {
            return isInReturnCarArea;
        }

        public boolean isReturnType() {
            return returnType;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAreaTitle(String areaTitle) {
            this.areaTitle = areaTitle;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setBikeTitle(String bikeTitle) {
            this.bikeTitle = bikeTitle;
        }

        public void setBoxLatitude(double boxLatitude) {
            this.boxLatitude = boxLatitude;
        }

        public void setBoxLongitude(double boxLongitude) {
            this.boxLongitude = boxLongitude;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public void setButtonTitleColor(String buttonTitleColor) {
            this.buttonTitleColor = buttonTitleColor;
        }

        public void setCarLocationStatus(int carLocationStatus) {
            this.carLocationStatus = carLocationStatus;
        }

        public void setCarLocationString(String carLocationString) {
            this.carLocationString = carLocationString;
        }

        public void setColorList(List<ColorFontBean> colorList) {
            this.colorList = colorList;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public void setForbidTravelAreaId(int forbidTravelAreaId) {
            this.forbidTravelAreaId = forbidTravelAreaId;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setInForbidTravel(boolean inForbidTravel) {
            isInForbidTravel = inForbidTravel;
        }

        public void setInReturnCarArea(boolean inReturnCarArea) {
            isInReturnCarArea = inReturnCarArea;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }

        public void setPlantNo(String plantNo) {
            this.plantNo = plantNo;
        }

        public void setRegionLocations(List<RegionLocation> regionLocations) {
            this.regionLocations = regionLocations;
        }

        public void setReturnCode(int returnCode) {
            this.returnCode = returnCode;
        }

        public void setReturnCodeMsg(String returnCodeMsg) {
            this.returnCodeMsg = returnCodeMsg;
        }

        public void setReturnMode(int returnMode) {
            this.returnMode = returnMode;
        }

        public void setReturnType(boolean returnType) {
            this.returnType = returnType;
        }

        /**
         * Pairs a text value with a colour string and an int type. DataBean holds these in
         * whatever order they were set.
         */
        public static class ColorFontBean {
            private String color;
            private int type;
            private String value;

            public String getColor() {
                return color;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One point of a region: location holds its coordinate values as a List<Double>, and sort
         * gives its position. The sort value defaults to 0 when unset, so unsorted points all
         * share position 0.
         */
        public static class RegionLocation {
            private List<Double> location;
            private int sort;

            public List<Double> getLocation() {
                return location;
            }

            public int getSort() {
                return sort;
            }

            public void setLocation(List<Double> location) {
                this.location = location;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
