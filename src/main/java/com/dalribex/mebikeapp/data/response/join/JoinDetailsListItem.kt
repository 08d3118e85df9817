/*
 * Immutable row of name, value, color and pop fields; only lineFlag is mutable, defaulting to 0.
 */
package com.dalribex.mebikeapp.data.response.join

data class JoinDetailsListItem(
    val name: String,
    val value: String,
    val colorFlag: Int,
    val popFlag: Int,
    val popTitle: String,
    val popContent: String,
    val colorValue: String,
    var lineFlag: Int = 0
)
