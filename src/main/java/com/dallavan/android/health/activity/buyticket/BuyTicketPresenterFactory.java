/*
 * Dagger factory that builds a BuyTicketPresenterImpl for any view type V. Each get() pulls a
 * fresh Context and ApiGateway from the providers and passes them to the constructor. It then runs
 * the members injector over the new instance before returning it. The static create method is the
 * entry point that wires the three dependencies together.
 */
package com.dallavan.android.health.activity.buyticket;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.health.activity.buyticket.BuyTicketContract.BuyTicketView;

import javax.inject.Provider;

public final class BuyTicketPresenterFactory<V extends BuyTicketView> implements Factory<BuyTicketPresenterImpl<V>> {
    private final MembersInjector<BuyTicketPresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the ApiGateway given as the presenter's second constructor argument.
     */
    private final Provider<ApiGateway> dataManagerProvider;

    public BuyTicketPresenterFactory(
            MembersInjector<BuyTicketPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BuyTicketPresenterImpl<V> get() {
        // Constructor injection comes first and field injection second, so injected fields are set
        // only after the constructor has run; nothing is cached, so every call yields a new
        // presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new BuyTicketPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends BuyTicketView> Factory<BuyTicketPresenterImpl<V>> create(
            MembersInjector<BuyTicketPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new BuyTicketPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
