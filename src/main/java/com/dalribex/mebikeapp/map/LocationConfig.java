package com.dalribex.mebikeapp.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

/**
 * One location fix: the coordinate and the address parts the location service reported with it.
 */
public class LocationConfig {

    private LatLng latLng;
    public String cityCode;
    public String adCode;
    public String city;
    private String address;
    private String province;
    private String district;
    private AMapLocation location;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }
}
