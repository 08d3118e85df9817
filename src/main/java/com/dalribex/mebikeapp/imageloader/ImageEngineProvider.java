/*
 * A singleton adapter that lets the picture selector's ImageEngine load images through the static
 * ImageLoader helpers. Folder covers and grid cells get a plain bitmap load, the single-image view
 * gets a gray placeholder with fitCenter, and GIFs go to loadGifFromUrl. The Context argument is
 * never used; ImageLoader binds most requests to the application instance instead.
 */
package com.dalribex.mebikeapp.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Description: 图片加载引擎
 */
public class ImageEngineProvider implements ImageEngine {

    /**
     * 获取单实例对象.
     */
    public static ImageEngineProvider getInstance() {
        // InstanceHolder is initialised on the first call, and JVM class initialisation makes sure
        // exactly one instance is built even under concurrent first calls.
        return InstanceHolder.INSTANCE;
    }

    //静态内部类初始化单例
    private static class InstanceHolder {
        private static ImageEngineProvider INSTANCE = new ImageEngineProvider();
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ImageEngineProvider() {

    }

    /**
     * Animated GIF with centerCrop and no placeholder; an empty url or null view leaves the view
     * unchanged.
     */
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        ImageLoader.loadGifFromUrl(imageView, url);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Static bitmap with no placeholder or scale option, so the ImageView's own scaleType
        // decides the fit.
        ImageLoader.loadBitmap(imageView, url);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        ImageLoader.loadBitmap(imageView, url);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A load failure or a null model shows the gray rounded drawable, and the image is scaled
        // with fitCenter.
        ImageLoader.loadPlaceholderImage(imageView, url);
    }

    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
    }

}
