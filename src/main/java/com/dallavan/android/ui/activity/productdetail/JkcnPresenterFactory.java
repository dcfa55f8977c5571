/*
 * Builds JkcnPresenter instances for the injection graph. Each get() reads a Context and an
 * ApiGateway from their providers, calls the constructor, then passes the new object through the
 * members injector before returning it. The static create method only wraps the three dependencies
 * in a new factory.
 */
package com.dallavan.android.ui.activity.productdetail;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class JkcnPresenterFactory<V extends ProductDetailContracts.View> implements Factory<JkcnPresenter<V>> {
    private final MembersInjector<JkcnPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public JkcnPresenterFactory(MembersInjector<JkcnPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public JkcnPresenter<V> get() {
        // Constructor injection happens first, then member injection runs on the finished object;
        // MembersInjectors.injectMembers hands back that same instance, so each call yields a
        // fresh presenter.
        return MembersInjectors.injectMembers(membersInjector, new JkcnPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends ProductDetailContracts.View> Factory<JkcnPresenter<V>> create(MembersInjector<JkcnPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        return new JkcnPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
