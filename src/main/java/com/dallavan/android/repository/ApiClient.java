/*
 * Serves as the app's single gateway object: it passes local storage calls on to the step-record
 * store and the user store, and builds authenticated HTTP requests. request() chooses GET or POST,
 * adds a JSON body and file parts for POST, attaches version and token headers taken from the
 * stored user, then converts the reply to the caller's Type and wraps it in an RxJava Observable.
 * Changes to the stored user, for example clearUserToken, change which headers later requests
 * carry.
 */
package com.dallavan.android.repository;

import android.content.Context;
import android.text.TextUtils;

import com.dallavan.android.bean.User;
import com.dallavan.android.data.network.okgo.OkGo;
import com.dallavan.android.data.network.okgo.adapter.ObservableBody;
import com.dallavan.android.data.network.okgo.convert.JsonConvert;
import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.data.network.okgo.request.PostRequest;
import com.dallavan.android.data.network.okgo.request.base.Request;
import com.dallavan.android.di.ApplicationContext;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.ContextHolder;
import com.dallavan.android.step.StepDataSource;
import com.dallavan.android.step.model.StepRecord;
import com.dallavan.android.user.storage.UserStorage;
import com.dallavan.android.util.PhoneUtils;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApiClient implements ApiGateway {

    private final Context context;
    private final StepDataSource entryStore;
    private final UserStorage userStore;
    private final ContextHolder configStore;


    @Inject
    public ApiClient(@ApplicationContext Context context, StepDataSource entryStore,
                     UserStorage userStore, ContextHolder configStore) {
        this.context = context;
        this.entryStore = entryStore;
        this.userStore = userStore;
        this.configStore = configStore;
    }

    /**
     * Each storage method passes the call straight to its store and returns that store's result
     * unchanged.
     */
    @Override
    public boolean saveAll(List<StepRecord> entries) {
        return entryStore.saveAll(entries);
    }

    @Override
    public boolean save(StepRecord journal) {
        return entryStore.save(journal);
    }

    @Override
    public boolean insert(StepRecord journal) {
        return entryStore.insert(journal);
    }

    @Override
    public User getUser() {
        return userStore.getUser();
    }

    @Override
    public void clearUser() {
        userStore.clearUser();
    }

    @Override
    public void saveUser(User user) {
        userStore.saveUser(user);
    }

    @Override
    public List<StepRecord> queryByKey(String key) {
        return entryStore.queryByKey(key);
    }

    @Override
    public boolean deleteStepRecord(StepRecord record) {
        return entryStore.deleteStepRecord(record);
    }

    /**
     * Keeps the stored user but drops its token, so later requests go out without X_REST_TOKEN.
     */
    @Override
    public void clearUserToken() {
        // Does nothing when no user is stored.
        User user = userStore.getUser();
        if (user != null) {
            user.setToken(null);
            userStore.saveUser(user);
        }
    }

    /**
     * url is appended as-is to the WX base URL, so url must supply any separating slash. The
     * converter is given the type argument, so T must match it; the cast at the end is unchecked.
     */
    @Override
    public <T> Observable<T> request(HttpMethod method, Type type, String url,
                            ArrayList<File> files, String content, HttpParams params,
                            HttpHeaders headers) {
        Request okGoRequest;
        if (method == HttpMethod.GET) {
            okGoRequest = OkGo.get(ApiUrls.getWxBaseUrl() + url);
        } else if (method == HttpMethod.POST) {
            PostRequest postRequest = OkGo.post(ApiUrls.getWxBaseUrl() + url);
            okGoRequest = postRequest;
            // Sends a JSON body only when content is non-null and non-empty; otherwise the POST
            // carries only params and files.
            if(!TextUtils.isEmpty(content)) postRequest.upJson(content);
            if (files != null && !files.isEmpty()) {
                // Every file goes under the same multipart field name, PhotoSingle[image].
                postRequest.addFileParams("PhotoSingle[image]", files);
            }
        } else {
            // any other method is sent as GET
            okGoRequest = OkGo.get(ApiUrls.getWxBaseUrl() + url);
        }
        // Built fresh for each call, so headers from one request never carry into the next.
        HttpHeaders tokenHeaders = new HttpHeaders();
        tokenHeaders.put("X_REST_TYPE", "token");
        tokenHeaders.put("X_REST_CLIENT_VERSION", PhoneUtils.getVersionName(context));
        // Reads the user three times; the token header is added only when a user exists and its
        // token is non-empty, so after clearUserToken the request goes out without it.
        if (this.getUser() != null && !TextUtils.isEmpty(this.getUser().getToken())) {
            tokenHeaders.put("X_REST_TOKEN", this.getUser().getToken());

        }
        // Caller headers are merged after the defaults, so they are applied last and can override
        // a default key.
        if (headers != null) tokenHeaders.put(headers);
        okGoRequest.headers(tokenHeaders);
        if (params != null) okGoRequest.params(params);
        // JsonConvert receives the runtime Type because the generic T is erased at runtime.
        okGoRequest.converter(new JsonConvert<T>(type));
        Object adapt = okGoRequest.adapt(new ObservableBody());
        return (Observable<T>) adapt;
    }

}
