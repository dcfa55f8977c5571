// Stand-in for Getui push (com.igexin.sdk): GTIntentService, the app's receiver of push events.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Started by PushManager with one event in its intent; hands it to the matching callback on the
 * main thread, then stops.
 */
public abstract class GTIntentService extends Service {

    static final String EXTRA_EVENT = "gt_event";
    static final String EXTRA_VALUE = "gt_value";
    static final String EVENT_PID = "pid", EVENT_CLIENT_ID = "clientid", EVENT_ONLINE = "online",
            EVENT_MESSAGE = "message", EVENT_COMMAND = "command";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String event = intent == null ? null : intent.getStringExtra(EXTRA_EVENT);
        if (EVENT_PID.equals(event)) {
            onReceiveServicePid(this, intent.getIntExtra(EXTRA_VALUE, 0));
        } else if (EVENT_CLIENT_ID.equals(event)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_VALUE));
        } else if (EVENT_ONLINE.equals(event)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_VALUE, false));
        } else if (EVENT_MESSAGE.equals(event)) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_VALUE)));
        } else if (EVENT_COMMAND.equals(event)) {
            onReceiveCommandResult(this, new GTCmdMessage(intent.getIntExtra(EXTRA_VALUE, 0)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
