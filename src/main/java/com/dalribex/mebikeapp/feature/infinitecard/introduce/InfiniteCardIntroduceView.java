/*
 * View side of the introduce screen: it is attached to a presenter and is told when the card data
 * is ready.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface InfiniteCardIntroduceView extends ViewAttachable<InfiniteCardIntroducePresenter> {

    void onDataLoaded();
}
