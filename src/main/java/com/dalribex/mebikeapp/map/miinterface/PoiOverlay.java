/*
 * Draws a list of PoiItemMi as markers on an AMap and moves the camera to show them. addMarkers
 * builds one MarkerOptions per item from its coordinates, title and snippet, and takes the icon
 * from createIcon, which subclasses override. removeMarkers takes the markers off again, and
 * zoomToFit frames the items. All these methods address items by index.
 */
package com.dalribex.mebikeapp.map.miinterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay {
    private AMap map;
    private ArrayList<Marker> markers = new ArrayList<Marker>();
    private List<PoiItemMi> items;

    public PoiOverlay(AMap map
            , List<PoiItemMi> items) {
        this.map = map;
        this.items = items;
    }

    /**
     * 构建包含所有点的范围
     */
    private LatLngBounds buildBounds() {
        // Includes each item's coordinates, so the bounds reach the extreme latitudes and
        // longitudes of the list; only zoomToFit calls it, and only with two or more items.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < items.size(); i++) {
            b.include(new LatLng(items.get(i).getLatLonPoint().getLatitude(),
                    items.get(i).getLatLonPoint().getLongitude()));
        }
        return b.build();
    }


    protected int getItemType(int index) {
        return items.get(index).getType();
    }

    /**
     * Returns null here, so markers get the map's default icon unless a subclass supplies one.
     */
    protected BitmapDescriptor createIcon(int index) {
        return null;
    }

    protected String getItemTitle(int index) {
        return items.get(index).getTitle();
    }

    protected String getItemSnippet(int index) {
        return items.get(index).getSnippet();
    }

    private MarkerOptions buildMarkerOptions(int index) {
        return new MarkerOptions()
                .position(
                        new LatLng(items.get(index).getLatLonPoint()
                                .getLatitude(), items.get(index)
                                .getLatLonPoint().getLongitude()))
                .title(getItemTitle(index)).snippet(getItemSnippet(index))
                .icon(createIcon(index));
    }

    /**
     * 添加Marker到地图中。
     */
    public void addMarkers() {
        try {
            for (int i = 0; i < items.size(); i++) {
                Marker marker = map.addMarker(buildMarkerOptions(i));
                // Stores the item's index on the marker, so a marker can be traced back to its
                // position in items.
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every marker added so far from the map; the markers list keeps its entries.
     */
    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToFit() {
        try {
            if (items == null || items.size() <= 0)
                return;

            if (null == map)
                return;
            // A single item gives bounds with no extent, so it is centred at a fixed zoom of 18
            // instead; two or more items are fitted with 5 pixels of padding.
            if (items.size() == 1) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                items.get(0).getLatLonPoint().getLatitude(),
                                items.get(0).getLatLonPoint().getLongitude()),
                        18f));
            } else {
                LatLngBounds bounds = buildBounds();
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                        5));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
