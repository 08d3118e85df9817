/*
 * Holds one nullable TraceResult in orderResult, which stays null until assigned.
 */
package com.belmera.runningman.result

import com.belmera.runningman.bean.TraceResult

class OrderWrapper {
    var orderResult: TraceResult? = null
}
