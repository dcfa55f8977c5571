/*
 * Dagger factory that builds a new RedPackagePresenterImpl on each get() call. It pulls a Context
 * and an ApiGateway from its two providers and constructs the presenter with them. It then passes
 * the new object through the stored members injector, so field injections run after construction.
 * Nothing is cached between calls, and create only wraps the three arguments in a new factory.
 */
package com.dallavan.android.ui.activity.paysuccess.redpackage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoBaiWangPayPresenterFactory<V extends RedPackageContract.RedPackageView> implements Factory<RedPackagePresenterImpl<V>> {
    private final MembersInjector<RedPackagePresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ApiGateway> dataManagerProvider;

    public GoBaiWangPayPresenterFactory(
            MembersInjector<RedPackagePresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RedPackagePresenterImpl<V> get() {
        // Both provider get() calls run while the constructor arguments are evaluated, before
        // members injection starts.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RedPackagePresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends RedPackageContract.RedPackageView> Factory<RedPackagePresenterImpl<V>> create(
            MembersInjector<RedPackagePresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new GoBaiWangPayPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
