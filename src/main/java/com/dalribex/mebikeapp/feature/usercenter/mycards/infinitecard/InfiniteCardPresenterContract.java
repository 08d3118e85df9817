/*
 * Presenter contract that adds nothing to Lifecycle2; it only gives the attachable presenter a
 * type.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.infinitecard;

import com.dalribex.mebikeapp.base.Lifecycle2;

interface InfiniteCardPresenterContract extends Lifecycle2 {

}
