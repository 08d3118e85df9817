package com.dalribex.join.data.beans;

/**
 * 可选的续约年限
 */
public class Product {

    private String yearName;
    private boolean isSelect;

    public String getYearName() {
        return yearName;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
