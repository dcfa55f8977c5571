/*
 * Dagger factory that builds a new BasePresenter on each get call, taking the Context and
 * ApiGateway from its two providers at that moment rather than at construction. create is the
 * static way to build the factory; each presenter it returns still needs attachView before its
 * requests run.
 */
package com.dallavan.android.ui.base;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends MvpView> implements Factory<BasePresenter<V>> {
    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> apiServiceProvider;

    public BasePresenter_Factory(
            Provider<Context> contextProvider, Provider<ApiGateway> apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public BasePresenter<V> get() {
        return new BasePresenter<>(contextProvider.get(), apiServiceProvider.get());
    }

    public static <V extends MvpView> Factory<BasePresenter<V>> create(
            Provider<Context> contextProvider, Provider<ApiGateway> apiServiceProvider) {
        return new BasePresenter_Factory<>(contextProvider, apiServiceProvider);
    }
}
