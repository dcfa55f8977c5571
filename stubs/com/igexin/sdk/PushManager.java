// Stand-in for Getui push (com.igexin.sdk): PushManager. Nothing reaches this host from a push
// server: the start or a test hands a message to deliverMessage, which starts the registered
// GTIntentService with it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.UUID;

public class PushManager {

    private static final int SET_TAG_RESULT = 10009;
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> intentService;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.context = context.getApplicationContext();
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** Registers the app's receiver and tells it its pid, client id and that it is online. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        this.context = context.getApplicationContext();
        this.intentService = userIntentService;
        deliver(GTIntentService.EVENT_PID, Process.myPid());
        if (clientId != null) {
            deliver(GTIntentService.EVENT_CLIENT_ID, clientId);
            deliver(GTIntentService.EVENT_ONLINE, true);
        }
    }

    /** Accepts the tags (0) and reports the set-tag result (action 10009) to the registered service. */
    public int setTag(Context context, Tag[] tags, String sn) {
        deliver(GTIntentService.EVENT_COMMAND, SET_TAG_RESULT);
        return 0;
    }

    /**
     * Test/start hook: delivers a pass-through message (payload as the push server would send it,
     * e.g. JSON) to the registered GTIntentService. Returns the service intent, or null when no
     * service is registered.
     */
    public static Intent deliverMessage(byte[] payload) {
        return INSTANCE.deliver(GTIntentService.EVENT_MESSAGE, payload);
    }

    private Intent deliver(String event, Object value) {
        if (context == null || intentService == null) {
            return null;
        }
        Intent intent = new Intent(context, intentService).putExtra(GTIntentService.EXTRA_EVENT, event);
        if (value instanceof byte[]) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (byte[]) value);
        } else if (value instanceof Integer) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (Boolean) value);
        } else {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (String) value);
        }
        context.startService(intent);
        return intent;
    }
}
