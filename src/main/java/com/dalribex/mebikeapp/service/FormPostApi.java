/*
 * Retrofit endpoint that POSTs a form-encoded field map to a full URL given per call and emits the
 * raw response body.
 */
package com.dalribex.mebikeapp.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FormPostApi {
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> param);
}
