/*
 * Adds no members to Lifecycle2; it is the presenter type that SendProgressView attaches.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import com.dalribex.mebikeapp.base.Lifecycle2

interface ProgressPresenter : Lifecycle2{

}
