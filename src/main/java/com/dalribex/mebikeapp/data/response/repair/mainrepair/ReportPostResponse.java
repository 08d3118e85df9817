/*
 * Adds no fields; the reply's content is whatever BaseResponse itself carries.
 */
package com.dalribex.mebikeapp.data.response.repair.mainrepair;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class ReportPostResponse extends BaseResponse {
}
