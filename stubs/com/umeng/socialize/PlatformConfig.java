// Stand-in for Umeng share (com.umeng.socialize): PlatformConfig, the app keys of each platform.
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinAppId, weixinSecret, sinaKey, sinaSecret, sinaRedirectUrl;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinSecret = appSecret;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sinaKey = key;
        sinaSecret = secret;
        sinaRedirectUrl = redirectUrl;
    }
}
