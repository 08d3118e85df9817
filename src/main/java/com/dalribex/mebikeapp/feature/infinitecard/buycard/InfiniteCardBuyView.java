/*
 * Screen contract that the presenter calls to show card data and payment prompts, and reads back
 * the chosen product, pay type and password.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import com.dalribex.mebikeapp.data.response.infinite.BuyInfiniteCardInfoResponse;
import com.dalribex.mebikeapp.order.payment.PayByOtherView;

import java.util.List;

public interface InfiniteCardBuyView extends PayByOtherView<InfiniteCardBuyPresenter> {
    int getProductId();

    void showBuyDialog();

    void setBuyButtonState(int state, String text);

    int getPayType2();

    void setProducts(List<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> products);

    void setCashDepositText(String text);

    void setShareMoney(String money);

    void setNotices(List<String> list);

    String getPassword();

    /**
     * The presenter is handed over as attachPresenter; attachView does the same.
     */
    void attachPresenter(InfiniteCardBuyPresenter presenter);

    /**
     * Satisfies PayByOtherView by delegating, so implementors only write attachPresenter.
     */
    @Override
    default void attachView(InfiniteCardBuyPresenter presenter) {
        attachPresenter(presenter);
    }
}
