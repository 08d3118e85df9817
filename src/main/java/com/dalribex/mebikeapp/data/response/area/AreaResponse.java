/*
 * Holds an area-list reply: the base response fields plus one DataBean that carries a cache key
 * string and a list of area records. Each area record gives identifiers, several int codes, a
 * name, a radius, a centre point as a list of doubles, and an outline as regionLocations entries
 * that each pair a sort number with a point list. The beans only store and return values: they
 * convert, validate and sort nothing, and lists come back as the same objects that were set, null
 * or empty included.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class AreaResponse extends BaseResponse {

    /**
     * Null until setData is called, so getData() can return null and callers should check it
     * before reaching the area list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as an opaque string; nothing here reads or compares it.
         */
        private String cacheAreaKey;
        private List<AreaVosBean> areaVos;

        public List<AreaVosBean> getAreaVos() {
            return areaVos;
        }

        public String getCacheAreaKey() {
            return cacheAreaKey;
        }

        public void setAreaVos(List<AreaVosBean> areaVos) {
            this.areaVos = areaVos;
        }

        public void setCacheAreaKey(String cacheAreaKey) {
            this.cacheAreaKey = cacheAreaKey;
        }

        /**
         * Shares every field name with OperationAreaResponse.DataBean.AreaVosBean, but the two are
         * distinct nested types, so a list of one cannot be passed where the other is expected
         * without copying each record.
         */
        public static class AreaVosBean {

            private String adCode;
            private int areaId;
            private String areaName;
            /**
             * areaType, shapeType and status are plain ints; the bean defines no constants for
             * them and accepts any value, reading 0 when the field is never set.
             */
            private int areaType;
            private String cityCode;
            private int companyId;
            private int delFlag;
            private int operateAreaId;
            private int radius;
            private int shapeType;
            private int status;
            private String systemFrom;
            /**
             * Elements are boxed Doubles, so a null entry throws NullPointerException when unboxed
             * to double, and the bean does not fix how many values the list holds.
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
             * The list order of regionLocations is whatever was stored; the sort value travels
             * alongside each point, so a consumer that needs outline order has to sort by it.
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
