// Stand-in for Umeng share (com.umeng.socialize): UMShareAPI. Sign-in stand-in: doOauthVerify
// answers onCancel unless a test's own call completeNextAuth(data) makes the next one complete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTH = 0;
    private static UMShareAPI instance;
    private static Map<String, String> nextAuthData;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** True when the platform's app (WeChat for WEIXIN and WEIXIN_CIRCLE) is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = nextAuthData;
        nextAuthData = null;
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, ACTION_AUTH, data);
                } else {
                    listener.onCancel(platform, ACTION_AUTH);
                }
            }
        });
    }

    /** Test hook: the next doOauthVerify completes with this data (e.g. access_token, openid). */
    public static void completeNextAuth(Map<String, String> data) {
        nextAuthData = data;
    }

    /** Shares and sign-ins report without a returning screen, so no result is waited for here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops sign-in answers not yet delivered, so none reaches a closing screen. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
