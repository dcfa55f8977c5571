/*
 * Handles a click on a push notification. It reads the PushBean carried in the intent, and when
 * MainActivity is the base of a running task, it opens the screen that matches the push type. When
 * MainActivity is not running, it starts the splash screen and passes the type and extra in a
 * bundle, leaving the routing to that screen. An intent without a PushBean is ignored.
 */
package com.dallavan.android.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dallavan.android.bean.PushBean;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.splash.SplashActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBean");
        // Without a PushBean under the pushBean key, nothing is opened.
        if (pushBean != null) {
            //判断主界面是否已在运行
            boolean run = isMainActivityRunning(context);
            if (run) {
                // Types are compared with exact, case-sensitive equals on a constant, so a null or
                // unknown type matches no branch and nothing opens.
                if ("jumpUrl".equals(pushBean.getType())) {
                    Intent temp = new Intent(context, WebViewClientActivity.class);
                    // A receiver has no activity task of its own, so each start here sets
                    // FLAG_ACTIVITY_NEW_TASK.
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    temp.putExtra("title", "示例应用");
                    // For jumpUrl the push extra is used as the page address, while the other web
                    // types load fixed addresses.
                    temp.putExtra("url", pushBean.getExtra());
                    context.startActivity(temp);
                } else if ("cardList".equals(pushBean.getType())) {
                    Intent intent1 = new Intent(context, WebViewClientActivity.class);
                    // The card list address is ApiUrls.getWxBaseUrl() with card/cards appended,
                    // and no title extra is set.
                    intent1.putExtra("url", ApiUrls.getWxBaseUrl() + "card/cards");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else if ("donation".equals(pushBean.getType())) {
                    Intent temp = new Intent(context, WebViewClientActivity.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    temp.putExtra("title", "公示");
                    temp.putExtra("url", AppConfig.DONATION_URL);
                    context.startActivity(temp);
                } else if ("ddk".equals(pushBean.getType())) {
                    Intent temp = new Intent(context, WebViewClientActivity.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    temp.putExtra("title", "示例应用");
                    temp.putExtra("url", AppConfig.PAYMENT_DDK_URL);
                    context.startActivity(temp);
                } else if ("couponList".equals(pushBean.getType())) {
                    Intent temp = new Intent(context, CouponActivity.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(temp);
                }
            } else {
                //跳转到闪屏页
                Intent temp = new Intent(context, SplashActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("type",pushBean.getType());
                bundle.putString("extra",pushBean.getExtra());
                // The bundle goes under the bundle key with string entries named type and extra,
                // so the splash screen must read those same names.
                temp.putExtra("bundle",bundle);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(temp);
            }


        }
    }


    private boolean isMainActivityRunning(Context context) {
        boolean run = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are checked, and MainActivity counts as running only when it is the
        // base activity of one of them.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo rti : runningTaskInfo) {
            Log.e("run",rti.baseActivity.getClassName());
            // The first match ends the loop; an empty task list leaves run false.
            if (MainActivity.class.getName().equals(rti.baseActivity.getClassName())) {
                    run = true;
                    break;


            }
        }
        return run;
    }
}
