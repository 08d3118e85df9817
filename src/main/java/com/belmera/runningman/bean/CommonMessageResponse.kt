package com.belmera.runningman.bean

/**
 * A reply reduced to its code and message; 200 means the request succeeded.
 */
class CommonMessageResponse(val code: Int, val message: String?)
