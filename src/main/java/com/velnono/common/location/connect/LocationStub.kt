/*
 * execute unconditionally throws NullPointerException, and the class holds no state.
 */
package com.velnono.common.location.connect

class LocationStub {

    fun execute() {
        throw NullPointerException()
    }

}
