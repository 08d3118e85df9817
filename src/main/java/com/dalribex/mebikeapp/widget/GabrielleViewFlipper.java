/*
 * Plain ViewFlipper subclass with the two standard view constructors; it adds no behaviour of its
 * own, so layouts can name it directly.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Flipper for the rotating tips of the return-bike dialog; the dialog adds the pages and starts
 * flipping.
 */
public class GabrielleViewFlipper extends ViewFlipper {

    public GabrielleViewFlipper(Context context) {
        super(context);
    }

    public GabrielleViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
