/*
 * Joins the details screen to the pay-by-other flow and adds no members of its own.
 */
package com.dalribex.mebikeapp.feature.join.details

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

interface JoinDetailsPresenter : PayOtherCallback
