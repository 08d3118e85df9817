/*
 * Feeds advertisement images to a ViewPager. With two or more ads it reports Integer.MAX_VALUE
 * pages and picks each ad by position modulo the list size, so swiping appears endless; with one
 * or zero ads it reports 1 or 0 pages. Each page is inflated, gets its image loaded and is added
 * to the container; the page view itself is returned as the key object, which isViewFromObject
 * matches by identity and destroyItem removes.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementPagerAdapter extends PagerAdapter {

    /**
     * The constructor copies the caller's ads into this list, so later changes to the caller's
     * list do not change the pages.
     */
    private List<AdvertisementData> advertisements = new ArrayList<>();
    private OnItemClickListener listener;
    private Context context;

    public AdvertisementPagerAdapter(List<AdvertisementData> advertisements, Context context) {
        this.advertisements.clear();
        this.advertisements.addAll(advertisements);
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on the object being the ConstraintLayout that instantiateItem returned.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        final int count;
        if (advertisements.size() == 0) {
            count = 0;
        } else if (advertisements.size() == 1) {
            count = 1;
        } else {
            // With 3 ads, pager position 7 shows ad 7 % 3 = 1.
            count = Integer.MAX_VALUE;
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // view is added to the container by hand below.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_adversement, null);
        ImageView imageView = view.findViewById(R.id.adversementImageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the raw pager position, not the ad index. With 3 ads,
                    // a tap on page 7 reports 7, so the receiver must take it modulo the ad count.
                    listener.onItemClick(position);
                }
            }
        });
        if (!CollectionUtils.isEmpty(advertisements)) {
            ImageLoader.loadImage(imageView, 5, advertisements.get(position % advertisements.size()).getImgUrl(),
                    15);

        }
        container.addView(view);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
