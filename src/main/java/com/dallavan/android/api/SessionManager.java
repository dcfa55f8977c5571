/*
 * Calls WeChat's sns/userinfo through OkGo, blocking on the calling thread, and returns the raw
 * JSON text. A non-successful response is rethrown as an IllegalStateException. No state is held
 * between calls.
 */
package com.dallavan.android.api;

import android.content.Context;

import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.convert.StringConvert;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.data.network.okgo.model.Response;
import com.dallavan.android.data.network.okgo.request.GetRequest;

/**
 * {@link ApiClient} as AndroidAnnotations would generate it, sent through the app's OkGo client on
 * the calling thread.
 */
public final class SessionManager implements ApiClient {

    /**
     * The context is neither used nor kept.
     */
    public SessionManager(Context context) {
    }

    @Override
    public String getUserInfo(String accessToken, String openid) {
        GetRequest<String> request = OkGo.get("https://api.weixin.qq.com/sns/userinfo");
        HttpParams params = new HttpParams();
        // Passed as HttpParams rather than concatenated, so OkGo builds the query string for the
        // token and openid.
        params.put("access_token", accessToken);
        params.put("openid", openid);
        // StringConvert makes the body come back as plain text.
        request.params(params).converter(new StringConvert());
        Response<String> response = request.execute();
        // The failure is rethrown unchecked with OkGo's exception as the cause, so callers catch
        // rather than test a return value.
        if (!response.isSuccessful()) {
            throw new IllegalStateException(response.getException().getMessage(), response.getException());
        }
        return response.body();
    }
}
