/*
 * Builds ChoosePeoplePresenterImpl instances for dependency injection. get() takes a Context and
 * an ApiGateway from their providers and calls the constructor. It then runs the members injector
 * on the new object before returning it. Each call to get() constructs a fresh presenter rather
 * than reusing one.
 */
package com.dallavan.android.ui.activity.choosepeople;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoosePeoplePresenterImpl_Factory<V extends ChoosePeopleContract.ChoosePeopleView> implements Factory<ChoosePeoplePresenterImpl<V>> {
    private final MembersInjector<ChoosePeoplePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiGateway> dataManagerProvider;

    public ChoosePeoplePresenterImpl_Factory(MembersInjector<ChoosePeoplePresenterImpl<V>> membersInjector, Provider<Context> provider, Provider<ApiGateway> provider2) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
        this.dataManagerProvider = provider2;
    }

    @Override
    public ChoosePeoplePresenterImpl<V> get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ChoosePeoplePresenterImpl<>(this.contextProvider.get(), this.dataManagerProvider.get()));
    }

    /**
     * Static helper that wraps the three arguments in a new factory, in the same order as the
     * constructor's parameters.
     */
    public static <V extends ChoosePeopleContract.ChoosePeopleView> Factory<ChoosePeoplePresenterImpl<V>> newInstance(MembersInjector<ChoosePeoplePresenterImpl<V>> membersInjector, Provider<Context> provider, Provider<ApiGateway> provider2) {
        return new ChoosePeoplePresenterImpl_Factory<>(membersInjector, provider, provider2);
    }
}
