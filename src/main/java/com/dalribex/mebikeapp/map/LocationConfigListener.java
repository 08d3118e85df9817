/*
 * Callback delivering a LocationConfig once a location configuration is available.
 */
package com.dalribex.mebikeapp.map;

public interface LocationConfigListener {

    void onLocationConfig(LocationConfig locationConfig);
}
