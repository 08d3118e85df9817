/*
 * isSelect is the only writable field: the renewal screen sets it on the tapped item and clears it
 * on the rest, then submits the year of the first selected item.
 */
package com.dalribex.join.data.beans;

/**
 * 可选的续约年限
 */
public class Product {

    private int year;
    private String yearName;
    private boolean isSelect;

    public int getYear() {
        return year;
    }

    public String getYearName() {
        return yearName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
