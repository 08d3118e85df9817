/*
 * Marks the bike location presenter with the Lifecycle2 contract.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import com.dalribex.mebikeapp.base.Lifecycle2

interface BikeLocationPresenter : Lifecycle2
