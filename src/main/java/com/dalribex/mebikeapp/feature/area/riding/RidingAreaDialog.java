/*
 * Shows a paged dialog of banners taken from the fragment arguments, with a row of dots marking
 * the page and a button that steps forward or closes. initViews binds the views and calls
 * setupPager, which reads the banner list, attaches the adapter and page listener, and then builds
 * one dot per banner. The page listener and the button share currentPage: the listener swaps dot
 * images and the button label when the page changes, and the button moves on from currentPage or
 * dismisses on the last page. The inner adapter inflates one page per banner and colours keywords
 * in its content text.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.area.SearchReturnBannerResponse;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RidingAreaDialog extends BaseCompatDialogFragment implements View.OnClickListener {
    private ViewPager pager;
    private BannerPagerAdapter adapter;
    /**
     * Each dot's index matches its banner's index, so a page position also selects its dot.
     */
    private List<ImageView> dotViews = new ArrayList<>();
    private LinearLayout dotLayout;
    private TextView nextButton;
    private List<SearchReturnBannerResponse.DataBean> banners = new ArrayList<>();
    /**
     * Changed only in onPageSelected, so the button click always works from the page that is
     * showing.
     */
    private int currentPage = 0;

    private void setupPager() {
        if (getDialogArguments() != null) {
            // Replaces the empty default list with the "data" list from the arguments.
            banners = getDialogArguments().getParcelableArrayList("data");
        }
        adapter = new BannerPagerAdapter(getContext(), banners);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old dot goes back to the small image before the new one is highlighted; for
                // example, moving from page 0 to 1 dims dot 0 and enlarges dot 1.
                dotViews.get(currentPage).setImageResource(R.drawable.round_333333_6dp);
                dotViews.get(position).setImageResource(R.drawable.round_fed130_8dp);
                currentPage = position;
                // The last page gets the closing label and every other page gets the next label;
                // with 3 banners, position 2 shows the closing text.
                if (position == banners.size() - 1) {
                    nextButton.setText("我知道了");
                } else {
                    nextButton.setText("下一个");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        buildDots();
    }

    private void buildDots() {
        // Clears old dots first so a rebuild never leaves more dots than banners.
        dotLayout.removeAllViews();
        dotViews.clear();
        //添加小圆点
        for (int i = 0; i < banners.size(); i++) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first dot starts highlighted with no margin; each later one is small with an 8dp
            // left gap, so 3 banners give one large dot and two spaced small ones.
            if (i == 0) {
                dot.setImageResource(R.drawable.round_fed130_8dp);
                linearParams.setMargins(0, 0, 0, 0);

            } else {
                dot.setImageResource(R.drawable.round_333333_6dp);
                linearParams.setMargins(DensityUtils.dp2px(getActivity(), 8), 0, 0, 0);
            }
            dot.setLayoutParams(linearParams);

            dotLayout.addView(dot);
            dotViews.add(dot);
        }

    }

    @Override
    protected void initViews() {
        // Back presses and outside taps do not close the dialog; only the button on the last page
        // does.
        setCancelable(false);
        pager = (ViewPager) getContentView().findViewById(R.id.viewPager);
        dotLayout = (LinearLayout) getContentView().findViewById(R.id.dotLayout);
        nextButton = (TextView) getContentView().findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);
        setupPager();
    }

    @Override
    protected int getDialogWidth() {
        // Screen width minus 86dp; at density 3 on a 1080px-wide screen that is 1080 - 258 =
        // 822px.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 86);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_service_area;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextButton) {
            // Moves to the next page, which fires onPageSelected to update currentPage, dots and
            // label; on the last page it dismisses.
            if (currentPage != banners.size() - 1) {
                pager.setCurrentItem(currentPage + 1);
            } else {
                dismiss();
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private List<SearchReturnBannerResponse.DataBean> banners;
        private LayoutInflater inflater;
        /**
         * Holds the content text of the page being built; instantiateItem makes a new one before
         * the applyColorSpan calls that colour it.
         */
        private SpannableString titleSpannable;

        public BannerPagerAdapter(Context context, List<SearchReturnBannerResponse.DataBean> banners) {
            this.banners = banners;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return banners == null ? 0 : banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand; the returned view is
            // the page key, matched by identity in isViewFromObject.
            View view = inflater.inflate(R.layout.item_service_area, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.pictureImageView);
            TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            ImageLoader.load(imageView, banners.get(position).getPicture(), R.mipmap.pic_holder_forbidden_back);
            titleTextView.setText(banners.get(position).getTitle());

            SearchReturnBannerResponse.DataBean bannerBean = banners.get(position);
            // A banner without content shows only its image and title.
            if (bannerBean == null || bannerBean.getContent() == null) {
                container.addView(view);
                return view;
            }

            // With no type entries the content stays plain; otherwise each entry colours its value
            // text in its given colour.
            if (CollectionUtils.isEmpty(bannerBean.getType())) {
                contentTextView.setText(bannerBean.getContent().getContent());
            } else {
                titleSpannable = new SpannableString(bannerBean.getContent().getContent());
                int typeSize = bannerBean.getType().size();
                for (int i = 0; i < typeSize; i++) {
                    applyColorSpan(bannerBean.getContent().getContent(), bannerBean.getType().get(i).getValue(), bannerBean.getType().get(i).getColor());
                }
                contentTextView.setText(titleSpannable);
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        /**
         * Colours only the first match of content2; for content "Park here now", value "here" and
         * colour "#FF0000", the span covers indexes 5 to 9.
         */
        private void applyColorSpan(String content, String content2, String colorStr) {
            try {
                if (content == null || content2 == null || !content.contains(content2)) {
                    return;
                }
                int firstIndex = content.indexOf(content2);
                titleSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), firstIndex, firstIndex + (content2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
