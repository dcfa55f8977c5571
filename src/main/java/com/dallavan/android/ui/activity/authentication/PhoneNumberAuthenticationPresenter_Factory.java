/*
 * Dagger factory that returns a new PhoneNumberAuthenticationPresenter on each get(). It builds it
 * from a Context and an ApiGateway taken from providers, then passes it through a members
 * injector.
 */
package com.dallavan.android.ui.activity.authentication;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhoneNumberAuthenticationPresenter_Factory<V extends PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>
        implements Factory<PhoneNumberAuthenticationPresenter<V>> {
    private final MembersInjector<PhoneNumberAuthenticationPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataManagerProvider;

    public PhoneNumberAuthenticationPresenter_Factory(
            MembersInjector<PhoneNumberAuthenticationPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PhoneNumberAuthenticationPresenter<V> get() {
        // The providers are asked again on every get(), so each presenter gets whatever instances
        // they hand out at that moment; the members injector runs after the constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PhoneNumberAuthenticationPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Generic static factory method; V is inferred where it is called and only narrows the
     * presenter's view type.
     */
    public static <V extends PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>
    Factory<PhoneNumberAuthenticationPresenter<V>> create(
            MembersInjector<PhoneNumberAuthenticationPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new PhoneNumberAuthenticationPresenter_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
