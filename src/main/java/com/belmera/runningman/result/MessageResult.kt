/*
 * Holds the server message that EvaluationRequest wraps after a successful evaluation.
 */
package com.belmera.runningman.result

import com.belmera.runningman.bean.CommonMessageResponse

class MessageResult {
    var message: CommonMessageResponse? = null
}
