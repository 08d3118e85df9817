/*
 * Presenter actions for the quit screen: submitting the quit and loading refund details.
 */
package com.dalribex.mebikeapp.feature.adoptbike.quitadopt;

import com.dalribex.mebikeapp.base.IPresenter;

public interface QuitAdoptPresenter extends IPresenter {

    void confirmQuit();

    void loadRefundDetails();
}
