/*
 * Bundles the return areas found around a point with the radius the search used; the area entries
 * reuse SearchReturnAreaListResponse.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class SearchReturnRegionResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Return areas near a point; maxDistance is the search radius in units of 500 metres.
     */
    public static class DataBean {

        /**
         * Worked with the unit above, a value of 2 means 1000 metres; because it is a double it
         * can also hold 0.5, which is 250 metres.
         */
        private double maxDistance;
        /**
         * Null until set, so check it before iterating.
         */
        private List<SearchReturnAreaListResponse> areaVos;

        public double getMaxDistance() {
            return maxDistance;
        }

        public List<SearchReturnAreaListResponse> getAreaVos() {
            return areaVos;
        }

        public void setMaxDistance(double maxDistance) {
            this.maxDistance = maxDistance;
        }

        public void setAreaVos(List<SearchReturnAreaListResponse> areaVos) {
            this.areaVos = areaVos;
        }
    }
}
