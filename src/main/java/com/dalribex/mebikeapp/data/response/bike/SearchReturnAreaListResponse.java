/*
 * Holds one return area record: identifiers, names and codes, two coordinate lists, a distance, a
 * radius, a shape type and an ordered list of boundary points in RegionLocationsBean. It has no
 * logic of its own. Each getter returns its field as stored and each setter replaces it, so lists
 * are shared by reference with whoever set or reads them. SearchReturnRegionPResponse carries a
 * list of these records as its data.
 */
package com.dalribex.mebikeapp.data.response.bike;

import java.util.List;

public class SearchReturnAreaListResponse {

    /**
     * All fields start at Java defaults: 0 for numbers and null for strings and lists. A missing
     * int such as areaType therefore cannot be told apart from a real 0.
     */
    private String adCode;
    private int areaId;
    private String areaName;
    private int areaType;
    /**
     * The coordinate lists hold boxed Double values, so an element can be null, and unboxing it
     * into a double would throw NullPointerException. The class checks neither the size nor the
     * content of these lists.
     */
    private List<Double> centerLocation;
    private List<Double> centralPonit;
    private String cityCode;
    private int companyId;
    private int delFlag;
    /**
     * distance is a double while radius is an int, so a radius with a fractional part cannot be
     * kept here.
     */
    private double distance;
    private int operateAreaId;
    private int parkPoint;
    private int radius;
    /**
     * regionLocations keeps the order it was set with; nothing in this class reorders it by each
     * element's sort value.
     */
    private List<RegionLocationsBean> regionLocations;
    private int shapeType;
    private int status;
    private String systemFrom;

    public String getAdCode() {
        return adCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAreaType() {
        return areaType;
    }

    public List<Double> getCenterLocation() {
        return centerLocation;
    }

    public List<Double> getCentralPonit() {
        return centralPonit;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public double getDistance() {
        return distance;
    }

    public int getOperateAreaId() {
        return operateAreaId;
    }

    public int getParkPoint() {
        return parkPoint;
    }

    public int getRadius() {
        return radius;
    }

    public List<RegionLocationsBean> getRegionLocations() {
        return regionLocations;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getStatus() {
        return status;
    }

    public String getSystemFrom() {
        return systemFrom;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setCenterLocation(List<Double> centerLocation) {
        this.centerLocation = centerLocation;
    }

    public void setCentralPonit(List<Double> centralPonit) {
        this.centralPonit = centralPonit;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setOperateAreaId(int operateAreaId) {
        this.operateAreaId = operateAreaId;
    }

    public void setParkPoint(int parkPoint) {
        this.parkPoint = parkPoint;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRegionLocations(List<RegionLocationsBean> regionLocations) {
        this.regionLocations = regionLocations;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemFrom(String systemFrom) {
        this.systemFrom = systemFrom;
    }

    /**
     * One boundary point: a coordinate list plus an int sort key. The key stays 0 when never set,
     * so several points may share the same key.
     */
    public static class RegionLocationsBean {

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
