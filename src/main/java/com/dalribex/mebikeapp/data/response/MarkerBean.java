package com.dalribex.mebikeapp.data.response;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Holds what is needed to place one bike marker on an AMap map: position, optional polygon
 * outlines with a flag to draw them, and return rules. It also carries operator and bike identity,
 * icon URLs and type, price markers, and whether the bike was reserved. It is a plain bean that
 * does no checks or conversions and does not implement Serializable.
 */
public class MarkerBean {
    /**
     * Capitalised fields; their setters assign without this because the parameter names differ in
     * case.
     */
    private double Latitude;//纬度
    private double Longitude;//经度
    /**
     * Both polygon lists are kept by reference: setters store the caller's list and getters return
     * it, so later edits on either side are shared.
     */
    private List<LatLng> polygonList;
    private List<LatLng> polygonnew;
    private int returnMode;
    /**
     * Starts at -1 while the other ints start at 0. Any value set replaces it, and nothing checks
     * its sign.
     */
    private int returnRadius = -1;
    private String corporationName;
    private int corporationId;//运营商id
    private String plateNo;//车牌号
    private int bikeId;//车辆id
    private String iconUrl;//图标
    private String touchIconUrl;//选中状态的图标
    private int iconType;//图标类型
    /**
     * Public as well as reachable through getters and setters, so code may change isPrice0 and
     * isHalfPrice directly without setIsPrice0 or setIsHalfPrice.
     */
    public int isPrice0 = 0;
    public int isHalfPrice = 0;
    /**
     * A double that defaults to 0; no range is enforced.
     */
    private double discount = 0;
    private int operationId;
    private String title;
    private int areaType;
    private int dynamicActivity;
    /**
     * drawablePolygon does not depend on the polygon lists: it can be true while both are null, so
     * drawing code must test the lists as well.
     */
    private boolean drawablePolygon = false;//是否画多边形
    private boolean isAppointmentSucceed = false;    //是预约之后的车子

    public int getAreaType() {
        return areaType;
    }

    public int getBikeId() {
        return bikeId;
    }

    public int getCorporationId() {
        return corporationId;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public double getDiscount() {
        return discount;
    }

    public int getDynamicActivity() {
        return dynamicActivity;
    }

    public int getIconType() {
        return iconType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsHalfPrice() {
        return isHalfPrice;
    }

    public int getIsPrice0() {
        return isPrice0;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getOperationId() {
        return operationId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public List<LatLng> getPolygonList() {
        return polygonList;
    }

    public List<LatLng> getPolygonnew() {
        return polygonnew;
    }

    public int getReturnMode() {
        return returnMode;
    }

    public int getReturnRadius() {
        return returnRadius;
    }

    public String getTitle() {
        return title;
    }

    public String getTouchIconUrl() {
        return touchIconUrl;
    }

    public boolean isAppointmentSucceed() {
        return isAppointmentSucceed;
    }

    public boolean isDrawablePolygon() {
        return drawablePolygon;
    }

    /**
     * The setter name drops the field's is prefix, matching the getter isAppointmentSucceed().
     */
    public void setAppointmentSucceed(boolean appointmentSucceed) {
        isAppointmentSucceed = appointmentSucceed;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDrawablePolygon(boolean drawablePolygon) {
        this.drawablePolygon = drawablePolygon;
    }

    public void setDynamicActivity(int dynamicActivity) {
        this.dynamicActivity = dynamicActivity;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsHalfPrice(int isHalfPrice) {
        this.isHalfPrice = isHalfPrice;
    }

    public void setIsPrice0(int isPrice0) {
        this.isPrice0 = isPrice0;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPolygonList(List<LatLng> polygonList) {
        this.polygonList = polygonList;
    }

    public void setPolygonnew(List<LatLng> polygonnew) {
        this.polygonnew = polygonnew;
    }

    public void setReturnMode(int returnMode) {
        this.returnMode = returnMode;
    }

    public void setReturnRadius(int returnRadius) {
        this.returnRadius = returnRadius;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTouchIconUrl(String touchIconUrl) {
        this.touchIconUrl = touchIconUrl;
    }
}
