/*
 * Shows a dialog with a carousel of notice images read from the "data" argument, a close button,
 * and a row of indicator dots that follows the current page. Notices and dots are indexed by page
 * position modulo the notice count, so carousel positions may exceed the list size. Tapping an
 * image opens that notice through ActivityNavigator when the notice has a link. The carousel's
 * handler is released when the dialog is destroyed.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.widget.CarouselViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告对话框
 */

public class AdvertDialog extends BaseCompatDialogFragment {

    private CarouselViewPager viewPager;
    private LinearLayout dotLayout;
    /**
     * Holds one dot per notice, in list order. Dots are created only when the count is not one.
     */
    private List<ImageView> dotViews = new ArrayList<>();
    private NoticeAdapter adapter;
    private int dotSize;
    private Bundle arguments;
    /**
     * Index of the dot currently drawn as active, kept so the next page change can reset it.
     */
    private int currentIndex;
    private List<NoticeResponse.DataBean.NoticeVosBean> notices = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_advert;
    }

    @Override
    protected void initViews() {
        viewPager = (CarouselViewPager) getContentView().findViewById(R.id.vpActivityImageView);
        dotLayout = (LinearLayout) getContentView().findViewById(R.id.docLayout);

        getContentView().findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Dots are 8dp square, and every dot after the first also gets an 8dp left margin.
        dotSize = DensityUtils.dp2px(getContext(), 8f);

        arguments = getArguments();
        if (arguments != null) {
            notices = arguments.getParcelableArrayList("data");
            // With no notice list the dialog keeps its close button but shows no pages or dots.
            if (notices == null) return;
            adapter = new NoticeAdapter(notices, getContext());
            viewPager.setAdapter(adapter);
            dotLayout.removeAllViews();

            adapter.setOnItemClickListener(position -> {
                if (notices.size() == 0) return;
                // Maps the carousel position onto the list. For example, position 7 with 3 notices
                // gives index 1.
                int pos = position % notices.size();
                if (notices == null) return;
                if (notices.size() - 1 < pos) return;
                // Notices without a link do nothing when tapped.
                if (TextUtils.isEmpty(notices.get(pos).getHrefUrl()))
                    return;
                ActivityNavigator.openNoticeAd(getActivity(), notices.get(pos));
            });
            // A single notice gets no dots, so dotViews stays empty in that case.
            if (notices.size() != 1) {
                for (int i = 0; i < notices.size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                    // The first dot starts in the active style, and currentIndex starts at 0.
                    if (i == 0) {
                        currentIndex = 0;
                        imageView.setImageResource(R.drawable.round_fed130_8dp);
                    } else {
                        params.setMargins(dotSize, 0, 0, 0);
                        imageView.setImageResource(R.drawable.round_333333_6dp);
                    }
                    imageView.setLayoutParams(params);
                    dotLayout.addView(imageView);
                    dotViews.add(imageView);
                }
            }

            viewPager.setPageChangeListener(new CarouselViewPager.PageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (notices.size() > 0) {
                        int pos = position % notices.size();
                        // The previous dot is switched off before the new one is switched on. For
                        // example, with 3 notices, moving from dot 2 to position 3 switches dot 2
                        // off and dot 0 on.
                        dotViews.get(currentIndex).setImageResource(R.drawable.round_333333_6dp);
                        dotViews.get(pos).setImageResource(R.drawable.round_fed130_8dp);
                        currentIndex = pos;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewPager is null if the views were never set up.
        if (viewPager != null) {
            viewPager.releaseHandler();
        }
    }

}
