/*
 * Plain holder of two strings, imgUrl and hrefUrl, set and read through accessors. It does not
 * extend BaseResponse and is used as the element type of ListProductBean's banner list.
 */
package com.dalribex.mebikeapp.data.response.shopping;

/**
 * A banner of the exclusive-bike page: the picture and the page it opens.
 */
public class BannerData {

    private String imgUrl;
    private String hrefUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }
}
