/*
 * A Glide bitmap target that wraps the loaded bitmap in a RoundedBitmapDrawable before showing it,
 * used by ImageLoader's circular and rounded loaders. The drawable is made circular by default,
 * and a positive radius turns it into a rounded rectangle instead.
 */
package com.dalribex.mebikeapp.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class RoundedImageViewTarget extends BitmapImageViewTarget {

    private float cornerRadius;
    private Context context;
    private ImageView imageView;

    public RoundedImageViewTarget(Context context, ImageView imageView, float cornerRadius) {
        super(imageView);
        this.context = context;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Resources from the stored context supply the density the drawable uses for the bitmap.
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmapDrawable.setCircular(true); // 设置为圆形
        // In RoundedBitmapDrawable, setCornerRadius clears the circular flag, so a positive radius
        // (in pixels, with no dp conversion) replaces the circle; 0 or less keeps the circle.
        if (cornerRadius > 0.0f) {
            circularBitmapDrawable.setCornerRadius(cornerRadius);  // 设置圆角
        }
        imageView.setImageDrawable(circularBitmapDrawable); // 显示处理过的图片
    }
}
