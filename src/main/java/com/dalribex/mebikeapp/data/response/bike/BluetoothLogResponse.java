/*
 * Adds no fields, so a reply is read only through what BaseResponse holds.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class BluetoothLogResponse extends BaseResponse {
}
