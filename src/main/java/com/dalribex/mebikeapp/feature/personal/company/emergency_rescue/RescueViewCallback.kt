/*
 * Marker type that adds no members to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import com.dalribex.mebikeapp.base.Lifecycle2

interface RescueViewCallback : Lifecycle2
