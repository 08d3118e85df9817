/*
 * PoiItem that also carries an int type, which PoiOverlay.getItemType reads back so subclasses can
 * choose a marker icon for each item.
 */
package com.dalribex.mebikeapp.map.miinterface;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemMi extends PoiItem {
    private int type;
    

	public PoiItemMi(String poiId, LatLonPoint point, String title,
			String snippet,int type) {
		super(poiId, point, title, snippet);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
