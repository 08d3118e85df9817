/*
 * Frame layout that forces itself and its children into an exact box. With a positive width ratio,
 * the height follows the width scaled by heightRatio/widthRatio; otherwise the box is square. Both
 * ratios come from the SquareLayout attributes at construction and stay 0 when unset.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.mebikeapp.R;

public class SquareFrameLayout extends FrameLayout {

    private float widthRatio = 0f;
    private float heightRatio = 0f;

    public SquareFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 feeds widthRatio and index 0 feeds heightRatio, and the array is recycled once
        // both are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        if (array != null) {
            widthRatio = array.getFloat(1, 0);
            heightRatio = array.getFloat(0, 0);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST and the passed 0 for
        // UNSPECIFIED; measuring here lets getMeasuredWidth and getMeasuredHeight read these sizes
        // back.
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        int drawWidth = getMeasuredWidth();
        int drawHeight = getMeasuredHeight();
        if (widthRatio > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(drawWidth, MeasureSpec.EXACTLY);
            // For example, a width of 300 with ratios 4 and 3 gives 300 / 4 * 3 = 225, and a
            // heightRatio of 0 gives a height of 0.
            drawHeight = (int) (drawWidth / widthRatio * heightRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(drawHeight, MeasureSpec.EXACTLY);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // An exact width wins and becomes the side length; otherwise the measured height does.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(drawWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = widthMeasureSpec;
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(drawHeight, MeasureSpec.EXACTLY);
                widthMeasureSpec = heightMeasureSpec;
            }
        }
        // Children are measured against the rewritten exact specs, and those specs also fix this
        // layout's final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
