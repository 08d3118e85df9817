/*
 * Adds and subtracts doubles through BigDecimal built from their decimal text, so 0.1 + 0.2
 * returns 0.3 rather than 0.30000000000000004.
 */
package com.dalribex.mebikeapp.util

import java.math.BigDecimal

object PriceCalculator {

    fun add(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.add(b2).toDouble()
    }

    fun subtract(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.subtract(b2).toDouble()
    }

}
