/*
 * Abstract listener whose hooks do nothing, so subclasses override only what they need.
 */
package com.dalribex.mebikeapp.callback;

public abstract class BaseListener {

    public void onStart() {

    }

    public void onStop() {

    }

    public void onFinish() {

    }

    public void handleText(String text) {

    }

    public void handleData(Object data) {

    }

    public void reset() {

    }
}
