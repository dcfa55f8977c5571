/*
 * Implements ApiService by hand over OkGo. Each interface method builds its path and hands it to
 * get or post, which prefix ApiUrls.getWxBaseUrl(). Both end in send, which attaches the fixed
 * headers, the stored user's token and any headers from setHeader, then executes blocking. Calls
 * run on the calling thread, so a call from the main thread would block it. A failed response
 * surfaces as an IllegalStateException; a successful one returns the body text unparsed.
 */
package com.dallavan.android.api;

import android.content.Context;
import android.text.TextUtils;

import com.dallavan.android.App;
import com.dallavan.android.bean.User;
import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.convert.StringConvert;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.Response;
import com.dallavan.android.data.network.okgo.request.PostRequest;
import com.dallavan.android.data.network.okgo.request.base.Request;
import com.dallavan.android.util.PhoneUtils;

import org.springframework.core.io.FileSystemResource;
import org.springframework.util.MultiValueMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link ApiService} as AndroidAnnotations would generate it, sent through the app's OkGo client on
 * the calling thread, with the same headers as the current client (the stored user's token).
 */
public final class ApiServiceImpl implements ApiService {

    private final Context context;
    /**
     * Holds headers set through setHeader. They last as long as this instance and go with every
     * later call.
     */
    private final HttpHeaders headers = new HttpHeaders();

    public ApiServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getProductJoinUsers(int page, int productId) {
        // Ints go straight into the query, so page 2 and product 7 give
        // "api/productJoinUsers?page=2&productID=7".
        return get("api/productJoinUsers?page=" + page + "&productID=" + productId);
    }

    @Override
    public String getProductComments(int productId, int page) {
        return get("api/productComments?productID=" + productId + "&page=" + page);
    }

    @Override
    public String postComment(MultiValueMap<String, Object> params) {
        return post("api/postComment", params);
    }

    @Override
    public String getBaoeTranses() {
        return get("api/baoeTranses");
    }

    @Override
    public String getRedPackTakenList() {
        return get("api/redPackTakenList");
    }

    @Override
    public String getFamilyProducts(int peopleId) {
        return get("api/familyProducts?peopleID=" + peopleId);
    }

    @Override
    public String getFamilyMembers() {
        return get("api/getPeopleList?v=3.0&pid=0");
    }

    @Override
    public String sendCode(MultiValueMap<String, Object> params) {
        return post("api/generateCode", params);
    }

    @Override
    public String callMe(MultiValueMap<String, Object> params) {
        return post("api/generateVoice", params);
    }

    @Override
    public String register(MultiValueMap<String, Object> params) {
        return post("api/register", params);
    }

    @Override
    public String wechatLogin(MultiValueMap<String, Object> params) {
        return post("api/wechatLogin", params);
    }

    @Override
    public void setHeader(String name, String value) {
        // A later call with the same name replaces the earlier value.
        headers.put(name, value);
    }

    @Override
    public String uploadHeadImg(MultiValueMap<String, Object> params) {
        return post("api/uploadHeadimg", params);
    }

    private String get(String path) {
        // The full URL is the base followed directly by the path.
        return send(OkGo.<String>get(ApiUrls.getWxBaseUrl() + path));
    }

    /** String values go as form fields; FileSystemResource values as multipart files. */
    private String post(String path, MultiValueMap<String, Object> params) {
        // The path is appended to the base the same way as in get.
        PostRequest<String> request = OkGo.post(ApiUrls.getWxBaseUrl() + path);
        com.dallavan.android.data.network.okgo.model.HttpParams fields =
                new com.dallavan.android.data.network.okgo.model.HttpParams();
        // Every value of every key is sent, so a key holding two values goes out twice.
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                // A FileSystemResource is sent as a multipart file read from its path. Any other
                // value is sent as its String.valueOf text.
                if (value instanceof FileSystemResource) {
                    List<File> files = new ArrayList<>();
                    files.add(new File(((FileSystemResource) value).getPath()));
                    request.addFileParams(entry.getKey(), files);
                } else {
                    // With replace set to false, a repeated key appends another value instead of
                    // overwriting the first.
                    fields.put(entry.getKey(), String.valueOf(value), false);
                }
            }
        }
        // The form fields are attached only after the loop, once every value has been sorted into
        // a field or a file.
        request.params(fields);
        return send(request);
    }

    private String send(Request<String, ?> request) {
        // Built fresh for each request, so the token always reflects the user stored at call time;
        // a sign-in or sign-out between calls is picked up.
        HttpHeaders all = new HttpHeaders();
        all.put(ApiUrls.HEADER_REST_TYPE, "token");
        all.put(ApiUrls.HEADER_REST_CLIENT_VERSION, PhoneUtils.getVersionName(context));
        // The cast requires the context's application to be App.
        User user = ((App) context.getApplicationContext()).getApplicationComponent().getCoreComponent().getUser();
        // The token header is added only when there is a user with a non-empty token; otherwise
        // the request goes without it.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            all.put(ApiUrls.HEADER_REST_TOKEN, user.getToken());
        }
        // Added last, so a setHeader value wins over a default of the same name.
        all.put(headers);
        request.headers(all);
        request.converter(new StringConvert());
        // Blocks until the response arrives.
        Response<String> response = request.execute();
        // A non-successful response is rethrown unchecked, with OkGo's exception as the cause.
        if (!response.isSuccessful()) {
            throw new IllegalStateException(response.getException().getMessage(), response.getException());
        }
        // Returns the raw JSON text; callers parse success, message and data themselves.
        return response.body();
    }
}
