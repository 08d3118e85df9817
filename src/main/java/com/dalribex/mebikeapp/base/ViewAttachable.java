/*
 * Implementers receive a Lifecycle2 object, such as a presenter, through attachView.
 */
package com.dalribex.mebikeapp.base;

public interface ViewAttachable<T extends Lifecycle2> {
    void attachView(T t);
}
