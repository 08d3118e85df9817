/*
 * Screen that presents the available cards as a swipeable pager, with a list of detail lines below
 * it. It creates InfiniteCardIntroducePresenterImpl, which fetches the cards and calls back
 * onDataLoaded. Only then are the pager adapter and page listener set up and the details of page 0
 * shown. Swiping updates currentPosition and refills the detail list from that card. Confirm opens
 * BuyInfiniteCardActivity with the current card's id, title bean, price text and card count, and
 * the share button calls ActivityNavigator.openOtherShare with 2.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.infinite.InfiniteCardIntroduceResponse;
import com.dalribex.mebikeapp.feature.infinitecard.buy.BuyInfiniteCardActivity;
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class InfiniteCardIntroduceActivity extends BaseActivity implements View.OnClickListener, InfiniteCardIntroduceView {

    private ViewPager viewPager;
    private TextView priceTextView, confirmButton, introduceLeftTextView, introduceRightTextView, shareMoneyTextView;
    private RefreshFragmentPagerAdapter pagerAdapter;
    private InfiniteCardIntroducePresenter presenter;
    private RecyclerView introduceRecyclerView;
    private InfiniteCardIntroduceAdapter adapter;
    /**
     * The adapter holds this same list. It is cleared and refilled in place, so
     * notifyDataSetChanged shows the new card's lines.
     */
    private List<String> contentList = new ArrayList<>();
    /**
     * Index of the page last selected in the pager. It is 0 until the user swipes, and confirm
     * uses it to pick the card.
     */
    private int currentPosition = 0;
    private ImageView shareButton;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_infinite_card_introduce;
    }

    @Override
    protected int getTitleResId() {
        return R.string.infinite_card_title;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        setToolbarBackgroundColor(R.color.background_color);

        confirmButton = (TextView) findViewById(R.id.confirmButton);
        viewPager = (ViewPager) findViewById(R.id.infiniteViewPager);
        introduceLeftTextView = (TextView) findViewById(R.id.introduceLeftTextView);
        introduceRightTextView = (TextView) findViewById(R.id.introduceRightTextView);
        priceTextView = (TextView) findViewById(R.id.priceTextView);
        introduceRecyclerView = (RecyclerView) findViewById(R.id.introduceRecyclerView);
        shareButton = (ImageView) findViewById(R.id.shareButton);
        shareMoneyTextView = (TextView) findViewById(R.id.shareMoneyTextView);

        confirmButton.setOnClickListener(this);

        shareButton.setOnClickListener(this);

        // The presenter constructor calls attachView on this activity before returning.
        presenter = new InfiniteCardIntroducePresenterImpl(this, this);

        // onDataLoaded uses the adapter assigned a few lines below, so this relies on the response
        // arriving after onCreateContent returns.
        presenter.loadCards();

        introduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InfiniteCardIntroduceAdapter(this, contentList, R.layout.item_infinite_card_introduce);
        introduceRecyclerView.setAdapter(adapter);
    }

    @Override
    public void attachView(InfiniteCardIntroducePresenter presenter) {
        setPresenter(presenter);
    }

    /**
     * Builds the pager from presenter.getFragments(), one fragment per card. An offscreen limit of
     * 4 keeps up to four pages on each side of the current one alive.
     */
    private void initToolbar() {

        pagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), presenter.getFragments());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new InfiniteCardPageChangeListener());
        viewPager.setOffscreenPageLimit(4);
    }


    /**
     * Called by the presenter after its two lists are rebuilt. It shows card 0 because a newly set
     * pager adapter starts on page 0.
     */
    @Override
    public void onDataLoaded() {
        initToolbar();

        contentList.clear();

        updateCardInfo(0);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareButton:
                ActivityNavigator.openOtherShare(this, 2);
                break;
            case R.id.confirmButton:

                // Ignores clicks before the list has loaded, or when the list came back empty.
                if (CollectionUtils.isEmpty(presenter.getCardList())) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("productId", presenter.getCardList().get(currentPosition).getId());
                bundle.putSerializable("titleBean", presenter.getCardList().get(currentPosition).getTitile());
                // Appending "" turns the value into a string and gives "null" when it is null.
                // getContentTitle() is null-checked here, as in updateCardInfo.
                bundle.putString("price", (presenter.getCardList().get(currentPosition).getContentTitle() != null
                        ? presenter.getCardList().get(currentPosition).getContentTitle().getContentFirstTwo() : null) + "");
                // These keys are the ones the buy screen receives as extras.
                bundle.putInt("count", presenter.getCardList().get(currentPosition).getCardCount());
                intent.setClass(this, BuyInfiniteCardActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    class InfiniteCardPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Must run before updateCardInfo, which only appends; otherwise lines from the
            // previous card would remain.
            contentList.clear();

            currentPosition = position;

            updateCardInfo(position);

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Appends the card's content lines to contentList and updates the price, left text, right text
     * and share reward. An out-of-range position changes nothing. When contentTitle is null, those
     * three views keep the previous card's text. For example, a share reward of 5 shows as ￥5.
     */
    private void updateCardInfo(int position) {

        if (presenter.getCardList().size() > position) {
            InfiniteCardIntroduceResponse.DataBean dataBean = presenter.getCardList().get(position);

            contentList.addAll(dataBean.getContent());

            if (presenter.getCardList().get(position).getContentTitle() != null) {
                priceTextView.setText(presenter.getCardList().get(position).getContentTitle().getContentFirstTwo() + "");
                introduceLeftTextView.setText(presenter.getCardList().get(position).getContentTitle().getContentFirstOne());
                introduceRightTextView.setText(presenter.getCardList().get(position).getContentTitle().getContentFirstThree());
            }

            shareMoneyTextView.setText("￥" + dataBean.getShareReward());
        }

    }
}
