/*
 * Feeds advertisement images to a ViewPager as clickable pages, and with two or more ads the pages
 * repeat without end. The adapter copies the given list and reports a huge page count when there
 * are at least two ads. It maps each page position back onto the list with a modulo when loading
 * the rounded image. The click callback receives the raw page position, so the listener must apply
 * the same modulo itself.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.AdvertisementData;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告页
 */

public class AdvertisementPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The adapter's own list; the constructor fills it with addAll, so adding or removing entries
     * in the caller's list afterwards does not change the pages.
     */
    private List<AdvertisementData> items = new ArrayList<>();
    private ItemClickListener listener;

    public AdvertisementPagerAdapter(List<AdvertisementData> items, Context context) {
        this.items.clear();
        this.items.addAll(items);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero ads give no pages and one ad a single static page. Two or more report
        // Integer.MAX_VALUE so the user can keep swiping, with each position folded onto the list
        // in instantiateItem.
        return items.size() == 0 ? 0 : items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the inflated ConstraintLayout roots returned by instantiateItem, so the object
        // can be removed from the container directly.
        container.removeView((ConstraintLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent, so it has to be attached explicitly by addView below.
        ConstraintLayout relativeLayout = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_adversement, null);
        ImageView imageView = relativeLayout.findViewById(R.id.adversementImageView);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the page position, not the list index: with three ads, page 7 arrives
                    // as 7 and the receiver reduces it to index 1.
                    listener.onItemClick(position);
                }
            }
        });

        if (!CollectionUtils.isEmpty(items)) {
            // Position modulo list size picks the ad: with three ads, page 7 shows 7 % 3 = 1, the
            // second ad, with corners rounded by 6.
            ImageLoader.loadRoundImage(context, imageView, items.get(position % items.size()).getImgUrl(), 6.0F);
        }
        container.addView(relativeLayout);
        // Returning the view itself is what lets the identity check in isViewFromObject match.
        return relativeLayout;
    }

    public void setOnItemClickListener(AdvertisementPagerAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
