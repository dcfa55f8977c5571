/*
 * Builds ChoosePlanPresenterImpl instances for dependency injection. get() takes a Context and an
 * ApiGateway from their providers and constructs a new presenter. It then runs the members
 * injector on that presenter before returning it, so every call to get() yields a separate
 * instance.
 */
package com.dallavan.android.ui.activity.chooseplan;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoosePlanPresenterImpl_Factory<V extends ChoosePlanContract.ChoosePlanView> implements Factory<ChoosePlanPresenterImpl<V>> {
    private final MembersInjector<ChoosePlanPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public ChoosePlanPresenterImpl_Factory(MembersInjector<ChoosePlanPresenterImpl<V>> membersInjector, Provider<Context> provider, Provider<ApiGateway> provider2) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
        this.dataManagerProvider = provider2;
    }

    @Override
    public ChoosePlanPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ChoosePlanPresenterImpl<>(this.contextProvider.get(), this.dataManagerProvider.get()));
    }

    /**
     * Static helper that wraps the injector and both providers in a new factory, in the same order
     * as the constructor's parameters.
     */
    public static <V extends ChoosePlanContract.ChoosePlanView> Factory<ChoosePlanPresenterImpl<V>> newInstance(MembersInjector<ChoosePlanPresenterImpl<V>> membersInjector, Provider<Context> provider, Provider<ApiGateway> provider2) {
        return new ChoosePlanPresenterImpl_Factory<>(membersInjector, provider, provider2);
    }
}
