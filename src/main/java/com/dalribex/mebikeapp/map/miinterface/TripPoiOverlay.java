/*
 * Gives each POI marker an icon that depends on the item's type: it inflates the wininfo_trip
 * layout, sets its image from ResourceUtils by that type and renders the view into a bitmap
 * descriptor.
 */
package com.dalribex.mebikeapp.map.miinterface;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class TripPoiOverlay extends PoiOverlay{
	private Activity activity;
	public TripPoiOverlay(AMap map, List<PoiItemMi> items, Activity activity) {
		super(map, items);
		this.activity = activity;
	}

	@Override
	protected BitmapDescriptor createIcon(int index) {
		// Inflates a fresh view for every item, because each icon is rendered from its own view.
		View view = View.inflate(activity,R.layout.wininfo_trip,null);
		ImageView tv = (ImageView)view.findViewById(R.id.trip_marker_ico);
		tv.setImageDrawable(ResourceUtils.getDrawableRes(getItemType(index)));
		return BitmapDescriptorFactory.fromView(view);
	}

}
