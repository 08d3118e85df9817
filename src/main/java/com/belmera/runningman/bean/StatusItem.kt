/*
 * Both fields start null, so neither the key nor the id can be assumed present.
 */
package com.belmera.runningman.bean

/**
 * Reply of "/user/getUserInfo": the user's sign key (name) and id (count).
 */
class StatusItem {
    var name: String? = null
    var count: Int? = null
}
