// Stand-in for Sobot customer-service chat (com.sobot.chat): ZCSobotApi. No chat service can be
// reached from this host, so opening the chat tells the user that no agent is available.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ZCSobotApi {

    private static String appKey;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
    }

    public static void openZCChat(Context context) {
        openZCChat(context, null, null, null);
    }

    public static void openZCChat(Context context, String nickname, String mobile, String partnerId) {
        if (appKey == null) {
            Log.w("ZCSobotApi", "openZCChat before initSobotSDK");
            return;
        }
        Toast.makeText(context, "在线客服暂时无法连接，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
