/*
 * Three bike categories, each keeping only its integer code, 1 to 3.
 */
package com.dalribex.mebikeapp.area.category;

public enum BikeCategory {
    IN_FORBID_TRAVEL(1, "禁行区内车辆"),
    HALF_PRICE(2, "半价车"),
    GENERAL(3, "普通车");

    public int code;

    BikeCategory(int i, String s) {
        this.code = i;
    }
}
