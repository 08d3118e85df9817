/*
 * Holds an operation-area reply: the base response fields plus one DataBean with a cache key
 * string and a list of area records under operateAreaVos. The record layout matches the area-list
 * reply field for field: identifiers, int codes, a name, a radius, a centre point as a list of
 * doubles and outline points that each carry a sort number. Values are stored and returned as
 * given, with no conversion, checking or ordering, and lists are the same objects passed to the
 * setters.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class OperationAreaResponse extends BaseResponse {

    /**
     * Stays null when never set, so check getData() before reading operateAreaVos.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cacheAreaKey;
        /**
         * Named operateAreaVos rather than areaVos, so its accessors are getOperateAreaVos and
         * setOperateAreaVos; code written against the other area reply will not compile against
         * this one unchanged.
         */
        private List<AreaVosBean> operateAreaVos;

        public String getCacheAreaKey() {
            return cacheAreaKey;
        }

        public List<AreaVosBean> getOperateAreaVos() {
            return operateAreaVos;
        }

        public void setCacheAreaKey(String cacheAreaKey) {
            this.cacheAreaKey = cacheAreaKey;
        }

        public void setOperateAreaVos(List<AreaVosBean> operateAreaVos) {
            this.operateAreaVos = operateAreaVos;
        }

        /**
         * A separate type from AreaResponse.DataBean.AreaVosBean despite identical fields; moving
         * data between them means copying each field.
         */
        public static class AreaVosBean {

            private String adCode;
            private int areaId;
            private String areaName;
            private int areaType;
            private String cityCode;
            private int companyId;
            /**
             * delFlag, like areaType, shapeType and status, is an unchecked int that reads 0 when
             * never set, and the bean gives no meaning to any value.
             */
            private int delFlag;
            private int operateAreaId;
            /**
             * An int, so a fractional radius cannot be held here.
             */
            private int radius;
            private int shapeType;
            private int status;
            private String systemFrom;
            /**
             * Holds boxed Doubles; unboxing a null element to double throws NullPointerException,
             * and no element count is enforced.
             */
            private List<Double> centerLocation;
            private List<RegionLocationsBean> regionLocations;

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

            public String getCityCode() {
                return cityCode;
            }

            public int getCompanyId() {
                return companyId;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public int getOperateAreaId() {
                return operateAreaId;
            }

            public int getRadius() {
                return radius;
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

            public List<Double> getCenterLocation() {
                return centerLocation;
            }

            public List<RegionLocationsBean> getRegionLocations() {
                return regionLocations;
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

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setOperateAreaId(int operateAreaId) {
                this.operateAreaId = operateAreaId;
            }

            public void setRadius(int radius) {
                this.radius = radius;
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

            public void setCenterLocation(List<Double> centerLocation) {
                this.centerLocation = centerLocation;
            }

            public void setRegionLocations(List<RegionLocationsBean> regionLocations) {
                this.regionLocations = regionLocations;
            }

            /**
             * Each point keeps its sort number beside it; regionLocations is not reordered here,
             * so order by getSort() when the outline sequence matters.
             */
            public static class RegionLocationsBean {

                private int sort;
                private List<Double> location;

                public int getSort() {
                    return sort;
                }

                public List<Double> getLocation() {
                    return location;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setLocation(List<Double> location) {
                    this.location = location;
                }
            }
        }
    }
}
