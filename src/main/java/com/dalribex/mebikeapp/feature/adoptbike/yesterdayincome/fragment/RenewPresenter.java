/*
 * Presenter contract with one action that starts a renewal for the attached view.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.fragment;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface RenewPresenter extends Lifecycle2 {

    void renew();
}
