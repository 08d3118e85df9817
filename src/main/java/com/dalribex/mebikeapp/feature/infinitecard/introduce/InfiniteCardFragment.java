/*
 * One page of the card pager. It reads a serialized titleBean and a backgroundResId from its
 * arguments, which InfiniteCardIntroducePresenterImpl supplies, then fills three text views and
 * the background image.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.data.response.infinite.InfiniteCardIntroduceResponse;

public class InfiniteCardFragment extends BaseFragmentNew {

    private TextView titleTextView, mibiCountTextView, timeLimitTextView;
    private InfiniteCardIntroduceResponse.DataBean.TitileBean titleBean;

    private ImageView backgroundImageView;

    public static InfiniteCardFragment newInstance() {
        InfiniteCardFragment fragment = new InfiniteCardFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infinite_card_introduce_item;
    }

    @Override
    protected void initData() {
        // getSerializable returns null when the key is missing, and the fill below is then
        // skipped.
        titleBean = (InfiniteCardIntroduceResponse.DataBean.TitileBean) getBundleArgs().getSerializable("titleBean");
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        titleTextView = rootView.findViewById(R.id.titleTextView);
        mibiCountTextView = rootView.findViewById(R.id.mibiCountTextView);
        timeLimitTextView = rootView.findViewById(R.id.timeLimitTextView);

        // Without a titleBean the page keeps the layout defaults, including the background,
        // because backgroundResId is applied only inside this branch.
        if (titleBean != null) {
            mibiCountTextView.setText(titleBean.getTitleFirst());

            backgroundImageView.setBackgroundResource(getBundleArgs().getInt("backgroundResId"));

            timeLimitTextView.setText(titleBean.getTitleSecond());
            titleTextView.setText(titleBean.getTitle());
        }
    }

}
