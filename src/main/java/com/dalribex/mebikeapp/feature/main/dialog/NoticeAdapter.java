/*
 * Pages notice images in a ViewPager. With two or more notices it reports Integer.MAX_VALUE pages
 * and maps each position to a notice with modulo, so the pager keeps cycling through them. Each
 * page is a newly inflated view that also serves as its own key object.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends PagerAdapter{
    /**
     * Filled in the constructor with a copy of the caller's entries, so later edits to that list
     * do not show here.
     */
    private List<NoticeResponse.DataBean.NoticeVosBean> notices = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;

    public NoticeAdapter(List<NoticeResponse.DataBean.NoticeVosBean> data, Context context){
        notices.clear();
        notices.addAll(data);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero notices give 0 pages and one notice gives 1 page with no looping. Two or more give
        // Integer.MAX_VALUE.
        return notices.size() == 0 ? 0 : (notices.size() == 1 ? 1 : Integer.MAX_VALUE);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches the key returned by instantiateItem, which is the page view itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_advert, null);
        ImageView mImv = (ImageView) view.findViewById(R.id.ivMainDialogImage);
        // The listener is checked when each page is created. Pages built before
        // setOnItemClickListener get no click handler.
        if (itemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the raw pager position, so with 3 notices position 7 arrives as 7.
                    // The listener must apply % itself to find the notice.
                    itemClickListener.onItemClick(position);
                }
            });
        }
        if (!CollectionUtils.isEmpty(notices)) {
            // For example, 7 % 3 = 1 selects the second notice. Its image is drawn with 10dp
            // rounded corners and a placeholder.
            ImageLoader.loadRoundedImage(context, mImv, notices.get(position % notices.size()).getImgUrl(), DensityUtils.dp2px(context, 10.0F), R.mipmap.pic_holder_ads);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout)object);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
