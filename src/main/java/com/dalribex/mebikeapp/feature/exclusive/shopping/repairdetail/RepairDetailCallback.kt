package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * 订单详情回调接口
 */

interface RepairDetailCallback: Lifecycle2
