/*
 * Holds only a string in data, null until set, which callers compare with the two values named
 * above.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

/**
 * data tells what the code check opens next: "1" or "2".
 */
public class ChangePhoneResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
