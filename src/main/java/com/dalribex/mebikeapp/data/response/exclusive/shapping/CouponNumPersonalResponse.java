/*
 * Holds a color and title pair as its data, plus an int error field declared in this class
 * alongside whatever BaseResponse provides; every method is a plain getter or setter.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class CouponNumPersonalResponse extends BaseResponse{

    private DataBean data;
    /**
     * As an int field, error reads 0 until setError is called.
     */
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
        private String color;
        private String title;

        public String getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
