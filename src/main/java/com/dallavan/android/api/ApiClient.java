package com.dallavan.android.api;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;

/**
 * The older screens' WeChat client (not the current repository.ApiClient): reads the WeChat
 * profile of a signed-in WeChat user. {@link SessionManager} is the client the screens create.
 */
@Rest(rootUrl = "https://api.weixin.qq.com/", converters = {})
public interface ApiClient {

    /** The WeChat userinfo JSON (unionid, openid, nickname, sex, province, city, country, headimgurl). */
    @Get("sns/userinfo?access_token={accessToken}&openid={openid}")
    String getUserInfo(@Path String accessToken, @Path String openid);
}
