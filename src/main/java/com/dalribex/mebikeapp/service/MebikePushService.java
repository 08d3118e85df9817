package com.dalribex.mebikeapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs its connection in, inside the app's own process; the messages
 * themselves arrive at GeTuiIntentService.
 */
public class MebikePushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
