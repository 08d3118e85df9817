/*
 * Serializable text item with a flag saying whether it can be clicked.
 */
package com.dalribex.mebikeapp.data.response;

import java.io.Serializable;

public class ItemStringResponse implements Serializable {

    //显示文本
    private String text;
    //是否能点击
    private boolean isClick=false;

    /**
     * This is the only constructor and it sets both fields, so the false initializer is always
     * overwritten.
     */
    public ItemStringResponse(String text, boolean isClick) {
        this.text = text;
        this.isClick = isClick;
    }

    public String getText() {
        return text;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setText(String text) {
        this.text = text;
    }
}
