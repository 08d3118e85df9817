/*
 * Holds a parsed bike location response with an error code and one DataBean: an address, a street,
 * a GPS time string and a location list of boxed doubles. No member checks the list's length or
 * the order of its elements.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class RefreshBikeLocationResponse extends BaseResponse {

    private DataBean data;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {

        private String address;
        private String gpsTime;
        /**
         * Elements are Double objects, so an element may be null, and auto-unboxing a null to
         * double throws a NullPointerException. The list itself is null when never set.
         */
        private List<Double> location;
        private String street;

        public String getAddress() {
            return address;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public List<Double> getLocation() {
            return location;
        }

        public String getStreet() {
            return street;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }
}
