/*
 * Fetches the card list through InfiniteCardIntroduceRequest and turns it into two index-aligned
 * lists: the card data, and one InfiniteCardFragment per card. Both lists are rebuilt in place on
 * each response, and then the view is told through onDataLoaded. The getters return these same
 * live list objects, so the activity always reads the latest contents.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.infinite.InfiniteCardIntroduceResponse;

import java.util.ArrayList;
import java.util.List;

public class InfiniteCardIntroducePresenterImpl extends BasePresenter implements InfiniteCardIntroducePresenter {

    private InfiniteCardIntroduceView view;
    private InfiniteCardIntroduceRequest request;

    private List<Fragment> fragments = new ArrayList<>();
    private List<InfiniteCardIntroduceResponse.DataBean> cardList = new ArrayList<>();

    public InfiniteCardIntroducePresenterImpl(Activity activity, InfiniteCardIntroduceView view) {
        super(activity);
        this.view = view;
        // Attaches itself to the view during construction, so the view has its presenter before
        // loadCards can be called.
        this.view.attachView(this);

        request = new InfiniteCardIntroduceRequest(getActivity10());
    }

    @Override
    public void loadCards() {
        request.requestCardList(new ResultHolder<List<InfiniteCardIntroduceResponse.DataBean>>() {
            @Override
            public void setData(List<InfiniteCardIntroduceResponse.DataBean> data) {
                super.setData(data);

                // Both lists are cleared together and filled in the same loop, so index i of
                // fragments always shows index i of cardList.
                fragments.clear();
                cardList.clear();

                for (InfiniteCardIntroduceResponse.DataBean temp : data) {

                    Fragment fragment = InfiniteCardFragment.newInstance();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("titleBean", temp.getTitile());
                    // A card count of 3 gets its own background. A count of 1, or any other count,
                    // uses infinite_card_one_h; for example, a count of 2 uses the one-card image.
                    if (temp.getCardCount() == 1) {
                        bundle.putInt("backgroundResId", R.mipmap.infinite_card_one_h);
                    } else if (temp.getCardCount() == 3) {
                        bundle.putInt("backgroundResId", R.mipmap.infinite_card_three);
                    } else {
                        bundle.putInt("backgroundResId", R.mipmap.infinite_card_one_h);
                    }

                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    cardList.add(temp);
                }

                // Called only after both lists are complete, because the activity builds its pager
                // adapter from getFragments at this point.
                view.onDataLoaded();

            }
        });
    }

    @Override
    public List<InfiniteCardIntroduceResponse.DataBean> getCardList() {
        return cardList;
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }
}
