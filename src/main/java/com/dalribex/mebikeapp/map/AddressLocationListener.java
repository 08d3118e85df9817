/*
 * Callback for an address lookup result and a location result.
 */
package com.dalribex.mebikeapp.map;

public interface AddressLocationListener {
    void onAddressResult(String address);

    void onLocationResult(LocationConfig locationConfig);
}
