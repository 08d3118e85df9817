/*
 * Presenter contract for the wallet detail list; it adds nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import com.dalribex.mebikeapp.base.Lifecycle2;

interface CobinDetailPresenter extends Lifecycle2 {

}
