/*
 * Supplies exactly three guide pages, each inflated from the same item layout with its own
 * drawable. Only the third page connects its OK text to the listener, through an RxBinding click
 * stream throttled to one click per second. Pages are added to the container when built and
 * removed when destroyed, and each page's view doubles as its key object.
 */
package com.dalribex.mebikeapp.feature.appstart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.imageloader.ImageLoader;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class GuideAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    /**
     * Read when page 2 is built; a page built before this is set stays without a click handler.
     */
    private GuideOkListener onGuideOkListener;


    public GuideAdapter(GuideActivity context) {
        inflater = LayoutInflater.from(context);
    }

    public interface GuideOkListener {
        void onGuideOk();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_guide, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivGuide);
        TextView tvOkGuide = (TextView) view.findViewById(R.id.tvOkGuide);

        switch (position) {
            case 0:
                ImageLoader.loadResource(R.drawable.guide_1, imageView);
                break;
            case 1:
                ImageLoader.loadResource(R.drawable.guide_2, imageView);
                break;
            case 2:
                ImageLoader.loadResource(R.drawable.guide_3, imageView);
                if (onGuideOkListener != null) {
                    // throttleFirst passes the first click and drops others for one second: taps
                    // at 0 s, 0.4 s and 1.2 s call onGuideOk twice, for 0 s and 1.2 s.
                    com.jakewharton.rxbinding.view.RxView.clicks(tvOkGuide).throttleFirst(1, TimeUnit.SECONDS).subscribe((Action1<Void>) aVoid -> onGuideOkListener.onGuideOk());
                }
                break;

        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public int getCount() {
        return 3;
    }

    public void setOnGuideOkClickListener(GuideOkListener listener) {
        this.onGuideOkListener = listener;
    }

}
