package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * <p>
 * 畅行卡交易明细
 */

public interface InfiniteCardBusinessPresenter extends Lifecycle2 {
}
