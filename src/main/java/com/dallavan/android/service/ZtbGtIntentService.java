package com.dallavan.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dallavan.android.R;
import com.dallavan.android.bean.PushBean;
import com.dallavan.android.receiver.NotificationClickReceiver;

public class ZtbGtIntentService extends GTIntentService {
    public ZtbGtIntentService() {
    }

    private int notificationId;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private static Ringtone ringtone;
    private boolean shouldPlayRingtone = false;

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + i);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.d("GTIntentService", "onReceiveOnlineState -> " + (b ? "online" : "offline"));
    }

    /**
     * 收到透传消息后解析并显示通知
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            Gson gson = new Gson();
            PushBean pushBean = gson.fromJson(data, PushBean.class);
            Log.d("GTIntentService", "receivzzer payload = " + pushBean.getContent());

            if (pushBean != null && "apatch".equals(pushBean.getType())) {
                // apatch 类型的消息不显示通知
            } else {

                if (pushBean != null && "bbsj".equals(pushBean.getType())) {
                    shouldPlayRingtone = true;
                }
                showNotification(pushBean);
            }
        }

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    private void showNotification(PushBean title) {
        builder = new NotificationCompat.Builder(this);
        builder.setPriority(-2);
        Intent intent = new Intent(this, NotificationClickReceiver.class);
        intent.putExtra("pushBean", title);
        notificationId = 1;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker("示例应用发来一条消息");
        builder.setContentTitle(getString(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setContentText(title.getContent());

        builder.setSound(null);

        Notification notification = builder.build();
        notification.sound = null;

        if (shouldPlayRingtone) {

            playRingtone();
            shouldPlayRingtone = false;
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, notification);
    }

    private void playRingtone() {
        try {
            if(ringtone==null)
            {
                Uri notification = Uri.parse("android.resource://" + getPackageName()+"/"+R.raw.czyq_tip_ror);
                ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
            }

            if (ringtone != null) {
                if (!ringtone.isPlaying()) {
                    ringtone.play();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
