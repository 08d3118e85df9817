/*
 * Marker interface joining the rescue list presenter to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import com.dalribex.mebikeapp.base.Lifecycle2

interface RepairListPresenter : Lifecycle2
