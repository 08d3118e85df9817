/*
 * Keeps the bike marker icons in static fields. initialize() reads the normal and selected icon
 * URLs from AppPrefs and starts a Glide load for each, and the callbacks later fill iconDrawable
 * and touchIconDrawable. setIconUrl and setTouchIconUrl load a given URL into the pending fields
 * instead. Every load is asynchronous, so a drawable field stays null until Glide delivers it, and
 * isIconMissing reports that. clearIcons wipes the URLs, both main drawables and the stored
 * preferences, so initialize must run again before those icons come back.
 */
package com.dalribex.mebikeapp.api;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 加载并保存图标资源
 */
public class AppInitializer {

    /**
     * 默认缩放等级
     */
    public static int defaultZoomLevel = 12;

    /**
     * 图标链接
     */
    public static String iconUrl;

    /**
     * 选中图标链接
     */
    public static String touchIconUrl;

    /**
     * 图标
     */
    public static Drawable iconDrawable = null;

    /**
     * 选中图标
     */
    public static Drawable touchIconDrawable = null;

    /**
     * Activity marker icons, filled only by setIconUrl and setTouchIconUrl; clearIcons() leaves
     * them untouched, and isIconMissing ignores both.
     */
    public static Drawable pendingIcon;

    /**
     * Selected-state partner of pendingIcon, set only when the Glide load in setTouchIconUrl
     * completes.
     */
    public static Drawable pendingTouchIcon;

    /**
     * 清除图标数据
     */
    public static void clearIcons() {
        // Reset to empty strings rather than null; TextUtils.isEmpty treats both alike.
        iconUrl = "";
        touchIconUrl = "";
        // With these null, isIconMissing returns true again. Loads already started by initialize
        // are not cancelled and still assign these fields when they finish.
        iconDrawable = null;
        touchIconDrawable = null;
        AppPrefs.clearBikeIcons();
    }

    public static void setTouchIconUrl(String iconUrl) {

        // A null or empty URL returns at once, and pendingTouchIcon keeps whatever it held.
        if (TextUtils.isEmpty(iconUrl)) return;

        // The request uses the application context, so it follows the app's lifecycle rather than
        // an activity's. DiskCacheStrategy.ALL keeps the image on disk for later loads of the same
        // URL.
        Glide.with(App.getInstance())
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                        new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(
                                    @NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                pendingTouchIcon = resource;
                            }
                        });
    }

    /**
     * The parameter hides the static iconUrl field, so this method never changes that field; only
     * pendingIcon receives the result.
     */
    public static void setIconUrl(String iconUrl) {

        if (TextUtils.isEmpty(iconUrl)) return;

        Glide.with(App.getInstance())
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                        new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(
                                    @NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                pendingIcon = resource;
                            }
                        });
    }

    /**
     * 加载图标
     */
    public static void initialize() {

        iconUrl = AppPrefs.getBikeIconUrl();
        touchIconUrl = AppPrefs.getBikeIconSelectUrl();

        // Each icon loads only if its URL is non-empty. Otherwise its drawable keeps its old
        // value, which is null on first run or after clearIcons, and isIconMissing stays true.
        if (!TextUtils.isEmpty(iconUrl))
            Glide.with(App.getInstance())
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(
                            new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(
                                        @NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    iconDrawable = resource;
                                }
                            });

        if (!TextUtils.isEmpty(touchIconUrl))
            Glide.with(App.getInstance())
                    .load(touchIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(
                            new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(
                                        @NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    touchIconDrawable = resource;
                                }
                            });
    }


    /**
     * 是否有图标尚未加载
     */
    public static boolean isIconMissing() {
        // True, for example, just after initialize before both callbacks have run, or when one
        // stored URL was empty.
        return iconDrawable == null || touchIconDrawable == null;
    }
}
