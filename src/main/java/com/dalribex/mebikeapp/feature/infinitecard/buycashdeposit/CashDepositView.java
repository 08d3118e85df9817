/*
 * Defines what the deposit presenter may call on its screen: the texts, the introduction list and
 * the pay list, plus presenter registration, with attachView forwarding to setPresenter.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.order.payment.PayByOtherView;

import java.util.List;

public interface CashDepositView extends PayByOtherView<CashDepositPresenter>
{

    void showCardIntroduce(String introduce);

    /**
     * Receives items whose selection flag is already set.
     */
    void setPayList(List<CashDepositResponse.DataBean.PayListBean> payList);

    void setCardIntroduces(List<String> introduceList);

    void setTitle(String s);

    /**
     * The presenter is handed over as setPresenter; attachView does the same.
     */
    void setPresenter(CashDepositPresenter presenter);

    @Override
    default void attachView(CashDepositPresenter presenter) {
        setPresenter(presenter);
    }
}
