/*
 * Sets a 40x30 GradientDrawable as the bottom compound drawable of a TextViewDrawable holding
 * short text. It then measures and lays the view out at 200x200 and checks that the drawable's
 * bounds still equal its intrinsic size after layout.
 */
package com.dalribex.mebikeapp.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text with a picture on a side, as the adoption share tips show. */
@RunWith(RobolectricTestRunner.class)
public class TextViewDrawableTest {

    @Test
    public void aPictureBelowTheTextKeepsItsSize() {
        TextViewDrawable text = new TextViewDrawable(RuntimeEnvironment.getApplication());
        text.setText("分享");
        GradientDrawable below = new GradientDrawable();
        below.setSize(40, 30);
        // With intrinsic bounds the drawable starts at Rect(0, 0, 40, 30), so the assertion checks
        // that measuring and layout leave that rectangle unchanged.
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, below);

        text.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 200, 200);

        // Index 3 of getCompoundDrawables is the bottom drawable, in the order left, top, right,
        // bottom.
        assertEquals(new Rect(0, 0, 40, 30), text.getCompoundDrawables()[3].getBounds());
    }
}
