/*
 * A Glide bitmap transformation that first scales the source to the target size (scale type 2
 * crops, 3 fits inside, any other value fits centre) and then rounds chosen corners. Rounding
 * redraws the scaled bitmap through a shader paint, first as an inset rounded rectangle and then
 * with square patches over the corners that are not in the cornerType mask, so only the masked
 * corners stay round. Radius and margin are given in dp and stored in pixels. equals, hashCode and
 * updateDiskCacheKey all depend on the same parameters, so identical settings share cached
 * results.
 */
package com.dalribex.mebikeapp.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    public @interface ScaleType {
    }

    /**
     * Bit mask of corners that stay rounded: 1 top-left, 2 top-right, 4 bottom-left, 8
     * bottom-right.
     */
    private int cornerType;
    private float radius;
    private float diameter;
    private float margin;

    /**
     * The ScaleType annotation declares no allowed values, so any int is accepted; only 2 and 3
     * get special handling.
     */
    @ScaleType
    private int scaleType;

    public RoundedCornersTransformation(int radius, int margin, int cornerType, @ScaleType int scaleType) {
        // Converts dp to pixels with the system display density; radius 8 at density 3.0 gives 24
        // px.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
        this.diameter = this.radius * 2;
        this.margin = margin * Resources.getSystem().getDisplayMetrics().density;
        this.cornerType = cornerType;
        this.scaleType = scaleType;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;
        // The output has the same size as the scaled input. The pool supplies the bitmap, and
        // setHasAlpha keeps the areas left undrawn transparent.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        // The filter adds anti-aliasing and bitmap filtering to every draw on this canvas, which
        // smooths the curved edges.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With this shader, any shape drawn with the paint is filled with the source pixels at the
        // same coordinates, and edge pixels extend outward under CLAMP.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawCorners(canvas, paint, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        return result;
    }

    private void drawCorners(Canvas canvas, Paint paint, float right, float bottom) {
        // Draws the image with all four corners rounded, inset by margin on every side so the
        // border stays transparent.
        RectF bg = new RectF(margin, margin, right - margin, bottom - margin);
        canvas.drawRoundRect(bg, radius, radius, paint);
        // XOR with 0xf flips the four mask bits to mark the corners to square off. For example,
        // cornerType 3 (both top corners) gives 12, so only the bottom-left and bottom-right
        // patches are drawn, and cornerType 0 gives 15, which squares every corner.
        int bitFlag = cornerType ^ 0xf;
        if ((bitFlag & 1) != 0) {
            drawTopLeftCorner(canvas, paint, this.radius);
        }

        if ((bitFlag & 2) != 0) {
            drawTopRightCorner(canvas, paint, this.radius, right - margin);
        }

        if ((bitFlag & 4) != 0) {
            drawBottomLeftCorner(canvas, paint, this.radius, bottom - margin);
        }

        if ((bitFlag & 8) != 0) {
            drawBottomRightCorner(canvas, paint, this.radius, right - margin, bottom - margin);
        }
    }

    /**
     * A radius-by-radius square drawn with the shader paint puts the image pixels back over the
     * rounded curve, and this patch is anchored at the canvas origin.
     */
    private static void drawTopLeftCorner(Canvas canvas, Paint paint, float radius) {
        canvas.drawRect(new RectF(0.0F, 0.0F, radius, radius), paint);
    }

    private static void drawTopRightCorner(Canvas canvas, Paint paint, float radius, float right) {
        canvas.drawRect(new RectF(right - radius, 0.0F, right, radius), paint);
    }

    private static void drawBottomRightCorner(Canvas canvas, Paint paint, float radius, float right, float bottom) {
        canvas.drawRect(new RectF(right - radius, bottom - radius, right, bottom), paint);
    }

    private static void drawBottomLeftCorner(Canvas canvas, Paint paint, float radius, float bottom) {
        canvas.drawRect(new RectF(0.0F, bottom - radius, radius, bottom), paint);
    }

    @Override
    public boolean equals(Object o) {
        // Compares all five settings. hashCode leaves out scaleType, so instances that differ only
        // in scale type share a hash but are still unequal.
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == this.radius && ((RoundedCornersTransformation) o).diameter == this.diameter && ((RoundedCornersTransformation) o).margin == this.margin && ((RoundedCornersTransformation) o).cornerType == this.cornerType && ((RoundedCornersTransformation) o).scaleType == this.scaleType;
    }

    @Override
    public int hashCode() {
        // Weights the float fields by powers of ten, adds them to a fixed constant and truncates
        // the sum to int.
        return (int) (425235636 + this.radius * 10000.0F + this.diameter * 1000.0F + this.margin * 100.0F + this.cornerType * 10);
    }

    @Override
    @NonNull
    public String toString() {
        return "RoundedTransformation(radius=" + this.radius + ", margin=" + this.margin + ", diameter=" + this.diameter + ", cornerType=" + this.cornerType + ")";
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = null;
        // 2: centerCrop，3: centerInside，其他: fitCenter
        switch (this.scaleType) {
            case 2:
                result = TransformationUtils.centerCrop(bitmapPool, toTransform, outWidth, outHeight);
                break;
            case 3:
                result = TransformationUtils.centerInside(bitmapPool, toTransform, outWidth, outHeight);
                break;
            default:
                result = TransformationUtils.fitCenter(bitmapPool, toTransform, outWidth, outHeight);
        }
        // The scaled bitmap, not the original, is what gets rounded, so the corner patches line up
        // with the final output size.
        return roundBitmap(bitmapPool, result);

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        String radiusData = "jp.wasabeef.glide.transformations.RoundedCornersTransformation.1" + this.radius + this.diameter + this.margin + this.cornerType + this.scaleType;
        messageDigest.update(radiusData.getBytes(Key.CHARSET));
    }
}
