/*
 * Static helpers that build Glide requests for ImageViews: plain bitmaps, bitmaps with
 * placeholders, circular or rounded-corner bitmaps, GIFs from resources or URLs, and local
 * drawables. Most requests use App.getInstance(), so they follow the application's lifetime rather
 * than an Activity's, while the two resource-GIF loaders use the view's own context. Nearly every
 * helper returns silently on a null view or an empty source. The one-line methods near the end are
 * aliases that forward to these core loaders, sometimes with arguments reordered or widened.
 */
package com.dalribex.mebikeapp.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImageLoader {

    /**
     * An empty or null pic shows the drawable at once without starting Glide, and here the view
     * must be non-null. Otherwise the same drawable serves as placeholder while loading, as error
     * image on failure and as fallback for a null model. DiskCacheStrategy.ALL keeps both the
     * fetched source and the resized result on disk.
     */
    public static void load(final ImageView view, String pic, int drawable) {
        if (TextUtils.isEmpty(pic)) {
            view.setImageResource(drawable);
            return;
        }
        Glide.with(App.getInstance()).asBitmap()
                .load(pic)
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * Adds no transformation or placeholder, so Glide's defaults apply.
     */
    public static void loadBitmap(final ImageView view, String pic) {
        if (!TextUtils.isEmpty(pic) && view != null) {
            Glide.with(App.getInstance()).asBitmap()
                    .load(pic)
                    .into(view);
        }
    }

    /**
     * The gray rounded drawable covers loading, failure and null model, and fitCenter keeps the
     * whole image visible inside the view.
     */
    public static void loadPlaceholderImage(final ImageView view, String pic) {
        if (!TextUtils.isEmpty(pic) && view != null) {
            Glide.with(App.getInstance()).asBitmap()
                    .load(pic)
                    .placeholder(R.drawable.radius_f6f6f6)
                    .error(R.drawable.radius_f6f6f6)
                    .fallback(R.drawable.radius_f6f6f6)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
    }

    /**
     * Same as loadPlaceholderImage except that centerCrop fills the view and trims the overflow.
     */
    public static void loadCenterCropImage(final ImageView view, String pic) {
        if (!TextUtils.isEmpty(pic) && view != null) {
            Glide.with(App.getInstance()).asBitmap()
                    .load(pic)
                    .placeholder(R.drawable.radius_f6f6f6)
                    .error(R.drawable.radius_f6f6f6)
                    .fallback(R.drawable.radius_f6f6f6)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
    }

    /**
     * fitCenter with disk caching but no placeholder or error drawable.
     */
    public static void loadImage(final ImageView view, String pic) {
        if (!TextUtils.isEmpty(pic) && view != null) {
            Glide.with(App.getInstance()).asBitmap()
                    .load(pic)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
    }

    /**
     * The context parameter is not used. RoundedImageViewTarget draws the result as a circle, or
     * as a rounded rectangle when radius is positive. Exceptions thrown while building or starting
     * the request are printed and swallowed.
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url, float radius) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            try {
                Glide.with(App.getInstance()).asBitmap()
                        .load(url)
                        .centerCrop()
                        .error(R.drawable.radius_d8d8d8)
                        .placeholder(R.drawable.radius_d8d8d8)
                        .fallback(R.drawable.radius_d8d8d8)
                        .into(new RoundedImageViewTarget(App.getInstance(), imageView, radius));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载圆形图片
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, float radius, int placeholder) {
        // Same path as loadRoundImage, but the caller chooses the drawable used for loading, error
        // and fallback.
        if (!TextUtils.isEmpty(url) && imageView != null) {
            try {
                Glide.with(App.getInstance()).asBitmap()
                        .load(url)
                        .centerCrop()
                        .error(placeholder)
                        .placeholder(placeholder)
                        .fallback(placeholder)
                        .into(new RoundedImageViewTarget(App.getInstance(), imageView, radius));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载圆角图片
     */
    public static void displayResource(ImageView imageView, int radius, int resId, int cornerType) {
        // radius is in dp, and the transformation multiplies it by density. Margin 0 means no
        // inset, and scale type 2 makes the transformation crop to the target size before
        // rounding. cornerType is the bit mask of corners that stay rounded.
        if (imageView == null) return;
        try {
            RoundedCornersTransformation corners = new
                    RoundedCornersTransformation(radius, 0, cornerType, 2);
            RequestOptions mRequestOptions = new RequestOptions()
                    .transform(corners);
            Glide.with(App.getInstance()).asBitmap()
                    .load(resId)
                    .centerCrop()
                    .apply(mRequestOptions)
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedCornersFromUrl(ImageView imageView, int radius, String url, int cornerType) {
        // Same rounding setup as displayResource but for a URL, with the normal placeholder
        // picture for loading and failure. No fallback is set because an empty url returns early.
        if (imageView == null || TextUtils.isEmpty(url)) return;
        try {
             RoundedCornersTransformation corners = new
                    RoundedCornersTransformation(radius, 0, cornerType, 2);
            RequestOptions mRequestOptions = new RequestOptions()
                    .transform(corners);
            Glide.with(App.getInstance()).asBitmap()
                    .load(url)
                    .placeholder(R.drawable.normal_placeholder_picture)
                    .error(R.drawable.normal_placeholder_picture)
                    .centerCrop()
                    .apply(mRequestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载GIF资源
     */
    public static void loadGif(ImageView imageView, int resId) {
        // A resource id of 0 is treated as no resource. The request uses the view's context, so it
        // follows that host's lifecycle rather than the application's.
        if (resId == 0 || imageView == null) return;
        try {
            //跳过内存缓存
            RequestOptions mRequestOptions = new RequestOptions().skipMemoryCache(true);
            Glide.with(imageView.getContext()).asGif()
                    .apply(mRequestOptions)
                    .load(resId)
                    .fitCenter()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * gifPlayTimes becomes the GifDrawable loop count. callback fires once the summed frame delays,
     * times gifPlayTimes when above one, have elapsed after the resource is ready.
     */
    public static void loadGifWithCallback(ImageView imageView, int resId, int gifPlayTimes, OnGifFinishListener callback) {
        if (resId == 0 || imageView == null) return;
        try {
            //跳过内存缓存
            RequestOptions mRequestOptions = new RequestOptions().skipMemoryCache(true);
            Glide.with(imageView.getContext()).asGif()
                    .apply(mRequestOptions)
                    .load(resId)
                    .fitCenter()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                            // Returning false lets Glide run its usual failure handling. The
                            // finish callback never fires on failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                            try {
                                // Reflection walks the private chain GifDrawable.state, then
                                // GifState.frameLoader, then GifFrameLoader.gifDecoder to reach
                                // the decoder that knows each frame's delay. If Glide renames any
                                // of these members, an exception is printed here, no callback is
                                // scheduled, and the GIF still plays.
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);
                                Field gifStateField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                gifStateField.setAccessible(true);
                                Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifFrameLoaderField.setAccessible(true);

                                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifDecoder = gifFrameLoaderField.get(gifStateField.get(stateField.get(resource)));
                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelayMethod.setAccessible(true);

                                //设置播放次数
                                resource.setLoopCount(gifPlayTimes);
                                //计算动画时长
                                int duration = 0;
                                // Adds up the per-frame delays in milliseconds; for example,
                                // frames of 100, 100 and 200 give 400.
                                for (int i = 0; i < resource.getFrameCount(); i++) {
                                    duration += (int) getDelayMethod.invoke(gifDecoder, i);
                                }
                                //动画时长过后回调
                                imageView.postDelayed(() -> {
                                    if (callback != null) {
                                        callback.onFinish();
                                    }
                                }, gifPlayTimes > 1 ? duration * gifPlayTimes : duration);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide still set and start the drawable on the
                            // view; only the timing work happens here.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context and centerCrop, with no placeholder or error drawable.
     */
    public static void loadGifFromUrl(final ImageView view, String pic) {
        if (!TextUtils.isEmpty(pic) && view != null) {
            Glide.with(App.getInstance()).asGif()
                    .load(pic)
                    .centerCrop()
                    .into(view);
        }
    }


    /***
     *  加载资源图片
     */
    public static void loadResourceImage(int resId, final ImageView view) {
        // Loads as a generic Drawable rather than asBitmap, so the decoder Glide picks for the
        // resource decides the drawable type.
        if (resId == 0 || view == null) return;
        Glide.with(App.getInstance())
                .load(resId)
                .into(view);
    }

    /**
     * The aliases from here on forward unchanged to loadImage(ImageView, String), so they all use
     * fitCenter with no placeholder.
     */
    public static void load(ImageView view, String pic) {
        loadImage(view, pic);
    }

    public static void display(ImageView view, String pic) {
        loadImage(view, pic);
    }

    public static void displayImage(ImageView view, String pic) {
        loadImage(view, pic);
    }

    public static void loadUrl(ImageView view, String pic) {
        loadImage(view, pic);
    }

    public static void loadImage(ImageView view, String pic, int drawable) {
        // Forwards to load(ImageView, String, int), which shows the drawable directly when pic is
        // empty.
        load(view, pic, drawable);
    }

    /**
     * 加载 GIF 资源，同 loadGif
     */
    public static void load(ImageView imageView, int resId) {
        // Argument order picks the path: (ImageView, int) plays a GIF through loadGif, while (int,
        // ImageView) loads a static resource.
        loadGif(imageView, resId);
    }

    public static void load(int resId, ImageView view) {
        loadResourceImage(resId, view);
    }

    public static void loadImage(int resId, ImageView view) {
        loadResourceImage(resId, view);
    }

    public static void loadResource(int resId, ImageView view) {
        loadResourceImage(resId, view);
    }

    public static void loadDrawable(int resId, ImageView view) {
        loadResourceImage(resId, view);
    }

    public static void loadRounded(Context context, ImageView imageView, String url, float radius, int placeholder) {
        loadRoundedImage(context, imageView, url, radius, placeholder);
    }

    public static void loadRoundedImage(ImageView imageView, int placeholder, String url, int radius) {
        // Reorders the arguments, widens the int radius to float and supplies the application
        // context.
        loadRoundedImage(App.getInstance(), imageView, url, radius, placeholder);
    }

    public static void loadImage(ImageView imageView, int radius, String url, int cornerType) {
        // Unlike loadImage(ImageView, String), this four-argument overload goes through the
        // rounded-corner transformation.
        loadRoundedCornersFromUrl(imageView, radius, url, cornerType);
    }

    public static void displayUrl(ImageView imageView, int radius, String url, int cornerType) {
        loadRoundedCornersFromUrl(imageView, radius, url, cornerType);
    }

    /**
     * Called at most once per loadGifWithCallback request, after the computed play time, and only
     * if the resource loaded and the reflection succeeded.
     */
    public interface OnGifFinishListener {
        void onFinish();
    }

}
