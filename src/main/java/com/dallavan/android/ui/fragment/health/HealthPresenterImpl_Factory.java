/*
 * Builds HealthPresenterImpl instances for Dagger. Each get() call takes a Context and an
 * ApiGateway from the two providers, constructs the presenter with them, and then passes it to the
 * members injector for field and method injection before returning it. The static create method is
 * how callers obtain the factory, and it fixes the view type V for the instances it builds.
 */
package com.dallavan.android.ui.fragment.health;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HealthPresenterImpl_Factory<V extends HealthContract.HealthView> implements Factory<HealthPresenterImpl<V>> {
    private final MembersInjector<HealthPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public HealthPresenterImpl_Factory(MembersInjector<HealthPresenterImpl<V>> membersInjector,
                                       Provider<Context> contextProvider,
                                       Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HealthPresenterImpl<V> get() {
        // The providers are queried again on each call, so whether the Context and ApiGateway are
        // shared between presenters depends on how those providers are scoped.
        return MembersInjectors.injectMembers(
                membersInjector, new HealthPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends HealthContract.HealthView> Factory<HealthPresenterImpl<V>> create(
            MembersInjector<HealthPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        // The view type is only a compile-time parameter; the same construction code serves any
        // HealthView.
        return new HealthPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
