package com.dallavan.android.api;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.springframework.util.MultiValueMap;

/**
 * The older screens' REST client. Every call answers the server's raw JSON text
 * {success, message, data}; form calls send their fields as a MultiValueMap. The root is
 * ApiUrls.getWxBaseUrl(), and {@link ApiServiceImpl} is the client the screens create.
 */
@Rest(converters = {})
public interface ApiService {

    @Get("api/productJoinUsers?page={page}&productID={productId}")
    String getProductJoinUsers(@Path int page, @Path int productId);

    @Get("api/productComments?productID={productId}&page={page}")
    String getProductComments(@Path int productId, @Path int page);

    /** Fields productID, parentID (0 for a new comment) and content. */
    @Post("api/postComment")
    String postComment(MultiValueMap<String, Object> params);

    @Get("api/baoeTranses")
    String getBaoeTranses();

    @Get("api/redPackTakenList")
    String getRedPackTakenList();

    @Get("api/familyProducts?peopleID={peopleId}")
    String getFamilyProducts(@Path int peopleId);

    /** data.peoples: the user's family members (ID, name, idCard). */
    @Get("api/getPeopleList?v=3.0&pid=0")
    String getFamilyMembers();

    /** Sends an SMS code to the field mobile. */
    @Post("api/generateCode")
    String sendCode(MultiValueMap<String, Object> params);

    /** Calls the field mobile with a voice code. */
    @Post("api/generateVoice")
    String callMe(MultiValueMap<String, Object> params);

    /** Fields nickname, mobile, checkCode and client; data.user is the new user. */
    @Post("api/register")
    String register(MultiValueMap<String, Object> params);

    /** WeChat sign-in with the WeChat profile fields; data.user is the user. */
    @Post("api/wechatLogin")
    String wechatLogin(MultiValueMap<String, Object> params);

    /** Sets a header sent with the following calls. */
    void setHeader(String name, String value);

    /** Uploads the avatar in the file field PhotoSingle[image]; message is the new avatar URL. */
    @Post("api/uploadHeadimg")
    String uploadHeadImg(MultiValueMap<String, Object> params);
}
