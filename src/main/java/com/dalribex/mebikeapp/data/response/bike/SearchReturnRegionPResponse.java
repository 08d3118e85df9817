/*
 * Wraps a list of return-area records as the data field, on top of the shared BaseResponse fields;
 * data stays null until setData is called.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.List;

public class SearchReturnRegionPResponse extends BaseResponse {

    private List<SearchReturnAreaListResponse> data;

    public List<SearchReturnAreaListResponse> getData() {
        return data;
    }

    public void setData(List<SearchReturnAreaListResponse> data) {
        this.data = data;
    }
}
