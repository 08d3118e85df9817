/*
 * Contract used by the introduce screen: loadCards starts the fetch, and getCardList and
 * getFragments expose the loaded cards and their pager pages.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import androidx.fragment.app.Fragment;

import com.dalribex.mebikeapp.base.Lifecycle2;
import com.dalribex.mebikeapp.data.response.infinite.InfiniteCardIntroduceResponse;

import java.util.List;

public interface InfiniteCardIntroducePresenter extends Lifecycle2 {

    void loadCards();

    List<InfiniteCardIntroduceResponse.DataBean> getCardList();

    List<Fragment> getFragments();
}
