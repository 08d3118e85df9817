/*
 * Linear layout that measures itself to a fixed shape and then lays out its children inside it. A
 * positive widthRatio makes the height equal to width × heightRatio / widthRatio. With no ratio,
 * the layout becomes a square whose side is the exact width, or the measured height when the width
 * is not exact.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.mebikeapp.R;

/**
 * SquareLinearLayout <br>
 * 描述 正方形布局 <br>
 */

public class SquareLinearLayout extends LinearLayout {

    private float widthRatio = 0f;
    private float heightRatio = 0f;

    public SquareLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // widthRatio is read from attribute index 1 and heightRatio from index 0, and both default
        // to 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        if (array != null) {
            widthRatio = array.getFloat(1, 0);
            heightRatio = array.getFloat(0, 0);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);
        // Sizes come straight from the specs, 0 when UNSPECIFIED, and are recorded here only so
        // they can be read back as drawWidth and drawHeight.
        setMeasuredDimension(widthSize, heightSize);
        int drawWidth = getMeasuredWidth();
        int drawHeight = getMeasuredHeight();
        if (widthRatio > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(drawWidth, MeasureSpec.EXACTLY);
            // With a width of 400, widthRatio 16 and heightRatio 9: 400 / 16 = 25, and 25 × 9 =
            // 225 px.
            drawHeight = (int) (drawWidth / widthRatio * heightRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(drawHeight, MeasureSpec.EXACTLY);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // In the square case, an exact width sets both sides; in any other mode the measured
            // height is copied into the width spec.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(drawWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = widthMeasureSpec;
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(drawHeight, MeasureSpec.EXACTLY);
                widthMeasureSpec = heightMeasureSpec;
            }
        }
        // LinearLayout measures its children against these exact specs, which also become this
        // layout's final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
