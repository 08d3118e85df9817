/*
 * A response whose data is a ConversionBean. ConversionBean declares no fields, so data carries no
 * values beyond being null or non-null.
 */
package com.dalribex.mebikeapp.data.response.infinite;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class ConversionResponse extends BaseResponse {

    private ConversionBean data;

    public ConversionBean getData() {
        return data;
    }

    public void setData(ConversionBean data) {
        this.data = data;
    }

    /**
     * Has no fields or methods. Anything built as this type holds no values.
     */
    public static class ConversionBean {
    }

}
