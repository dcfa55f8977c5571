package com.dallavan.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service that SplashActivity hands to PushManager.initialize. Messages reach the app
 * through ZtbGtIntentService; this service offers no binding.
 */
public class ZtbGtPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
