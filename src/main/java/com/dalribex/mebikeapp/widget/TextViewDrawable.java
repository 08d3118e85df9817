/*
 * Text view that resizes and shifts its compound drawables. Per-side widths and heights, plus an
 * alignStart flag, are read once from attributes. Each time the view's size changes, it records
 * the width, gives every present drawable new bounds through setDrawableBounds, and hands the
 * drawables back with setCompoundDrawables. A zero width or height falls back to the drawable's
 * intrinsic size. When alignStart is false, side drawables move up by half the height of the extra
 * text lines, and top and bottom drawables shift left by half the view width minus half their own
 * width.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalribex.mebikeapp.R;

public class TextViewDrawable extends AppCompatTextView {
    private int bottomHeight;
    private int bottomWidth;
    private boolean alignStart = true;
    private int leftWidth;
    private int leftHeight;
    private int topWidth;
    private int topHeight;
    private int rightWidth;
    private int rightHeight;
    /**
     * This is the width from the last onSizeChanged, and it is used only to offset the top and
     * bottom drawables.
     */
    private int viewWidth;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.TextViewDrawable);

        // The attribute indexes map as follows: 0 and 1 are bottom height and width, 2 and 3 left,
        // 4 and 5 right, 6 and 7 top, and 8 is alignStart. A missing dimension reads as 0.
        leftWidth = ta.getDimensionPixelSize(3, 0);
        topWidth = ta.getDimensionPixelSize(7, 0);
        rightWidth = ta.getDimensionPixelSize(5, 0);
        bottomWidth = ta.getDimensionPixelSize(1, 0);
        leftHeight = ta.getDimensionPixelSize(2, 0);
        topHeight = ta.getDimensionPixelSize(6, 0);
        rightHeight = ta.getDimensionPixelSize(4, 0);
        bottomHeight = ta.getDimensionPixelSize(0, 0);
        alignStart = ta.getBoolean(8, true);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;

        // The array order is left, top, right, bottom, which matches the index values passed to
        // setDrawableBounds.
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];

        if (left != null) {
            setDrawableBounds(left, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            setDrawableBounds(top, 1, topWidth, topHeight);
        }
        if (right != null) {
            setDrawableBounds(right, 2, rightWidth, rightHeight);
        }
        if (bottom != null) {
            setDrawableBounds(bottom, 3, bottomWidth, bottomHeight);
        }
        // Setting the same drawables again makes the text view use the new bounds. Bounds are
        // recomputed only when the size changes.
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 设置指定图片的Bounds
     *
     * @param drawable 图片
     * @param index    哪个方向
     */
    private void setDrawableBounds(Drawable drawable, int index, int width, int height) {
        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        switch (index) {
            // Left falls through to the right-side handling, so both sides get the same vertical
            // offset.
            case 0:

            case 2:
                if (alignStart) {
                    top = 0;
                } else {
                    int lines = getLineCount();
                    // For 3 lines of height 40: -3 * 40 / 2 + 40 / 2 = -60 + 20 = -40, which moves
                    // the drawable up 40 px; a single line gives 0.
                    top = -lines * getLineHeight() / 2 + getLineHeight() / 2;
                }
                bottom = top + height;
                right = width + left;
                break;
            // Top and bottom share the same horizontal handling by falling through.
            case 1:
            case 3:
                if (alignStart) {
                    left = 0;
                } else {
                    // With a viewWidth of 300 and a width of 40: -150 + 20 = -130, so the drawable
                    // shifts 130 px left.
                    left = -viewWidth / 2 + width / 2;
                }
                right = left + width;
                top = 0;
                bottom = top + height;
                break;
            default:
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }
}
