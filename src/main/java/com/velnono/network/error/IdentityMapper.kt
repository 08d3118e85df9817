/*
 * A function that returns its input unchanged, serving as a pass-through map step in stream
 * pipelines.
 */
package com.velnono.network.error

import io.reactivex.functions.Function

internal class IdentityMapper<T> : Function<T, T> {
    override fun apply(o: T): T {
        return o
    }
}
