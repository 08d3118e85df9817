/*
 * A presenter type for the bike mall screen that adds no members to IPresenter.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import com.dalribex.mebikeapp.base.IPresenter

interface CarMallPresenter : IPresenter
