/*
 * Adds nothing to Lifecycle2; CardsPresenter implements it.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import com.dalribex.mebikeapp.base.Lifecycle2

interface CardsContract : Lifecycle2
