/*
 * Builds SetNewPhonePresenterImpl objects for Dagger. Each get() call creates a new presenter from
 * the Context and ApiGateway the providers supply. It then runs the members injector on that
 * presenter before returning it. create is a static shortcut for the constructor, generic in the
 * view type.
 */
package com.dallavan.android.ui.activity.setting.setnewphone;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetNewPhonePresenterFactory<V extends SetNewPhoneContract.SetNewPhoneView> implements Factory<SetNewPhonePresenterImpl<V>> {
    private final MembersInjector<SetNewPhonePresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataProvider;

    public SetNewPhonePresenterFactory(
            MembersInjector<SetNewPhonePresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public SetNewPhonePresenterImpl<V> get() {
        // Constructor arguments are fetched per call, so each presenter gets whatever the
        // providers return at that moment; injectMembers returns the same instance it filled.
        return MembersInjectors.injectMembers(
                membersInjector, new SetNewPhonePresenterImpl<V>(contextProvider.get(), dataProvider.get()));
    }

    public static <V extends SetNewPhoneContract.SetNewPhoneView> Factory<SetNewPhonePresenterImpl<V>> create(
            MembersInjector<SetNewPhonePresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataProvider) {
        return new SetNewPhonePresenterFactory<V>(membersInjector, contextProvider, dataProvider);
    }
}
