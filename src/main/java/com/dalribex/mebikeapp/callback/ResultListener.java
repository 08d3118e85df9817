/*
 * Callback with a success path that carries content and a failure path that carries an error
 * message.
 */
package com.dalribex.mebikeapp.callback;

public interface ResultListener {

    void onSuccess(String content);

    void onFailure(String error);
}
