/*
 * Runnable that calls bind on the LocationServiceClient given at construction each time it runs,
 * so the bind can be posted or scheduled for later.
 */
package com.dalribex.mebikeapp.base;

import com.velnono.common.location.connect.LocationServiceClient;

public final class DeferredAction implements Runnable {
    private final LocationServiceClient client;
    public DeferredAction(LocationServiceClient client) {
        this.client = client;
    }
    @Override
    public final void run() {
        //noinspection ConstantConditions
        client.bind();
    }
}
