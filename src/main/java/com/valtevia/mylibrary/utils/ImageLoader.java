/*
 * Loads a URL into an ImageView through Glide. Shape 1 crops the image to a circle.
 */
package com.valtevia.mylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 头像等网络图片
 */
public class ImageLoader {

    /**
     * @param shape 1 为圆形（头像），其他为原样
     */
    public static void loadImage(Context context, String url, ImageView imageView, int shape) {
        // Any other shape applies empty options, so no transformation of its own is added.
        RequestOptions options = shape == 1 ? RequestOptions.circleCropTransform() : new RequestOptions();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
