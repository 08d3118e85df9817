/*
 * Plain data holder with no logic: each getter returns the field as last set, and until then the
 * strings stay null and both coordinates stay 0.0.
 */
package com.dalribex.mebikeapp.data.response.area;

/**
 * A place found by the park search (and kept in the search history): name, address and position.
 */
public class SearchParksResponse {

    private String name;
    private String address;
    /**
     * An unset coordinate reads as 0.0, so it cannot be told apart from a real zero latitude or
     * longitude.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
