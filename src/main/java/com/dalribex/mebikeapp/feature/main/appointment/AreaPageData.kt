/*
 * Holds a title paired with a distance value, as an immutable record.
 */
package com.dalribex.mebikeapp.feature.main.appointment

data class AreaPageData(val title: String, val distance: Long)
