/*
 * Builds a BikeRepairView in code with one 600x400 child whose id is center. It lays the view out
 * inside a 1000x700 frame and draws the whole frame onto a bitmap-backed canvas. The canvas counts
 * every drawCircle call, and six circles are expected from that single draw pass.
 */
package com.dalribex.mebikeapp.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import com.dalribex.mebike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bike-parts picker draws a leader line and a dot from each part button to the bike picture. */
@RunWith(RobolectricTestRunner.class)
public class BikeRepairViewTest {

    @Test
    public void aDotIsDrawnForEachPartWithALine() {
        Context context = RuntimeEnvironment.getApplication();
        BikeRepairView view = new BikeRepairView(context);
        View center = new View(context);
        center.setId(R.id.center);
        view.addView(center, new FrameLayout.LayoutParams(600, 400));
        // Called by hand because no inflater builds this view, so its post-inflation setup would
        // otherwise never run before layout and drawing.
        view.onFinishInflate(); // as the layout inflater does once the children are in
        FrameLayout screen = new FrameLayout(context);
        screen.addView(view, new FrameLayout.LayoutParams(1000, 700));
        screen.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1000, 700);
        // One-element array so the anonymous Canvas can change the count, since captured locals
        // must be effectively final.
        int[] dots = {0};
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots[0]++;
                // Still draws on the bitmap, so the count is the only change to normal drawing.
                super.drawCircle(cx, cy, radius, paint);
            }
        };

        // Drawing from the parent frame runs measure-free drawing of the whole tree, including the
        // view's own drawing and its children's.
        screen.draw(canvas);

        assertEquals(6, dots[0]);
    }
}
