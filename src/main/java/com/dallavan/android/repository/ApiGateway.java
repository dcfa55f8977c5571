/*
 * Brings the step-record store, user storage, the context capability and HTTP requests together
 * behind one interface, so callers need a single injected object.
 */
package com.dallavan.android.repository;

import com.dallavan.android.data.network.okgo.model.HttpHeaders;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.api.ContextAware;
import com.dallavan.android.step.StepDataSource;
import com.dallavan.android.user.storage.UserStorage;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * request takes the target type explicitly because the generic T alone cannot tell a converter
 * what to build.
 */
public interface ApiGateway extends StepDataSource, UserStorage, ContextAware{
    <T> Observable<T> request(HttpMethod method, Type type, String url,
                     ArrayList<File> files, String content, HttpParams params,
                     HttpHeaders headers);

    /**
     * Removes only the token and keeps the rest of the stored user.
     */
    void clearUserToken();
}
