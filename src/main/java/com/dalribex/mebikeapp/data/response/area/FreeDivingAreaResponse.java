/*
 * Holds one guide page that is fixed at construction: title and text strings plus an int resId.
 * There are no setters, so a page cannot change after the constructor fills it.
 */
package com.dalribex.mebikeapp.data.response.area;

/**
 * One page of the riding-area guide built in code: a picture with its title and text.
 */
public class FreeDivingAreaResponse {

    private String title;
    private String content;
    private int resId;

    public FreeDivingAreaResponse(String title, String content, int resId) {
        this.title = title;
        this.content = content;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getResId() {
        return resId;
    }
}
