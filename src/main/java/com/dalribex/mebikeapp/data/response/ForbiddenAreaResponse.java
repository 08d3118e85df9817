/*
 * Response listing no-parking areas. Each ForbiddenData carries an area id, its operating area, a
 * city code, status flags, a shape type with radius and centre, and a list of region points, all
 * through plain getters and setters.
 */
package com.dalribex.mebikeapp.data.response;

import java.util.List;

/**
 * @功能描述: 禁止停车区域
 */

public class ForbiddenAreaResponse extends BaseResponse {

    private List<ForbiddenData> data;

    public List<ForbiddenData> getData() {
        return data;
    }

    public void setData(List<ForbiddenData> data) {
        this.data = data;
    }

    /**
     * Inner, not static, so every ForbiddenData is tied to an enclosing ForbiddenAreaResponse and
     * can only be built through one.
     */
    public class ForbiddenData {

        /**
         * Int fields default to 0 and lists to null, so centerLocation and regionLocations need a
         * null check before use.
         */
        private int radius;
        private int areaType;
        private int shapeType;
        private String operateAreaName;
        private int operateAreaId;
        private int status;
        private String cityCode;
        private int areaId;
        private int delFlag;
        /**
         * The centre is a list of numbers, not a LatLng; this class fixes neither its length nor
         * its coordinate order.
         */
        private List<Double> centerLocation;
        /**
         * Each entry wraps one point as its own List<Double>, so a shape with n corners arrives as
         * n RegionLocationsBean objects.
         */
        private List<RegionLocationsBean> regionLocations;

        public int getRadius() {
            return radius;
        }

        public int getAreaType() {
            return areaType;
        }

        public int getShapeType() {
            return shapeType;
        }

        public String getOperateAreaName() {
            return operateAreaName;
        }

        public int getOperateAreaId() {
            return operateAreaId;
        }

        public int getStatus() {
            return status;
        }

        public String getCityCode() {
            return cityCode;
        }

        public int getAreaId() {
            return areaId;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public List<Double> getCenterLocation() {
            return centerLocation;
        }

        public List<RegionLocationsBean> getRegionLocations() {
            return regionLocations;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setShapeType(int shapeType) {
            this.shapeType = shapeType;
        }

        public void setOperateAreaName(String operateAreaName) {
            this.operateAreaName = operateAreaName;
        }

        public void setOperateAreaId(int operateAreaId) {
            this.operateAreaId = operateAreaId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setCenterLocation(List<Double> centerLocation) {
            this.centerLocation = centerLocation;
        }

        public void setRegionLocations(List<RegionLocationsBean> regionLocations) {
            this.regionLocations = regionLocations;
        }

        /**
         * Also inner, so each point object is bound to the ForbiddenData that created it.
         */
        public class RegionLocationsBean {

            private List<Double> location;

            public List<Double> getLocation() {
                return location;
            }

            public void setLocation(List<Double> location) {
                this.location = location;
            }
        }

        /**
         * Second name for operateAreaName: this pair and getOperateAreaName/setOperateAreaName
         * read and write the same field, so a value set through either is seen by both.
         */
        public String getOperationAreaName() {
            return operateAreaName;
        }
        public void setOperationAreaName(String operateAreaName) {
           this.operateAreaName=operateAreaName;
        }

    }
}
