/*
 * Shows a two-page riding-area guide in a ViewPager with a single button. The button moves to the
 * next page and, on the last page, closes the dialog. setupPages builds the fixed page list, hands
 * it to FreeAreaPagerAdapter, and listens for page changes to keep currentIndex and the button
 * label in step. onClick reads currentIndex to decide between paging and dismissing. The dialog
 * cannot be cancelled, and its width is the screen width minus 86 dp.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.area.FreeDivingAreaResponse;
import com.dalribex.mebikeapp.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行区域引导弹窗
 */

public class FreeDrivingAreaDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    // the view pager to show the free driving map hint
    private ViewPager viewPager;

    // the button to go to the next page
    private TextView nextButton;

    // the value of page data
    private List<FreeDivingAreaResponse> areas;

    // the current index
    private int currentIndex;

    // the page adapter
    private FreeAreaPagerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_free_hint;
    }

    @Override
    protected void initViews() {
        // Back presses and outside taps cannot close the dialog, so the button on the last page is
        // the way out.
        setCancelable(false);
        viewPager = getContentView().findViewById(R.id.viewPager);
        nextButton = getContentView().findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);
        // Must run after both views are found, because it sets the adapter and a listener that
        // writes to nextButton.
        setupPages();
    }

    // init all the data
    private void setupPages() {
        // The pages are built in code, and the size of this list decides which page counts as the
        // last one.
        areas = new ArrayList<>();
        // first page
        areas.add(new FreeDivingAreaResponse("请在可骑行区域内行驶",
                "红色曲线范围为可骑行区域,\n超出可骑行范围无法继续供电且强制断电", R.mipmap.free_area_picture_1));
        areas.add(new FreeDivingAreaResponse("请不要驶入禁行区域",
                "黑色区域为禁行区域", R.mipmap.free_area_picture_2));
        // The adapter keeps this same list, so the adapter and the click logic agree on the page
        // count.
        adapter = new FreeAreaPagerAdapter(getContext(), areas);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex is updated only here, so both swipes and button taps keep it
                // current. With two pages, position 1 sets the finishing label and position 0 sets
                // the next label. The label on first show comes from the layout, because this
                // callback fires only when the page changes.
                currentIndex = position;
                if (position == areas.size() - 1) {
                    nextButton.setText("我知道了");
                } else {
                    nextButton.setText("下一个");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextButton) {
            // On page 0 of 2, a tap moves to page 1; on page 1, a tap dismisses the dialog.
            if (currentIndex != areas.size() - 1) {
                viewPager.setCurrentItem(currentIndex + 1);
            } else {
                dismiss();
            }
        }
    }

    @Override
    protected int getDialogWidth() {
        // Index 0 of getScreenSize() is used as the screen width, leaving 86 dp of total margin.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 86);
    }

    /**
     * Inflates a fresh view for each page and removes it in destroyItem; views are not reused.
     */
    private class FreeAreaPagerAdapter extends PagerAdapter {

        private List<FreeDivingAreaResponse> areas;

        private LayoutInflater inflater;

        public FreeAreaPagerAdapter(Context context, List<FreeDivingAreaResponse> areas) {
            this.areas = areas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return areas == null ? 0 : areas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and attached by hand below, because a
            // PagerAdapter must add its own page views to the container.
            View view = inflater.inflate(R.layout.item_service_area, null);
            ImageView ivIcon = view.findViewById(R.id.pictureImageView);
            TextView tvTitle = view.findViewById(R.id.titleTextView);
            TextView tvContent = view.findViewById(R.id.contentTextView);
            ivIcon.setImageResource(areas.get(position).getResId());
            tvTitle.setText(areas.get(position).getTitle());
            tvContent.setText(areas.get(position).getContent());
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }
    }

}
