/*
 * Marker interface that adds nothing to Lifecycle2; the presenter implements it.
 */
package com.dalribex.mebikeapp.feature.join.plant

import com.dalribex.mebikeapp.base.Lifecycle2

interface JoinPlantView  : Lifecycle2
