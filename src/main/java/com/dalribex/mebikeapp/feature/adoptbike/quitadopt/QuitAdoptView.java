/*
 * The contract the quit screen fulfils for its presenter: supply the order number, display refund
 * details, and accept the presenter through setPresenter, which attachView forwards to.
 */
package com.dalribex.mebikeapp.feature.adoptbike.quitadopt;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.RefundOrderDetailsResponse;

public interface QuitAdoptView extends ViewAttachable<QuitAdoptPresenter> {

    void showRefundDetails(RefundOrderDetailsResponse.DataBean bean);

    String getOrderNo();

    /**
     * The presenter is handed over as setPresenter; attachView does the same.
     */
    void setPresenter(QuitAdoptPresenter presenter);

    @Override
    default void attachView(QuitAdoptPresenter presenter) {
        setPresenter(presenter);
    }
}
