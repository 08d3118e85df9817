/*
 * Handler that passes each message to its superclass and then to the fragment's onMessageReceived;
 * fragment must be set before any message arrives.
 */
package com.velnono.base.fragment;

import android.os.Message;

import androidx.annotation.NonNull;

import com.velnono.base.widget.LifecycleHandler;

class BaseFragment$1 extends LifecycleHandler {
    BaseFragment fragment;

    @Override
    public void handleMessage(@NonNull Message message) {
        super.handleMessage(message);
        fragment.onMessageReceived(message);
    }
}
