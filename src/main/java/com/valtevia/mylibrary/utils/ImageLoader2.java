/*
 * Glide helpers for community list images, plus thin aliases. load, displayImage and loadImage
 * make the same call. init and refresh both resume paused Glide requests for an activity.
 * getStatusBarHeight forwards to DisplayUtils.
 */
package com.valtevia.mylibrary.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velnono.base.util.DensityUtil;

/**
 * 社区列表里的网络图片：按圆角（dp）裁剪显示
 */
public class ImageLoader2 {

    /**
     * @param radius 圆角 dp，0 为直角
     * @param level  每处调用都传 15，显示不受它影响
     */
    public static void loadImage(ImageView imageView, int radius, String url, int level) {
        // Radius is converted from dp to pixels. CenterCrop runs before RoundedCorners so the
        // corners are cut on the already-cropped image. A radius of 0 or less gives a plain centre
        // crop with square corners.
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius)))
                : new RequestOptions().centerCrop();
        // Glide.with(imageView) ties the request to the lifecycle of the page that holds the view.
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void load(ImageView imageView, int radius, String url, int level) {
        loadImage(imageView, radius, url, level);
    }

    public static void displayImage(ImageView imageView, int radius, String url, int level) {
        loadImage(imageView, radius, url, level);
    }

    /** 列表数据到达后恢复该页暂停的图片加载 */
    public static void init(Activity activity) {
        refresh(activity);
    }

    public static void refresh(Activity activity) {
        // Skips null or destroyed activities, because Glide.with throws for a destroyed activity.
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(activity).resumeRequests();
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return DisplayUtils.getStatusBarHeight(activity);
    }
}
