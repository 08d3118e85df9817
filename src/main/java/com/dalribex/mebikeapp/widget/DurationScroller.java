/*
 * Scroller that always animates for its own stored duration, 800 ms unless setDuration changes it,
 * whichever startScroll overload is called and whatever duration the caller passes.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
	private int duration = 800;

	public DurationScroller(Context context) {
		super(context);
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
