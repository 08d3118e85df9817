package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

/**
 * Adds no members of its own and only narrows PayOtherCallback for the bike-purchase screen.
 */
interface BuyBikeModel : PayOtherCallback
