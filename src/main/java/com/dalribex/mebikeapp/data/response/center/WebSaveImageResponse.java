/*
 * Declares nothing of its own; only the BaseResponse fields carry the reply.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class WebSaveImageResponse extends BaseResponse {
}
