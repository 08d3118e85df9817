/*
 * Operations the adoption pay screen calls on its presenter.
 */
package com.dalribex.mebikeapp.feature.adoptbike.pay;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface AdoptPayPresenter extends Lifecycle2 {
    void pay();

    void checkOrderStatus();
}
